// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_owner_open_door.xml that the code uses.
package kotlinx.android.synthetic.main.activity_owner_open_door

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tvHouseName: android.widget.TextView get() = findViewById(R.id.tvHouseName)
val Activity.clHouse: android.widget.LinearLayout get() = findViewById(R.id.clHouse)

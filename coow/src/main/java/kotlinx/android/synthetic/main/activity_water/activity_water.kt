// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_water.xml that the code uses.
package kotlinx.android.synthetic.main.activity_water

import android.app.Activity
import com.cyvidex.mss.R

val Activity.layoutNeed: android.widget.LinearLayout get() = findViewById(R.id.layoutNeed)
val Activity.layoutUnNeed: android.widget.LinearLayout get() = findViewById(R.id.layoutUnNeed)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_parking.xml that the code uses.
package kotlinx.android.synthetic.main.activity_parking

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
val Activity.layoutNeed: android.widget.LinearLayout get() = findViewById(R.id.layoutNeed)
val Activity.layoutUnNeed: android.widget.LinearLayout get() = findViewById(R.id.layoutUnNeed)

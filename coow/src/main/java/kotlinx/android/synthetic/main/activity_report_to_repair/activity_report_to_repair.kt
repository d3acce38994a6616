// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_report_to_repair.xml that the code uses.
package kotlinx.android.synthetic.main.activity_report_to_repair

import android.app.Activity
import com.cyvidex.mss.R

val Activity.cv_repair: android.view.View get() = findViewById(R.id.cv_repair)
val Activity.cv_thing: android.view.View get() = findViewById(R.id.cv_thing)
val Activity.tv_goList: android.widget.TextView get() = findViewById(R.id.tv_goList)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_report_record.xml that the code uses.
package kotlinx.android.synthetic.main.activity_report_record

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tv_repair_record: android.widget.TextView get() = findViewById(R.id.tv_repair_record)
val Activity.tv_thing_record: android.widget.TextView get() = findViewById(R.id.tv_thing_record)
val Activity.view_repair_record_check: android.view.View get() = findViewById(R.id.view_repair_record_check)
val Activity.view_thing_record_check: android.view.View get() = findViewById(R.id.view_thing_record_check)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_notice_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_notice_detail

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.iv_notice_logo: android.widget.ImageView get() = findViewById(R.id.iv_notice_logo)
val Activity.llImgs: android.widget.LinearLayout get() = findViewById(R.id.llImgs)
val Activity.tv_notice_content: android.widget.TextView get() = findViewById(R.id.tv_notice_content)
val Activity.tv_notice_time: android.widget.TextView get() = findViewById(R.id.tv_notice_time)
val Activity.tv_notice_title: android.widget.TextView get() = findViewById(R.id.tv_notice_title)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_fk_record.xml that the code uses.
package kotlinx.android.synthetic.main.activity_fk_record

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * The two tab labels and their views are looked up separately; switching tabs means updating each
 * pair yourself.
 */
val Activity.tv_tag_handling: android.widget.TextView get() = findViewById(R.id.tv_tag_handling)
val Activity.tv_tag_wait_handle: android.widget.TextView get() = findViewById(R.id.tv_tag_wait_handle)
/**
 * These four are plain View, so without a cast only View members such as visibility and background
 * are available.
 */
val Activity.view_handling: android.view.View get() = findViewById(R.id.view_handling)
val Activity.view_handling_indicator: android.view.View get() = findViewById(R.id.view_handling_indicator)
val Activity.view_wait_handle: android.view.View get() = findViewById(R.id.view_wait_handle)
val Activity.view_wait_handle_indicator: android.view.View get() = findViewById(R.id.view_wait_handle_indicator)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)

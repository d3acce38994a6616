// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_fk_code_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_fk_code_detail

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * Both image getters are cast to ImageView, so those ids must belong to ImageViews in this layout.
 */
val Activity.iv_isUsing: android.widget.ImageView get() = findViewById(R.id.iv_isUsing)
val Activity.iv_scancode: android.widget.ImageView get() = findViewById(R.id.iv_scancode)
/**
 * layout_scanusing is cast to LinearLayout, so reading it throws ClassCastException if the layout
 * declares another class for that id.
 */
val Activity.layout_scanusing: android.widget.LinearLayout get() = findViewById(R.id.layout_scanusing)
val Activity.tv_code: android.widget.TextView get() = findViewById(R.id.tv_code)
val Activity.tv_enddate: android.widget.TextView get() = findViewById(R.id.tv_enddate)
/**
 * tv_name is also declared for activity_addrerent and activity_family_slot, so the import decides
 * which one a file gets.
 */
val Activity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
val Activity.tv_startdate: android.widget.TextView get() = findViewById(R.id.tv_startdate)
val Activity.tv_visitor_name: android.widget.TextView get() = findViewById(R.id.tv_visitor_name)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_preventive_layout.xml that the code uses.
package kotlinx.android.synthetic.main.activity_preventive_layout

import android.app.Activity
import com.cyvidex.mss.R

/**
 * iv_icon is also declared in activity_preventive_detail with the same type, so the import decides
 * which one is used.
 */
val Activity.iv_icon: android.widget.ImageView get() = findViewById(R.id.iv_icon)
/**
 * layout_clear, layout_top and view_cover are plain View, so only View members are available
 * without a cast.
 */
val Activity.layout_clear: android.view.View get() = findViewById(R.id.layout_clear)
val Activity.layout_top: android.view.View get() = findViewById(R.id.layout_top)
val Activity.recycle_notice_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycle_notice_list)
/**
 * srl here is SmartRefreshLayout, which has a different API from the SwipeRefreshLayout used under
 * the same name elsewhere.
 */
val Activity.srl: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.tv_number: android.widget.TextView get() = findViewById(R.id.tv_number)
val Activity.tv_selectType: android.widget.TextView get() = findViewById(R.id.tv_selectType)
val Activity.view_cover: android.view.View get() = findViewById(R.id.view_cover)

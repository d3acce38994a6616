// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_report_map.xml that the code uses.
package kotlinx.android.synthetic.main.activity_report_map

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * Each read repeats the lookup in the activity's hierarchy, so the property is only usable after
 * setContentView has put this layout in place.
 */
val Activity.et_search: android.widget.EditText get() = findViewById(R.id.et_search)
val Activity.layout_down: android.widget.LinearLayout get() = findViewById(R.id.layout_down)
val Activity.ll_search: android.widget.LinearLayout get() = findViewById(R.id.ll_search)
val Activity.ll_searchreal: android.widget.LinearLayout get() = findViewById(R.id.ll_searchreal)
/**
 * Other layout packages declare a property with this same name, each reading R.id.mRecycleView
 * from the receiving activity. Which one is used depends only on the import.
 */
val Activity.mRecycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecycleView)
/**
 * The AMap MapView is returned as found. Because the id lookup is repeated on each read, every
 * read reaches the same view instance as long as the layout is unchanged.
 */
val Activity.map: com.amap.api.maps.MapView get() = findViewById(R.id.map)
val Activity.tv_chane: android.widget.TextView get() = findViewById(R.id.tv_chane)
val Activity.tv_close: android.widget.TextView get() = findViewById(R.id.tv_close)
val Activity.tv_submit: android.widget.TextView get() = findViewById(R.id.tv_submit)
val Activity.view_bottom: android.view.View get() = findViewById(R.id.view_bottom)

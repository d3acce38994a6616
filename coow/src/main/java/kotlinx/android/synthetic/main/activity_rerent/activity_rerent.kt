// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_rerent.xml that the code uses.
package kotlinx.android.synthetic.main.activity_rerent

import android.app.Activity
import com.cyvidex.mss.R

val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.recycle_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycle_list)
val Activity.srl: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl)

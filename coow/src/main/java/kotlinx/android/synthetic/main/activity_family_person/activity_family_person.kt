// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_family_person.xml that the code uses.
package kotlinx.android.synthetic.main.activity_family_person

import android.app.Activity
import com.cyvidex.mss.R

val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.iv_down: android.widget.ImageView get() = findViewById(R.id.iv_down)
val Activity.recycle_person: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycle_person)
val Activity.srl: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.tvHouseName: android.widget.TextView get() = findViewById(R.id.tvHouseName)

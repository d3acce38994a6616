// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_vehicle_whitelist.xml that the code uses.
package kotlinx.android.synthetic.main.activity_vehicle_whitelist

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.btnApplyWhitelist: android.widget.Button get() = findViewById(R.id.btnApplyWhitelist)
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
val Activity.srl: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.viewReplyRecord: android.view.View get() = findViewById(R.id.viewReplyRecord)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_mqmy_record_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_mqmy_record_detail

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * clHandleResult is a plain View, so only View members such as visibility can be used without a
 * cast.
 */
val Activity.clHandleResult: android.view.View get() = findViewById(R.id.clHandleResult)
val Activity.ivVoteType: android.widget.ImageView get() = findViewById(R.id.ivVoteType)
/**
 * The two RecyclerViews are separate views, and each needs its own adapter.
 */
val Activity.rvVoteDescImg: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvVoteDescImg)
val Activity.rvVoteHandleImage: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvVoteHandleImage)
/**
 * srl here is the AndroidX SwipeRefreshLayout, while activity_family_person and
 * activity_preventive_layout declare srl as SmartRefreshLayout; the import decides which type a
 * file gets.
 */
val Activity.srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.srl)
val Activity.tvHandleResult: android.widget.TextView get() = findViewById(R.id.tvHandleResult)
val Activity.tvHandleResultDoc: android.widget.TextView get() = findViewById(R.id.tvHandleResultDoc)
val Activity.tvMyAppeal: android.widget.TextView get() = findViewById(R.id.tvMyAppeal)
val Activity.tvVoteType: android.widget.TextView get() = findViewById(R.id.tvVoteType)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_msg_vote_result.xml that the code uses.
package kotlinx.android.synthetic.main.activity_msg_vote_result

import android.app.Activity
import com.cyvidex.mss.R

val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
val Activity.srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.srl)

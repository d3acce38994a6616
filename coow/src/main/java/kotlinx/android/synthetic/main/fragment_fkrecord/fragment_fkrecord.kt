// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/fragment_fkrecord.xml that the code uses.
package kotlinx.android.synthetic.main.fragment_fkrecord

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Fragment.rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv)
val Fragment.srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.srl)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/layout_custom_list.xml that the code uses.
package kotlinx.android.synthetic.main.layout_custom_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Fragment.rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv)
val Fragment.srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.srl)

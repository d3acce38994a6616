// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/fragment_main.xml that the code uses.
package kotlinx.android.synthetic.main.fragment_main

import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * These read through requireView(), which throws IllegalStateException while the fragment has no
 * view, either before onCreateView returns or after onDestroyView. They can only be read while the
 * fragment's view exists.
 */
val Fragment.srl: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.srl)
val Fragment.rv_menu: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_menu)
val Fragment.tv_city: android.widget.TextView get() = requireView().findViewById(R.id.tv_city)
val Fragment.tv_scan: android.widget.TextView get() = requireView().findViewById(R.id.tv_scan)
val Fragment.tv_id_card: android.widget.TextView get() = requireView().findViewById(R.id.tv_id_card)
val Fragment.tv_guide: android.widget.TextView get() = requireView().findViewById(R.id.tv_guide)
/**
 * The three ad images are separate ids, each looked up again on every read.
 */
val Fragment.iv_ad1: android.widget.ImageView get() = requireView().findViewById(R.id.iv_ad1)
val Fragment.iv_ad2: android.widget.ImageView get() = requireView().findViewById(R.id.iv_ad2)
val Fragment.iv_ad3: android.widget.ImageView get() = requireView().findViewById(R.id.iv_ad3)
/**
 * XMarqueeView is a third-party view. The lookup casts to it, so the layout must declare that
 * class under R.id.xmv.
 */
val Fragment.xmv: com.stx.xmarqueeview.XMarqueeView get() = requireView().findViewById(R.id.xmv)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/fragment_mine.xml that the code uses.
package kotlinx.android.synthetic.main.fragment_mine

import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Fragment.tvName: android.widget.TextView get() = requireView().findViewById(R.id.tvName)
val Fragment.tvInfo: android.widget.TextView get() = requireView().findViewById(R.id.tvInfo)
val Fragment.viewSetting: android.view.View get() = requireView().findViewById(R.id.viewSetting)
val Fragment.layoutsetting: android.view.View get() = requireView().findViewById(R.id.layoutsetting)
val Fragment.layoutfk: android.view.View get() = requireView().findViewById(R.id.layoutfk)
val Fragment.layoutmqmy: android.view.View get() = requireView().findViewById(R.id.layoutmqmy)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/fragment_message_center.xml that the code uses.
package kotlinx.android.synthetic.main.fragment_message_center

import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Fragment.tv_custom_title_name: android.widget.TextView get() = requireView().findViewById(R.id.tv_custom_title_name)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_owner_ideas.xml that the code uses.
package kotlinx.android.synthetic.main.activity_owner_ideas

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.tvSwitchAgree: android.widget.TextView get() = findViewById(R.id.tvSwitchAgree)
val Activity.tvSwitchDisagree: android.widget.TextView get() = findViewById(R.id.tvSwitchDisagree)
val Activity.viewSwitchOption1Checked: android.view.View get() = findViewById(R.id.viewSwitchOption1Checked)
val Activity.viewSwitchOption2Checked: android.view.View get() = findViewById(R.id.viewSwitchOption2Checked)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)

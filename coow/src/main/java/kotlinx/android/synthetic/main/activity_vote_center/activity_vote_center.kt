// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_vote_center.xml that the code uses.
package kotlinx.android.synthetic.main.activity_vote_center

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.tvVoteFinished: android.widget.TextView get() = findViewById(R.id.tvVoteFinished)
val Activity.tvVoting: android.widget.TextView get() = findViewById(R.id.tvVoting)
val Activity.viewVoted: android.view.View get() = findViewById(R.id.viewVoted)
val Activity.viewVoting: android.view.View get() = findViewById(R.id.viewVoting)
val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)

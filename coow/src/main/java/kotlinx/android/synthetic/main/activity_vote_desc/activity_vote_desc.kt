// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_vote_desc.xml that the code uses.
package kotlinx.android.synthetic.main.activity_vote_desc

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.tvVoteDesc: android.widget.TextView get() = findViewById(R.id.tvVoteDesc)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_question_naire.xml that the code uses.
package kotlinx.android.synthetic.main.activity_question_naire

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * btnConfirm is read as a Button, and clConfirm only as a View.
 */
val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.clConfirm: android.view.View get() = findViewById(R.id.clConfirm)
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
/**
 * Each of the four TextViews is looked up again on every read.
 */
val Activity.tvJoinNum: android.widget.TextView get() = findViewById(R.id.tvJoinNum)
val Activity.tvVoteDesc: android.widget.TextView get() = findViewById(R.id.tvVoteDesc)
val Activity.tvVoteTime: android.widget.TextView get() = findViewById(R.id.tvVoteTime)
val Activity.tvVoteTitle: android.widget.TextView get() = findViewById(R.id.tvVoteTitle)

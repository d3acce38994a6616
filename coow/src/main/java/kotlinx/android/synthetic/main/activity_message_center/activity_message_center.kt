// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_message_center.xml that the code uses.
package kotlinx.android.synthetic.main.activity_message_center

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.cyvidex.mss.R

/**
 * Only this file imports its view classes by simple name; the types are the same as fully
 * qualified ones.
 */
val Activity.tvUnreadMsgNum: TextView get() = findViewById(R.id.tvUnreadMsgNum)
/**
 * viewClearUnreadMsg is declared as a TextView, so the view with that id must be a TextView.
 */
val Activity.viewClearUnreadMsg: TextView get() = findViewById(R.id.viewClearUnreadMsg)
/**
 * A ConstraintLayout Group applies its visibility to every view it references, so showing or
 * hiding it affects all of them together.
 */
val Activity.groupClearUnReadMsg: Group get() = findViewById(R.id.groupClearUnReadMsg)
val Activity.clVote: ConstraintLayout get() = findViewById(R.id.clVote)
val Activity.clReply: ConstraintLayout get() = findViewById(R.id.clReply)
val Activity.clReview: ConstraintLayout get() = findViewById(R.id.clReview)
/**
 * The three content, time and unread sets numbered 1 to 3 are separate properties with no array,
 * so code that fills them must name each one.
 */
val Activity.tvMsgContent1: TextView get() = findViewById(R.id.tvMsgContent1)
val Activity.tvMsgTime1: TextView get() = findViewById(R.id.tvMsgTime1)
val Activity.tvMsgUnRead1: TextView get() = findViewById(R.id.tvMsgUnRead1)
val Activity.tvMsgContent2: TextView get() = findViewById(R.id.tvMsgContent2)
val Activity.tvMsgTime2: TextView get() = findViewById(R.id.tvMsgTime2)
val Activity.tvMsgUnRead2: TextView get() = findViewById(R.id.tvMsgUnRead2)
val Activity.tvMsgContent3: TextView get() = findViewById(R.id.tvMsgContent3)
val Activity.tvMsgTime3: TextView get() = findViewById(R.id.tvMsgTime3)
val Activity.tvMsgUnRead3: TextView get() = findViewById(R.id.tvMsgUnRead3)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_fk_code.xml that the code uses.
package kotlinx.android.synthetic.main.activity_fk_code

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * The same property names, such as btnConfirm, are declared in several of these packages, so the
 * import decides which layout a file looks in; importing two of them with star imports makes the
 * name ambiguous.
 */
val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.mRecycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecycleView)
/**
 * tv11 through tv44 differ only in the id they look up; each is read as a TextView.
 */
val Activity.tv11: android.widget.TextView get() = findViewById(R.id.tv11)
val Activity.tv22: android.widget.TextView get() = findViewById(R.id.tv22)
val Activity.tv33: android.widget.TextView get() = findViewById(R.id.tv33)
val Activity.tv44: android.widget.TextView get() = findViewById(R.id.tv44)
val Activity.tvCard: android.widget.TextView get() = findViewById(R.id.tvCard)
/**
 * Every read repeats the lookup, so views filled in once per bind are best held in locals.
 */
val Activity.tvEstimatedVisitTime: android.widget.TextView get() = findViewById(R.id.tvEstimatedVisitTime)
val Activity.tvName: android.widget.TextView get() = findViewById(R.id.tvName)
val Activity.tvReason: android.widget.TextView get() = findViewById(R.id.tvReason)
val Activity.tvVisitPerson: android.widget.TextView get() = findViewById(R.id.tvVisitPerson)
val Activity.tv_status: android.widget.TextView get() = findViewById(R.id.tv_status)

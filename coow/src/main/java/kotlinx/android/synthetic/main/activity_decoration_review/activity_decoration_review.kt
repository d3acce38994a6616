// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_decoration_review.xml that the code uses.
package kotlinx.android.synthetic.main.activity_decoration_review

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.btnReUpload: android.widget.Button get() = findViewById(R.id.btnReUpload)
val Activity.tvAddData: android.widget.TextView get() = findViewById(R.id.tvAddData)

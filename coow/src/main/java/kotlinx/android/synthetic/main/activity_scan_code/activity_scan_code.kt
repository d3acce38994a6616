// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_scan_code.xml that the code uses.
package kotlinx.android.synthetic.main.activity_scan_code

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.layoutMyCode: android.widget.LinearLayout get() = findViewById(R.id.layoutMyCode)
val Activity.layoutRecord: android.widget.LinearLayout get() = findViewById(R.id.layoutRecord)
val Activity.layoutScan: android.widget.LinearLayout get() = findViewById(R.id.layoutScan)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.view: android.view.View get() = findViewById(R.id.view)

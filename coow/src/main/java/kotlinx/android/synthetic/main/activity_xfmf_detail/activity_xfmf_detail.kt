// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_xfmf_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_xfmf_detail

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tvInfo: android.widget.TextView get() = findViewById(R.id.tvInfo)

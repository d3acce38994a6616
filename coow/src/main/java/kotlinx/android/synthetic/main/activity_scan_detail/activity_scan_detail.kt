// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_scan_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_scan_detail

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * Every property repeats findViewById on each read. A layout without the id gives no view, and a
 * view of another class fails at the cast the declared type adds.
 */
val Activity.ivImg: android.widget.ImageView get() = findViewById(R.id.ivImg)
val Activity.tvAreaName: android.widget.TextView get() = findViewById(R.id.tvAreaName)
val Activity.tvAreaType: android.widget.TextView get() = findViewById(R.id.tvAreaType)
val Activity.tvCardNum: android.widget.TextView get() = findViewById(R.id.tvCardNum)
val Activity.tvDetailAddress: android.widget.TextView get() = findViewById(R.id.tvDetailAddress)
/**
 * Property names keep the exact spelling of the R.id fields they read, including tvTitleone beside
 * tvTitleTwo, so a rename must change both the layout id and the name.
 */
val Activity.tvName: android.widget.TextView get() = findViewById(R.id.tvName)
val Activity.tvPhone: android.widget.TextView get() = findViewById(R.id.tvPhone)
val Activity.tvProvince: android.widget.TextView get() = findViewById(R.id.tvProvince)
val Activity.tvTitleTwo: android.widget.TextView get() = findViewById(R.id.tvTitleTwo)
val Activity.tvTitleone: android.widget.TextView get() = findViewById(R.id.tvTitleone)

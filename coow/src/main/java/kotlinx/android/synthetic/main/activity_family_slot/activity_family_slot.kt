// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_family_slot.xml that the code uses.
package kotlinx.android.synthetic.main.activity_family_slot

import android.app.Activity
import com.cyvidex.mss.R

val Activity.ivSex: android.widget.ImageView get() = findViewById(R.id.ivSex)
val Activity.recycle_today: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycle_today)
val Activity.tvRelation: android.widget.TextView get() = findViewById(R.id.tvRelation)
val Activity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)

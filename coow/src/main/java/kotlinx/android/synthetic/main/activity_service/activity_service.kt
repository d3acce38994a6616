// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_service.xml that the code uses.
package kotlinx.android.synthetic.main.activity_service

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tvAll: android.widget.TextView get() = findViewById(R.id.tvAll)
val Activity.tvOther: android.widget.TextView get() = findViewById(R.id.tvOther)
val Activity.tvPerson: android.widget.TextView get() = findViewById(R.id.tvPerson)
val Activity.tvArea: android.widget.TextView get() = findViewById(R.id.tvArea)
val Activity.mRecycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecycleView)

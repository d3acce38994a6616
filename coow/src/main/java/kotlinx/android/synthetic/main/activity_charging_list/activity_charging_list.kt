// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_charging_list.xml that the code uses.
package kotlinx.android.synthetic.main.activity_charging_list

import android.app.Activity
import com.cyvidex.mss.R

val Activity.mRecycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecycleView)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_property_pay.xml that the code uses.
package kotlinx.android.synthetic.main.activity_property_pay

import android.app.Activity
import com.cyvidex.mss.R

val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)

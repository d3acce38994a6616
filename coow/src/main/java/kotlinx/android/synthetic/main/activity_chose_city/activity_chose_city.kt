// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_chose_city.xml that the code uses.
package kotlinx.android.synthetic.main.activity_chose_city

import android.app.Activity
import com.cyvidex.mss.R

val Activity.lvAll: android.widget.ListView get() = findViewById(R.id.lvAll)
val Activity.side_bar: com.cyvidex.coow.widgets.SideBar get() = findViewById(R.id.side_bar)
val Activity.tv_city_dialog: android.widget.TextView get() = findViewById(R.id.tv_city_dialog)

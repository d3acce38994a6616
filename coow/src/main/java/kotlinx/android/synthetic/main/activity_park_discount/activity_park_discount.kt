// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_park_discount.xml that the code uses.
package kotlinx.android.synthetic.main.activity_park_discount

import android.app.Activity
import com.cyvidex.mss.R

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.ll_default: android.widget.LinearLayout get() = findViewById(R.id.ll_default)
val Activity.banner: com.zhuang.zbannerlibrary.ZBanner get() = findViewById(R.id.banner)

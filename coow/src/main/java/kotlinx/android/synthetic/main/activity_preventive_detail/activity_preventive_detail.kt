// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_preventive_detail.xml that the code uses.
package kotlinx.android.synthetic.main.activity_preventive_detail

import android.app.Activity
import com.cyvidex.mss.R

val Activity.iv_icon: android.widget.ImageView get() = findViewById(R.id.iv_icon)
val Activity.tv_time: android.widget.TextView get() = findViewById(R.id.tv_time)
val Activity.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
val Activity.tv_typeName: android.widget.TextView get() = findViewById(R.id.tv_typeName)
val Activity.webView: android.webkit.WebView get() = findViewById(R.id.webView)

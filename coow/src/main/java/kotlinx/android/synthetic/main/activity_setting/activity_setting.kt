// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_setting.xml that the code uses.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.groupQuitLogin: androidx.constraintlayout.widget.Group get() = findViewById(R.id.groupQuitLogin)
val Activity.tvCacheSize: android.widget.TextView get() = findViewById(R.id.tvCacheSize)
val Activity.viewClearCache: android.view.View get() = findViewById(R.id.viewClearCache)
val Activity.viewQuitLogin: android.view.View get() = findViewById(R.id.viewQuitLogin)
val Activity.viewyhxy: android.view.View get() = findViewById(R.id.viewyhxy)
val Activity.viewysxy: android.view.View get() = findViewById(R.id.viewysxy)

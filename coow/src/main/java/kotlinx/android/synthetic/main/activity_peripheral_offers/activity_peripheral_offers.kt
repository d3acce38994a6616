// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_peripheral_offers.xml that the code uses.
package kotlinx.android.synthetic.main.activity_peripheral_offers

import android.app.Activity
import com.cyvidex.mss.R

val Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vp)
val Activity.tvDiscountCenter: android.widget.TextView get() = findViewById(R.id.tvDiscountCenter)
val Activity.viewDiscountCenter: android.view.View get() = findViewById(R.id.viewDiscountCenter)
val Activity.tvMyDiscount: android.widget.TextView get() = findViewById(R.id.tvMyDiscount)
val Activity.viewMyDiscount: android.view.View get() = findViewById(R.id.viewMyDiscount)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_charging_pile.xml that the code uses.
package kotlinx.android.synthetic.main.activity_charging_pile

import android.app.Activity
import com.cyvidex.mss.R

val Activity.tmv: com.amap.api.maps.MapView get() = findViewById(R.id.tmv)
val Activity.ivScanRecharge: android.widget.TextView get() = findViewById(R.id.ivScanRecharge)
val Activity.ivChargingPileList: android.widget.TextView get() = findViewById(R.id.ivChargingPileList)

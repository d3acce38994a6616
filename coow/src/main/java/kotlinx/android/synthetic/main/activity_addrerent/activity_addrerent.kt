// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_addrerent.xml that the code uses.
package kotlinx.android.synthetic.main.activity_addrerent

import android.app.Activity
import com.cyvidex.mss.R

/**
 * Each property here runs findViewById again on every read, with no caching, so read a view once
 * into a local when you need it many times.
 */
val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.et_mobile: android.widget.EditText get() = findViewById(R.id.et_mobile)
val Activity.ivAddCard: android.widget.ImageView get() = findViewById(R.id.ivAddCard)
val Activity.ivAddHT: android.widget.ImageView get() = findViewById(R.id.ivAddHT)
/**
 * The declared type is applied as a cast; if the view with this id in the layout is of another
 * class, reading the property throws ClassCastException.
 */
val Activity.ivSex: android.widget.ImageView get() = findViewById(R.id.ivSex)
/**
 * These getters search the activity's current content view, so they find these views only after a
 * layout holding these ids has been set.
 */
val Activity.layout_firstAdd: android.widget.LinearLayout get() = findViewById(R.id.layout_firstAdd)
val Activity.layout_housecard: android.widget.LinearLayout get() = findViewById(R.id.layout_housecard)
val Activity.layout_result: android.widget.LinearLayout get() = findViewById(R.id.layout_result)
val Activity.layout_time: android.widget.LinearLayout get() = findViewById(R.id.layout_time)
val Activity.layout_who: android.widget.LinearLayout get() = findViewById(R.id.layout_who)
val Activity.tvHouse: android.widget.TextView get() = findViewById(R.id.tvHouse)
val Activity.tv_address: android.widget.TextView get() = findViewById(R.id.tv_address)
val Activity.tv_cardNum: android.widget.TextView get() = findViewById(R.id.tv_cardNum)
val Activity.tv_date: android.widget.TextView get() = findViewById(R.id.tv_date)
val Activity.tv_name: android.widget.TextView get() = findViewById(R.id.tv_name)
val Activity.tv_race: android.widget.TextView get() = findViewById(R.id.tv_race)
val Activity.tv_reation: android.widget.TextView get() = findViewById(R.id.tv_reation)
val Activity.tv_tips: android.widget.TextView get() = findViewById(R.id.tv_tips)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_regist.xml that the code uses.
package kotlinx.android.synthetic.main.activity_regist

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * Each property calls findViewById again on every read, so nothing is cached. The view type is
 * taken from the declared property type, and Kotlin casts the result to it at the read, so a view
 * of another class under that id fails right there.
 */
val Activity.btn_regist: android.widget.Button get() = findViewById(R.id.btn_regist)
/**
 * A ConstraintLayout Group applies its visibility to every view listed in its referenced ids.
 * Hiding or showing one of these clear-button groups therefore moves all of its members together.
 */
val Activity.group_clear_confirm_pwd: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_clear_confirm_pwd)
val Activity.group_clear_name: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_clear_name)
val Activity.group_clear_phone: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_clear_phone)
val Activity.group_clear_pwd: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_clear_pwd)
/**
 * The four fields are typed as EditText, so text and listeners are reachable without a cast.
 */
val Activity.tiet_confirm_pwd: android.widget.EditText get() = findViewById(R.id.tiet_confirm_pwd)
val Activity.tiet_name: android.widget.EditText get() = findViewById(R.id.tiet_name)
val Activity.tiet_phone: android.widget.EditText get() = findViewById(R.id.tiet_phone)
val Activity.tiet_pwd: android.widget.EditText get() = findViewById(R.id.tiet_pwd)
val Activity.tv_cant_next: android.widget.TextView get() = findViewById(R.id.tv_cant_next)
/**
 * The clear and finish targets are typed as plain View, so only View members such as click
 * listeners and visibility are reachable through them.
 */
val Activity.view_clear_confirm_pwd: android.view.View get() = findViewById(R.id.view_clear_confirm_pwd)
val Activity.view_clear_name: android.view.View get() = findViewById(R.id.view_clear_name)
val Activity.view_clear_phone: android.view.View get() = findViewById(R.id.view_clear_phone)
val Activity.view_clear_pwd: android.view.View get() = findViewById(R.id.view_clear_pwd)
val Activity.view_finish: android.view.View get() = findViewById(R.id.view_finish)

// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_chose_community.xml that the code uses.
package kotlinx.android.synthetic.main.activity_chose_community

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

val Activity.et_name: android.widget.EditText get() = findViewById(R.id.et_name)
val Activity.iv_search: android.widget.ImageView get() = findViewById(R.id.iv_search)
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
val Activity.tv_clear: android.widget.TextView get() = findViewById(R.id.tv_clear)

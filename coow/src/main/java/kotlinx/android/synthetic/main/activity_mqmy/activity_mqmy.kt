// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_mqmy.xml that the code uses.
package kotlinx.android.synthetic.main.activity_mqmy

import android.app.Activity
import com.cyvidex.mss.R

val Activity.btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)
val Activity.etMqmyContent: android.widget.EditText get() = findViewById(R.id.etMqmyContent)
val Activity.rvImgs: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvImgs)
val Activity.tvContentTextNum: android.widget.TextView get() = findViewById(R.id.tvContentTextNum)
val Activity.tvMqmyType: android.widget.TextView get() = findViewById(R.id.tvMqmyType)
val Activity.tvTagMqmyType: android.widget.TextView get() = findViewById(R.id.tvTagMqmyType)

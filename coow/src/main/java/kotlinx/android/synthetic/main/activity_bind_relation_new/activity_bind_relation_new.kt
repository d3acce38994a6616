// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_bind_relation_new.xml that the code uses.
package kotlinx.android.synthetic.main.activity_bind_relation_new

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvidex.mss.R

/**
 * These go through requireView(), which throws IllegalStateException when the fragment has no
 * view, that is before onCreateView returns or after onDestroyView, so read them only between
 * those two points.
 */
val Fragment.btn_bind: android.widget.Button get() = requireView().findViewById(R.id.btn_bind)
/**
 * Each read searches only the fragment's own view tree, so views with the same ids elsewhere in
 * the host activity are not matched.
 */
val Fragment.etIdNum: android.widget.EditText get() = requireView().findViewById(R.id.etIdNum)
val Fragment.etMobile: android.widget.EditText get() = requireView().findViewById(R.id.etMobile)
val Fragment.etName: android.widget.EditText get() = requireView().findViewById(R.id.etName)
val Fragment.ivBindRelationBg: android.widget.ImageView get() = requireView().findViewById(R.id.ivBindRelationBg)
val Fragment.tvIdType: android.widget.TextView get() = requireView().findViewById(R.id.tvIdType)
val Fragment.tv_bind_relation_hint: android.widget.TextView get() = requireView().findViewById(R.id.tv_bind_relation_hint)

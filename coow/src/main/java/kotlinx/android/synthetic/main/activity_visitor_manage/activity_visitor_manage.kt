// Stand-in for the removed Kotlin Android Extensions: the views of res/layout/activity_visitor_manage.xml that the code uses.
package kotlinx.android.synthetic.main.activity_visitor_manage

import android.app.Activity
import com.cyvidex.mss.R

/**
 * The lookup is repeated on every read. Its result is cast to the declared type, so the layout
 * must hold a view of that class under each id.
 */
val Activity.btnGuestAppointment: android.widget.Button get() = findViewById(R.id.btnGuestAppointment)
val Activity.btn_myvisitor: android.widget.Button get() = findViewById(R.id.btn_myvisitor)
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
/**
 * This srl is a SwipeRefreshLayout, whereas the srl properties for activity_rerent and
 * activity_vehicle_whitelist are SmartRefreshLayout. The declared type must match the class the
 * layout inflates under the id.
 */
val Activity.srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.srl)
val Activity.tv_addvisitor: android.widget.TextView get() = findViewById(R.id.tv_addvisitor)
val Activity.tv_number: android.widget.TextView get() = findViewById(R.id.tv_number)
val Activity.viewAppointmentRecord: android.view.View get() = findViewById(R.id.viewAppointmentRecord)
val Activity.viewStarVisitor: android.view.View get() = findViewById(R.id.viewStarVisitor)

/*
 * Takes a resident from filling in a form, through review, to linking their account to a house.
 * The fragment is the view for BindRelationPresenter: it passes clicks and picker results to the
 * presenter, answers the presenter's getters by reading the on-screen form, and redraws when the
 * presenter reports ID-card data, address lists, relation names, an earlier application or a
 * review status. Two panels take turns on screen: layout_verify holds the form, and layout_apply
 * shows the review state, whose confirm button either binds or reloads a refused application,
 * depending on its tag. Each house row is edited with a three-level bottom sheet (building, unit,
 * door), a relation picker and a lease-date picker. While a review is pending, a background
 * HandlerThread asks the presenter for the status once a second until showVerifyStatus stops it.
 */
package com.cyvidex.coow.actbindrelation

import android.app.Activity
import com.luck.picture.lib.config.PictureMimeType
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.madapters.AddressSelectAdapter
import com.cyvidex.coow.madapters.ChoseAddAddressAdapter
import com.cyvidex.coow.model.AddressBean
import com.cyvidex.coow.model.AddressInfoBean
import com.cyvidex.coow.model.AddressType
import com.cyvidex.coow.model.ApplyModel
import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.IdCardModel
import com.cyvidex.coow.model.VerifyStatusModel
import com.cyvidex.coow.utils.BitmapUtil
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.coow.utils.WindowManagerUtils
import com.cyvidex.mss.R
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as View.OnClickListener only for the fragment-level buttons wired in initData; buttons
 * inside house rows report through the adapter's child-click listener instead.
 */
class BindRelationFragment : BaseFragment<BindRelationPresenter>(), BindRelationView,
    View.OnClickListener {
    /**
     * Kept so showResultDialog and showErrorDialog can refuse to open a second copy while one is
     * showing, and so onDestroy can close the result dialog.
     */
    private var resultDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null

    /**
     * Polling state: the thread and handler are created in initView, and the runnable is non-null
     * only while polling runs. startCountdown and stopCountdownInternal both dereference
     * timerHandler with !!, so neither may run before initView.
     */
    private var timerHandler: Handler? = null
    private var timerThread: HandlerThread? = null
    private var timerRunnable: Runnable? = null

    /**
     * Held in fields so the layout buttons and the select listener, which run inside the pickers,
     * can confirm or close them.
     */
    private var relationPicker: OptionsPickerView<String>? = null
    /**
     * True when any house row has the relation 租客; while it is true the button that adds another
     * row is hidden.
     */
    private var hasRenter = false
    private var timePicker: TimePickerView? = null

    /**
     * Views of the address sheet, rebuilt each time showAddressSheet opens; addTab and
     * refreshAddressList act on whichever sheet was opened last.
     */
    private var addressDialog: BottomSheetDialog? = null
    private var tabLayout: LinearLayout? = null
    private var addressRecycler: RecyclerView? = null

    /**
     * One list reused for the unit and door levels; refreshAddressList clears and refills it in
     * place before handing it to the sheet adapter.
     */
    private var currentList: ArrayList<AddressType>? = null
    /**
     * Picks made in the sheet so far: building at index 0, unit at 1, door at 2. After each item
     * click its size equals the number of tabs.
     */
    private var selectedAddresses: ArrayList<AddressType>? = null

    /**
     * Assigned in initData; getAddressInfoList, the pickers and onActivityResult all use it, so
     * they depend on initData having run.
     */
    private lateinit var addAddressAdapter: ChoseAddAddressAdapter

    //全部关系名称
    private val relationNames = ArrayList<String>()

    /**
     * Request codes that tell onActivityResult which image came back: 1 for the applicant's ID
     * card, 2 for a house row image.
     */
    private val cardRequestCode = 1
    private val houseRequestCode = 2

    private var rootTypes = ArrayList<AddressType>()

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment; it is used only to close the result dialog after a delay.
     */
    private val mainHandler: Handler = Handler()


    /**
     * 待审核的 ic_id，从接口返回时保存
     */
    private var pendingIcId = ""

    /**
     * Caches the building, unit and door lists delivered to onAddressListLoaded; each sheet level
     * reads its list from here.
     */
    private var addressBean = AddressBean()

    /**
     * Assigned only in showAddressSheet; addTab's tab-0 click also uses it, which works because
     * tabs exist only in a sheet that has assigned it.
     */
    private lateinit var addressAdapter: AddressSelectAdapter



    /**
     * Runs one second after showResultDialog. If the dialog is no longer showing it does nothing,
     * so navigation happens only from an open result dialog. onDestroy removes it so it cannot
     * fire after the fragment is gone.
     */
    private val dismissResultRunnable: Runnable = Runnable {
        resultDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            navigateToMain()
        }
    }

    /**
     * Polls the review status once a second on timerThread's looper, so
     * presenter.refreshVerifyStatus is called off the main thread. While a chain exists, later
     * calls return without starting another.
     */
    private fun startCountdown() {
        if (timerRunnable != null) return //已在运行
        timerRunnable = object : Runnable {
            override fun run() {
                presenter.refreshVerifyStatus()
                // Each run reposts itself while it is still the current runnable, so exactly one
                // chain stays alive until its callback is removed.
                synchronized(this@BindRelationFragment) {
                    if (timerRunnable === this) timerHandler!!.postDelayed(this, 1000)
                }
            }
        }
        // The first status query comes after one second, not at once.
        timerHandler!!.postDelayed(timerRunnable!!, 1000)
    }

    /**
     * Greys every existing tab, then appends a new one whose tag is its index; the click handler
     * uses that tag to jump back to the tab's level.
     */
    private fun addTab(str: String) {
        var i = 0
        // Index of the last existing tab, so the loop visits every tab; with no tabs it is -1 and
        // the loop is skipped.
        val tabCount = tabLayout!!.childCount - 1
        while (i <= tabCount) {
            val tab = tabLayout!!.getChildAt(i) as TextView
            LogUtil.d("onTabselect", tab.text.toString())
            tab.setTextColor(resources.getColor(R.color.six_three))
            i++
        }
        val textView = TextView(mContext)
        textView.tag = tabLayout!!.childCount
        // The first tab is plain text; later tabs get an arrow prefix and a coloured name, so the
        // strip reads as a path.
        if (tabLayout!!.childCount == 0) {
            textView.text = str
        } else {
            textView.text = Html.fromHtml(
                "<font color='#333333'>  ▶   </font><font color='#00b2ac'>" + str + "</font>"
            )
        }
        textView.ellipsize = TextUtils.TruncateAt.END
        // Caps each tab at a third of the value WindowManagerUtils returns for "x", on one line
        // with an ellipsis.
        textView.maxWidth = WindowManagerUtils.getScreenHigh(mContext, "x") / 3
        textView.maxLines = 1
        textView.textSize = 16f
        textView.setPadding(20, 0, 0, 0)
        // Tapping a tab returns to that level: tag 0 starts again at buildings, tag 1 keeps only
        // the building pick and reloads units, and other tags do nothing.
        textView.setOnClickListener { v: View ->
            when (v.tag as Int) {
                0 -> {
                    // Back to the first level: all picks are dropped and the strip is rebuilt with
                    // one tab over the cached building list.
                    selectedAddresses?.clear()
                    tabLayout!!.removeAllViews()
                    addTab("请选择建筑")
                    addressAdapter.setList(addressBean!!.getBuildList())
                }
                1 -> {
                    // Keeps only the building pick and rebuilds the strip with its name as the
                    // first tab, then requests level "two". The reply reaches onAddressListLoaded,
                    // which calls refreshAddressList; that adds the unit tab because exactly one
                    // tab exists.
                    val tmp = ArrayList<AddressType>()
                    tmp.add(selectedAddresses!![0])
                    selectedAddresses!!.clear()
                    selectedAddresses!!.addAll(tmp)
                    tabLayout!!.removeAllViews()
                    addTab(selectedAddresses!![0].getName())
                    presenter.loadAddressList("two")
                }
            }
        }
        tabLayout!!.addView(textView)
    }

    /**
     * Shows the next level after a list reply and chooses it by tab count. One tab means a
     * building was picked, so a unit tab and the unit list follow; two tabs mean a door tab and
     * the door list. With any other count the list shown becomes empty.
     */
    private fun refreshAddressList(tmp: Boolean) {
        // Scrolls to the top because the same RecyclerView shows each level in turn.
        addressRecycler!!.scrollToPosition(0)
        if (currentList == null) {
            currentList = ArrayList()
        } else {
            currentList!!.clear()
        }
        if (tabLayout!!.childCount == 1) {
            addTab("请选择单元")
            currentList!!.addAll(addressBean!!.getUnitList())
        } else if (tabLayout!!.childCount == 2) {
            addTab("请选择门牌号")
            currentList!!.addAll(addressBean!!.getDoorList())
        }
        addressAdapter.setList(currentList)
    }

    /**
     * Opens a bottom sheet to pick building, unit and door for the house row at position. Each
     * pick replaces any pick at its level or below in selectedAddresses, is written into the row
     * as a joined path, and is used to request the next level.
     */
    private fun showAddressSheet(position: Int) {
        addAddressAdapter.getItem(position).getAddress()
        // Each opening builds a new dialog, RecyclerView, tab strip and adapter, replacing the
        // fields left by any earlier sheet.
        addressDialog = BottomSheetDialog(mContext, R.style.TransparentDialog)
        val view = LayoutInflater.from(mContext).inflate(R.layout.activity_address_select, null)
        addressRecycler = view.findViewById(R.id.rv)
        tabLayout = view.findViewById(R.id.tab)
        addressAdapter = AddressSelectAdapter()
        addressRecycler!!.setLayoutManager(LinearLayoutManager(mContext))
        addressRecycler!!.setAdapter(addressAdapter)
        // Opens on the building level from the cached list, which initView's "zero" request fills.
        addTab("请选择建筑")
        addressAdapter.setList(addressBean!!.getBuildList())
        addressAdapter.setOnItemClickListener(
            OnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
                for (addressType in addressAdapter.data) {
                    val type = addressType as AddressType
                    type.setChecked(false)
                }
                (addressAdapter.getItem(i) as AddressType).setChecked(true)
                // The last tab takes the picked name; every tab except the first keeps the arrow
                // prefix.
                if (tabLayout!!.childCount == 1) {
                    (tabLayout!!.getChildAt(tabLayout!!.childCount - 1) as TextView).text =
                        (addressAdapter.getItem(i) as AddressType).getName()
                } else {
                    (tabLayout!!.getChildAt(tabLayout!!.childCount - 1) as TextView).text =
                        "  ▶   " + (addressAdapter.getItem(i) as AddressType).getName()
                }
                if (selectedAddresses == null) selectedAddresses = ArrayList<AddressType>()
                // Drops picks at this level and below before adding the new one. Example: with two
                // tabs and picks [building, unit A], clicking unit B trims the list to [building]
                // and then appends, giving [building, unit B].
                while (selectedAddresses!!.size > tabLayout!!.childCount - 1) {
                    selectedAddresses!!.removeAt(selectedAddresses!!.size - 1)
                }
                selectedAddresses!!.add(addressAdapter.getItem(i) as AddressType)

                // Joins the pick names with "-" and takes the id of the deepest pick. substring(1)
                // cuts the leading "-", and the list holds at least one pick at this point.
                // Example: picks A, 2 and 301 give "A-2-301".
                var addressName = ""
                var type: String = ""
                for (addressType in selectedAddresses!!) {
                    addressName += "-" + addressType.getName()
                    type = addressType.getId()
                }
                // Written to the row on every pick but without notifyDataSetChanged, so the row
                // redraws only when something else refreshes the list.
                addAddressAdapter.getItem(position).setAddress(addressName.substring(1, addressName.length))
                addAddressAdapter.getItem(position).setAddressId(type)
                // The presenter gets the picked item's ids before the next request. The item's own
                // type chooses which level is loaded, and only replies typed "two" or "three" add
                // a tab.
                presenter.setBuildId((addressAdapter.getItem(i) as AddressType).getBuildId())
                presenter.setFathId((addressAdapter.getItem(i) as AddressType).getFathId())
                presenter.loadAddressList((addressAdapter.getItem(i) as AddressType).getType())
            })

        // layout_chance only closes the sheet and leaves the row as the last item click wrote it;
        // layout_close is the one that requires all three levels and redraws the row.
        val btnClose = view.findViewById<LinearLayout>(R.id.layout_close)
        val btnConfirm = view.findViewById<LinearLayout>(R.id.layout_chance)

        btnConfirm.setOnClickListener {
            addressDialog!!.dismiss()
        }

        // 门牌号选完后才写入当前房屋条目
        btnClose.setOnClickListener {
            // Fewer than three picks means no door was chosen, so the sheet stays open.
            if (selectedAddresses!!.size < 3) {
                showToast("请选择门牌号")
                return@setOnClickListener
            }
            var addressName = ""
            var type: String = ""
            for (addressType in selectedAddresses!!) {
                addressName += "-" + addressType.getName()
                type = addressType.getId()
            }
            addAddressAdapter.getItem(position).setAddress(addressName.substring(1, addressName.length))
            addAddressAdapter.getItem(position).setAddressId(type)
            addAddressAdapter.notifyDataSetChanged()
            addressDialog!!.dismiss()
        }


        // Touching outside or pressing back also closes the sheet, without the door check.
        addressDialog!!.setCanceledOnTouchOutside(true)
        addressDialog!!.setCancelable(true)
        addressDialog!!.setContentView(view)
        addressDialog!!.show()
    }

    /**
     * The range runs from today to twenty years later, as long as a lease may run. The picked date is stored on the row as
     * yyyy-MM-dd.
     */
    private fun showTimePicker(position: Int) {
        // Today is both the first selection and the earliest date allowed.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Sets startDate's year, month and day from selectedDate; both came from getInstance, so
        // startDate stays at today.
        startDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] =
            selectedDate[Calendar.DATE]
        val endDate = Calendar.getInstance()
        // The latest date allowed is twenty years from now.
        endDate.add(Calendar.YEAR, 20)
        val pickerBuilder = TimePickerBuilder(activity) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            // Calendar months count from zero, so one is added, and single-digit months and days
            // get a leading zero. Example: month index 2 and day 5 give "03" and "05".
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val monStr = if (month >= 10) month.toString() else "0$month"
            val dayStr = if (day >= 10) day.toString() else "0$day"
            addAddressAdapter.getItem(position).setTime(year.toString() + "-" + monStr + "-" + dayStr)
            addAddressAdapter.notifyDataSetChanged()
        }
        pickerBuilder.setContentTextSize(18)
        pickerBuilder.setDate(selectedDate)
        pickerBuilder.setRangDate(startDate, endDate)
        // The custom layout replaces the picker's own buttons. Confirm calls returnData, which
        // runs the builder callback above, and then closes the picker.
        pickerBuilder.setLayoutRes(R.layout.dialog_chose_open_time) { v: View ->
            val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
            val tvCommit = v.findViewById<TextView>(R.id.tvConfirm)
            val tvTitle = v.findViewById<TextView>(R.id.tvTagTitle)
            tvTitle.setText("选择租房期限")
            tvCancel.setOnClickListener { v1: View? -> timePicker?.dismiss() }
            tvCommit.setOnClickListener { v1: View? ->
                timePicker?.returnData() //返回数据
                timePicker?.dismiss()
            }
        }
        // Only the year, month and day wheels are shown; labels are set for the hidden hour,
        // minute and second wheels as well.
        pickerBuilder.setType(booleanArrayOf(true, true, true, false, false, false))
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒")
        pickerBuilder.setLineSpacingMultiplier(1.8f)
        pickerBuilder.setTextXOffset(0, 0, 0, 40, 0, -40)
        pickerBuilder.isCenterLabel(false)
        pickerBuilder.setTextColorCenter(-15461355)
        pickerBuilder.setItemVisibleCount(3)
        timePicker = pickerBuilder.build()
        timePicker?.show()
    }

    /**
     * Sets the relation for one house row from relationNames, which onRelationsLoaded fills.
     * Choosing 租客 is refused while more than one row exists, and while any row is 租客 the add-row
     * button is hidden, so no row can be added while a renter is present.
     */
    private fun showRelationPicker(position: Int) {
        val optionsBuilder = OptionsPickerBuilder(activity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // An index outside the list, as when no names have loaded, returns without closing
                // the picker.
                val nowSelect = relationNames.getOrNull(options1) ?: return
                // This refusal also leaves the picker open.
                if (addAddressAdapter.data.size > 1 && nowSelect == "租客") {
                    showToast("选择其他关系时不可同时选择租客")
                    return
                }
                addAddressAdapter.getItem(position).race = nowSelect
                addAddressAdapter.notifyDataSetChanged()
                // Recomputed over every row rather than only this one, because the change may have
                // replaced the only 租客.
                hasRenter = false
                for (addressInfoBean in addAddressAdapter.data) {
                    val bean = addressInfoBean as AddressInfoBean
                    if (bean.race.equals("租客")) {
                        hasRenter = true
                    }
                }
                if (hasRenter) requireView().findViewById<TextView>(R.id.tvAddCompany).visibility =
                    View.GONE else requireView().findViewById<TextView>(R.id.tvAddCompany).visibility =
                    View.VISIBLE
                // The picker is closed here rather than by the confirm button, which only calls
                // returnData.
                relationPicker!!.dismiss()
            }
        })
        optionsBuilder.setContentTextSize(18)
        optionsBuilder.setLineSpacingMultiplier(2f)
        optionsBuilder.setTextColorCenter(-15461355)
        optionsBuilder.setLayoutRes(R.layout.dialog_chose_house) { v: View ->
            val tvTitle = v.findViewById<TextView>(R.id.tvTagTitle)
            val btCancel = v.findViewById<TextView>(R.id.tvCancel)
            val btSure = v.findViewById<TextView>(R.id.tvConfirm)
            tvTitle.setText("选择与房主的关系")
            // Cancel closes the picker without changing the row.
            btCancel.setOnClickListener { v1: View? -> relationPicker!!.dismiss() }
            btSure.setOnClickListener { v12: View? -> relationPicker!!.returnData() }
        }
        optionsBuilder.setOutSideCancelable(true)
        relationPicker = optionsBuilder.build()
        relationPicker!!.setPicker(relationNames)
        relationPicker!!.show()
    }

    /**
     * Passes the partner id from the arguments to the presenter, starts the polling thread, and
     * asks the presenter for initial state, base data and the building list. The thread is created
     * here because startCountdown, stopCountdownInternal and onDestroy all use it.
     */
    override fun initView() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey("id")) {
            LogUtil.d("mPartnerId", arguments.getString("id").toString())
            presenter.setPartnerId(arguments.getString("id").toString())
        }

        timerThread = HandlerThread("time-count-thread")
        timerThread!!.start()
        timerHandler = Handler(timerThread!!.looper)

        presenter.loadInitialState()

        presenter.loadBaseData()

        rootTypes = ArrayList<AddressType>()
        val rootBean = AddressType()
        rootBean.setName("请选择建筑")
        rootTypes.add(rootBean)
        // Level "zero" fills the building list that every address sheet opens on.
        presenter.loadAddressList("zero")
    }

    /**
     * Stops polling by removing the pending runnable and clearing the field under the same lock
     * run() uses, so a run already in progress on the timer thread sees the change and does not
     * post again.
     */
    private fun stopCountdownInternal() {
        val handler = timerHandler!!
        synchronized(this) {
            timerRunnable?.let { handler.removeCallbacks(it) }
            timerRunnable = null
        }
    }

    /**
     * Gives the presenter the rows the adapter displays, including every edit made by the pickers
     * and the sheet.
     */
    override fun getAddressInfoList(): List<AddressInfoBean> {
        return addAddressAdapter.data
    }

    /**
     * Stores a list reply by level and, for units and doors, moves the open sheet to that level.
     * The items are copied into a new list first, so later adds or removes on the caller's list do
     * not reach the cache. "zero" and "one" only replace the building list; other types are
     * ignored.
     */
    override fun onAddressListLoaded(
        list: ArrayList<AddressType>,
        type: String
    ) {
        val resList = ArrayList<AddressType>()
        resList.addAll(list)

        when (type) {
            "zero" -> {
                // 设置建筑列表
                addressBean.setBuildList(resList)

            }
            "one" -> {
                // 设置建筑列表
                addressBean.setBuildList(resList)

            }
            "two" -> {
                // 设置单元列表
                addressBean.setUnitList(ArrayList()) // 先清空
                addressBean.setUnitList(resList)
                // Adds this level's tab and shows the list; refreshAddressList picks the level by
                // counting tabs, so the tab count must match this reply.
                refreshAddressList(true)
            }
            "three" -> {
                // 设置门牌号列表
                addressBean.setDoorList(ArrayList()) // 先清空
                addressBean.setDoorList(resList)
                refreshAddressList(true)
            }
            else -> {}
        }
    }

    /**
     * The presenter reads the form from these views; requireView throws if the fragment has no
     * view yet.
     */
    override fun getRace(): String {
        return requireView().findViewById<TextView>(R.id.tv_race).text.toString()
    }

    /**
     * An application is waiting for review: the progress dialog closes and the once-a-second
     * status polling starts.
     */
    override fun onWaitingForVerify() {
        dismissProgressDialog()
        startCountdown()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bindrelation
    }

    override fun createPresenter(): BindRelationPresenter {
        return BindRelationPresenter(this)
    }

    override fun showError(msg: String) {
        dismissProgressDialog()
        showErrorDialog(msg)
    }

    override fun showBindResult() {
        dismissProgressDialog()
        showResultDialog()
    }

    /**
     * Reads the ID-card address shown in the form, not a house address.
     */
    override fun getAddress2(): String {
        return requireView().findViewById<TextView>(R.id.tv_address).text.toString()
    }

    /**
     * Wires the fragment-level buttons and the house list, then adds one blank row so the form
     * starts with a house to fill in.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //加载背景图
        GlideUtils.load(activity, requireView().findViewById(R.id.ivBindRelationBg), R.drawable.ic_bind_relation_bg)
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_hint).text =
            Html.fromHtml("<font color='#e43939'>温馨提示：</font><font color='#df9e73'>申请成功后，资料信息存入社区<br>系统。</font>")

        requireView().findViewById<TextView>(R.id.tvAddCompany).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivAddCard).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener(this)
        addAddressAdapter = ChoseAddAddressAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycle_house).setLayoutManager(LinearLayoutManager(activity))
        // Only these row views report child clicks. The row's ivAddCard picks a house image with
        // request code 2, while the fragment's own ivAddCard uses code 1.
        addAddressAdapter.addChildClickViewIds(R.id.layout_house,
            R.id.layout_who,
            R.id.layout_time,
            R.id.tvDelCompany,
            R.id.ivAddCard)
        addAddressAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View,
                position: Int,
            ) {
                when (view.id) {
                    R.id.ivAddCard -> {
                        val picker: PictureSelectionModel = PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                        picker.maxSelectNum(1)
                        picker.imageEngine(GlideEngine.createGlideEngine())
                        picker.forResult(getHouseRequestCode())
                    }
                    R.id.layout_house -> {
                        // Each sheet gets a fresh pick list, so picks made for another row do not
                        // carry over.
                        selectedAddresses = ArrayList<AddressType>()
                        showAddressSheet(position)
                    }
                    R.id.layout_who -> {
                        showRelationPicker(position)
                    }
                    R.id.layout_time -> {
                        showTimePicker(position)
                    }
                    // After the row is removed, the renter flag is rebuilt from the remaining
                    // rows, which can bring the add-row button back.
                    R.id.tvDelCompany -> {
                        addAddressAdapter.removeAt(position)
                        addAddressAdapter.notifyDataSetChanged()
                        hasRenter = addAddressAdapter.data.any { it.race == "租客" }
                        requireView().findViewById<TextView>(R.id.tvAddCompany).visibility =
                            if (hasRenter) View.GONE else View.VISIBLE
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycle_house).setAdapter(addAddressAdapter)
        addAddressAdapter.addData(AddressInfoBean())
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun getPhone2(): String {
        return requireView().findViewById<EditText>(R.id.et_mobile).text.toString()
    }

    /**
     * Shows the message in a custom dialog unless one is already showing; each call builds a new
     * dialog.
     */
    fun showErrorDialog(errorMsg: String) {
        if (errorDialog != null && errorDialog!!.isShowing) return

        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)

        val inflate = View.inflate(activity, R.layout.dialog_bind_relation_error, null)
        val tvErrorHint = inflate.findViewById<TextView>(R.id.tv_error_hint)
        val btnErrorConfirm = inflate.findViewById<Button>(R.id.btn_bind_error_confirm)
        btnErrorConfirm.setOnClickListener {
            errorDialog!!.dismiss()
        }
        tvErrorHint.text = errorMsg
        builder.setView(inflate)
        builder.setCancelable(true) // 点击返回键dialog消失
        errorDialog = builder.create()
        errorDialog!!.show()
    }

    /**
     * Shows a success dialog the user cannot cancel; it closes itself after one second and then
     * opens MainActivity through dismissResultRunnable.
     */
    fun showResultDialog() {
        if (resultDialog != null && resultDialog!!.isShowing) return

        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)
        builder.setView(View.inflate(mContext, R.layout.dialog_bind_relation_result, null))
        builder.setCancelable(false)
        resultDialog = builder.create()
        resultDialog!!.show()
        mainHandler.postDelayed(dismissResultRunnable, 1000)
    }

    /**
     * 根据查询结果渲染审核状态
     */
    override fun renderVerifyStatus(info: VerifyStatusModel.DataBean) {
        dismissProgressDialog()
        // Only an html value of "verify" means a record exists; any other value shows the
        // application form.
        val isVerify = info.html.equals("verify")
        if (isVerify) {
            val bean = info.info
            pendingIcId = bean.icId
            requireView().findViewById<FrameLayout>(R.id.layout_apply).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_verify).visibility = View.GONE
            // Status "0" is pending, "1" approved and "2" refused; any other value leaves the
            // status panel as it was last drawn.
            when (info.status) {
                "0" -> {
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusbg)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_unright)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvInVerify).text = "申请已提交至社区管理中心\n请耐心等待"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                    // While the review is pending the submit button is hidden.
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                }
                "1" -> {
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusagree)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_right)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "审核已通过"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvAddress).text = info.info.name + "     " + info.info.addressNames
                    requireView().findViewById<Button>(R.id.btnConfirm).text = "账号绑定此住户"
                    requireView().findViewById<Button>(R.id.btnConfirm).visibility = View.VISIBLE
                    // The "bind" tag makes onClick call bind, and the ID card, name and phone are
                    // handed to the presenter here, before the button can be pressed.
                    requireView().findViewById<Button>(R.id.btnConfirm).tag = "bind"
                    presenter.setIdCard(info.info.idCard)
                    presenter.setName(info.info.name)
                    presenter.setPhone(info.info.phone)
                }
                "2" -> {
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusrefuse)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_right)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "审核已拒绝"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_Reason).text = "原因：" + info.info.remark
                    requireView().findViewById<Button>(R.id.btnConfirm).text = "重新申请"
                    requireView().findViewById<Button>(R.id.btnConfirm).visibility = View.VISIBLE
                    // The "refuse" tag makes onClick reload the application named by pendingIcId
                    // so it can be edited and sent again.
                    requireView().findViewById<Button>(R.id.btnConfirm).tag = "refuse"
                }
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.layout_apply).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_verify).visibility = View.VISIBLE
        }
    }

    /**
     * Fills the form from the ID-card result and swaps the add-card prompt for the card details.
     * Any sex other than 男 shows the woman icon, and 族 is appended to the nation.
     */
    override fun showIdCardInfo(info: IdCardModel.DataBean.IdCardBean) {
        dismissProgressDialog()
        requireView().findViewById<ConstraintLayout>(R.id.layout_cardInfo).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layout_addcard).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_name).text = info.name
        if (info.sex == "男") {
            requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.man)
        } else {
            requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.woman)
        }
        requireView().findViewById<TextView>(R.id.tv_race).text = info.nation + "族"
        requireView().findViewById<TextView>(R.id.tv_cardNum).text = info.card_num
        requireView().findViewById<TextView>(R.id.tv_address).text = info.address
    }

    /**
     * After a refusal, refills the form from the earlier application: switches to the form panel,
     * copies the person's details and rebuilds the house rows from the saved house list.
     */
    override fun showApplyInfo(info: ApplyModel.DataBean.InfoBean) {
        dismissProgressDialog()
        // 从接口获取到的信息填充到页面控件上
        requireView().findViewById<FrameLayout>(R.id.layout_apply).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.layout_verify).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layout_cardInfo).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layout_addcard).visibility = View.GONE

        val idCardImgUrl: String = info.getIdCardImgOss()
        // The saved image URL goes to the presenter, and the same URL is loaded as the preview.
        presenter.setIdCardImage(idCardImgUrl)
        requireView().findViewById<TextView>(R.id.tv_cardNum).text = info.getIdCard()
        requireView().findViewById<TextView>(R.id.tv_name).text = info.getName()
        GlideUtils.loadRoundCorner(
            activity,
            requireView().findViewById(R.id.ivAddCard),
            info.getIdCardImgOss(),
            10
        )
        // Sex "1" means man here, and the presenter receives "1" or "0" to match; any other value
        // is treated as "0".
        if (info.getSex().equals("1")) {
            presenter.setSex("1")
            requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.man)
        } else {
            presenter.setSex("0")
            requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.woman)
        }
        requireView().findViewById<TextView>(R.id.tv_address).text = info.getCardAddress()
        requireView().findViewById<TextView>(R.id.tv_race).text = info.getNation()
        requireView().findViewById<EditText>(R.id.et_mobile).setText(info.getPhone())

        // 初始化集合
        val addressInfoList: MutableList<AddressInfoBean> = ArrayList<AddressInfoBean>()
        // The rows built below replace all current rows, including the blank row added in
        // initData.
        val houseList = info.getHouseList()

        for (houseBean in houseList) {
            // For each 租客 house the lease contract image is passed to the presenter, once per such
            // house.
            if (houseBean.getYfzgx().equals("租客")) {
                val leaseImg: String = houseBean.getLeaseContractImg()
                presenter.setLeaseContractImage(leaseImg)
            }

            // 设置地址信息
            val addressInfoBean: AddressInfoBean = AddressInfoBean()
            addressInfoBean.setAddressId(houseBean.getAddressId())
            addressInfoBean.setAddress(houseBean.getAddressName())
            addressInfoBean.setHouseImg(houseBean.getLeaseContractImg())
            addressInfoBean.setTime(houseBean.getLeaseDate())
            addressInfoBean.setRace(houseBean.getYfzgx())

            addressInfoList.add(addressInfoBean)
        }

        // 更新UI
        addAddressAdapter.setList(addressInfoList)
    }

    /**
     * Works like renderVerifyStatus, but stops polling first, and when html is not "verify" it
     * leaves the screen unchanged.
     */
    override fun showVerifyStatus(info: VerifyStatusModel.DataBean) {
        dismissProgressDialog()
        // Stopping before drawing means this result ends the once-a-second polling that
        // onWaitingForVerify started.
        stopCountdownInternal()
        val isVerify = info.html.equals("verify")
        if (isVerify) {
            val bean = info.info
            pendingIcId = bean.icId
            requireView().findViewById<FrameLayout>(R.id.layout_apply).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_verify).visibility = View.GONE
            when (info.status) {
                "0" -> {
                    //审核中
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusbg)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_unright)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvInVerify).text = "申请已提交至社区管理中心\n请耐心等待"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                }
                "1" -> {
                    //通过
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusagree)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_right)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "审核已通过"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvAddress).text =
                        info.info.name + "     " + info.info.addressNames
                    requireView().findViewById<Button>(R.id.btnConfirm).text = "账号绑定此住户"
                    requireView().findViewById<Button>(R.id.btnConfirm).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnConfirm).tag = "bind"

                    presenter.setIdCard(info.info.idCard)
                    presenter.setName(info.info.name)
                    presenter.setPhone(info.info.phone)
                }
                "2" -> {
                    //拒绝
                    requireView().findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.statusrefuse)
                    requireView().findViewById<View>(R.id.viewLineRight).background =
                        resources.getDrawable(R.drawable.bg_verify_right)
                    requireView().findViewById<View>(R.id.view_middle).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view_right).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_middle)
                        .setTextColor(resources.getColor(R.color.six_nine))
                    requireView().findViewById<TextView>(R.id.tv_right)
                        .setTextColor(resources.getColor(R.color.six_three))
                    requireView().findViewById<LinearLayout>(R.id.layout_default).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.layout_success).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).text = "审核已拒绝"
                    requireView().findViewById<TextView>(R.id.tvInVerify).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_Reason).text = "原因：" + info.info.remark
                    requireView().findViewById<Button>(R.id.btnConfirm).text = "重新申请"
                    requireView().findViewById<Button>(R.id.btnConfirm).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnConfirm).tag = "refuse"
                }
            }
        }
    }

    override fun showQueryLoading() {
        showProgressDialog("查询中...", false)
    }

    override fun showApplyingLoading() {
        showProgressDialog("申请中...", false)
    }

    override fun showBindingLoading() {
        showProgressDialog("正在绑定...", false)
    }

    /**
     * Handles image picks. Request code 1 previews, compresses and uploads the ID-card photo; any
     * other code stores the picked path as the first row's house image, whichever row started the
     * pick. A cancelled or empty pick is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)

            if (selectList != null && !selectList.isEmpty()) {
                LogUtil.d("onChooseImg", selectList[0].realPath)
                if (requestCode == cardRequestCode) {
                    GlideUtils.loadRoundCorner(
                        activity,
                        requireView().findViewById(R.id.ivAddCard),
                        selectList[0].realPath,
                        10)
                    // The compressed file is uploaded, while the preview above uses the original
                    // path.
                    val img: String = BitmapUtil.compressImage(selectList[0].realPath)
                    val fileNamess = File(img)
                    presenter.uploadIdCardImage(fileNamess)
                } else {
                    addAddressAdapter.getItem(0).setHouseImg(selectList[0].realPath)
                    addAddressAdapter.notifyDataSetChanged()
                }
            } else {
                LogUtil.d("onChooseImg", "返回空的图片数组")
            }
        } else {
            LogUtil.d("onChooseImg", "返回错误")
        }
    }

    /**
     * Fragment-level clicks: ivAddCard picks the ID-card photo, btnConfirm acts on the tag set by
     * the status screen, tvAddCompany adds a blank house row and btn_submit submits the form.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivAddCard -> {
                // 调用图片选择器
                val picker: PictureSelectionModel = PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                picker.maxSelectNum(1)
                picker.imageEngine(GlideEngine.createGlideEngine())
                picker.forResult(cardRequestCode)
            }
            R.id.btnConfirm -> {
                // Any tag other than "bind", normally "refuse", reloads the refused application
                // through pendingIcId.
                if (requireView().findViewById<Button>(R.id.btnConfirm).tag.equals("bind")) {
                    presenter.bind()
                } else {
                    showProgressDialog("查询当前申请记录...", false)
                    presenter.queryApplyRecord(pendingIcId)
                }
            }
            R.id.tvAddCompany -> addAddressAdapter.addData(AddressInfoBean())
            R.id.btn_submit -> presenter.submitApply()
        }
    }

    /**
     * The delayed dismiss is removed so it cannot navigate after destruction, and polling is
     * stopped before the thread's looper quits.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(dismissResultRunnable)
        resultDialog?.dismiss()
        stopCountdownInternal()
        timerThread!!.quit()
    }




    /**
     * Builds a fragment whose "id" argument initView passes to the presenter as the partner id.
     */
    fun newInstance(id: String): BindRelationFragment {
        val fragment = BindRelationFragment()
        val bundle = Bundle()
        bundle.putString("id", id)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The request code the row image picker passes to forResult, so onActivityResult treats the
     * result as a house image.
     */
    fun getHouseRequestCode(): Int {
        return houseRequestCode
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, leaving MainActivity as its only
     * activity.
     */
    fun navigateToMain() {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
    /**
     * Appends the names in the order received, so the picker's index maps straight into this list;
     * a second call would append them again.
     */
    override fun onRelationsLoaded(info: List<BaseTypeModel.DataBean.ResBean>) {
        for (bean in info) {
            relationNames.add(bean.name)
        }
    }

    override fun getCardNum(): String {
        return requireView().findViewById<TextView>(R.id.tv_cardNum).text.toString()
    }

    /**
     * No record was found for pendingIcId, so the form panel returns and the user is asked to fill
     * it in again.
     */
    override fun showNoVerifyRecord() {
        requireView().findViewById<FrameLayout>(R.id.layout_apply).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.layout_verify).visibility = View.VISIBLE
        showToast("未查询到此次审核记录，请重新填写")
    }

    override fun getName2(): String {
        return requireView().findViewById<TextView>(R.id.tv_name).text.toString()
    }
}

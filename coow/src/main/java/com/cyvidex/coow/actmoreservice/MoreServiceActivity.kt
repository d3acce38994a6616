/*
 * Shows a "全部服务" screen of seven four-column grids of service tiles and sends each tapped tile to
 * the activity that handles it. initData turns each fixed list of display names into MenuBean
 * rows, gives each list its own GridMenuAdapter and RecyclerView, and then installs one item-click
 * listener per adapter. Every listener runs the same gate in the same order. First comes the login
 * check from UserDbModel, then a check that CurrentCommunityModel holds a non-empty community
 * name, with ChoseCommunityActivity opening instead when it does not. Only then does a when over
 * the tapped item's name choose the destination. The decoration entry is the one tile that goes
 * through the presenter; the overrides here open the decoration screens and show or dismiss a
 * progress dialog when called.
 */
package com.cyvidex.coow.actmoreservice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.actbmxx.BmxxActivity
import com.cyvidex.coow.actbszn.BsznActivity
import com.cyvidex.coow.actchargingpile.ChargingPileActivity
import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity
import com.cyvidex.coow.actcommunitypass.CommunityPassActivity
import com.cyvidex.coow.actcouriercollection.CourierCollectionActivity
import com.cyvidex.coow.actdecorationregist.DecorationRegistActivity
import com.cyvidex.coow.actdecorationreview.DecorationReviewActivity
import com.cyvidex.coow.actdegree.DegreeActivity
import com.cyvidex.coow.actdyfc.DyfcActivity
import com.cyvidex.coow.actfamily.FamilyPersonActivity
import com.cyvidex.coow.actfzzx.FzzxActivity
import com.cyvidex.coow.actgridmemberlist.GridMemberListActivity
import com.cyvidex.coow.acthealth.HealthActivity
import com.cyvidex.coow.actkey.KeyActivity
import com.cyvidex.coow.actknbf.KnbfActivity
import com.cyvidex.coow.actlifepayment.LifePaymentActivity
import com.cyvidex.coow.actlift.LiftActivity
import com.cyvidex.coow.actmqmy.MqmyActivity
import com.cyvidex.coow.actowneropendoor.OwnerOpenDoorActivity
import com.cyvidex.coow.actparking.ParkingActivity
import com.cyvidex.coow.actperipheraloffers.PeripheralOffersActivity
import com.cyvidex.coow.actpreventivelist.PreventiveListActivity
import com.cyvidex.coow.actpropertypay.PropertyPayActivity
import com.cyvidex.coow.actpropertyphone.PropertyPhoneActivity
import com.cyvidex.coow.actrdsq.RdsqActivity
import com.cyvidex.coow.actrenthouse.HouseRentActivity
import com.cyvidex.coow.actrtr.ReportToRepairActivity
import com.cyvidex.coow.actservice.ServiceActivity
import com.cyvidex.coow.actsqhd.SqhdActivity
import com.cyvidex.coow.actsqtp.SqtpActivity
import com.cyvidex.coow.actsqzz.SqzzActivity
import com.cyvidex.coow.actsqzzz.SqzzzActivity
import com.cyvidex.coow.actsteward.StewardActivity
import com.cyvidex.coow.actvisitormanage.VisitorManageActivity
import com.cyvidex.coow.actwater.WaterActivity
import com.cyvidex.coow.actxfmf.XfmfActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.madapters.GridMenuAdapter
import com.cyvidex.coow.model.MenuBean
import com.cyvidex.mss.R

/**
 * The only mutable state is the seven adapters; the menus are the constant name lists below, so
 * which tiles appear and in what order is fixed in code, not loaded at runtime.
 */
class MoreServiceActivity : BaseTitleActivity<MoreServicePresenter>(), MoreServiceView,
        View.OnClickListener {
    /**
     * Each adapter is assigned in initData before its listener is installed. Reading any of these
     * lateinit fields before initData has run throws UninitializedPropertyAccessException.
     * Listeners read rows back through their own adapter's data, so each adapter must stay paired
     * with its own RecyclerView and name list.
     */
    lateinit var baseAdapter: GridMenuAdapter
    lateinit var moreAdapter: GridMenuAdapter
    lateinit var addAdapter: GridMenuAdapter
    lateinit var lifeAdapter: GridMenuAdapter
    lateinit var dangAdapter: GridMenuAdapter
    lateinit var duoyuanAdapter: GridMenuAdapter
    lateinit var publicAdapter: GridMenuAdapter

    /**
     * Display names double as routing keys: the click listeners compare item.name against these
     * exact strings, so changing a name here without changing the matching when branch leaves a
     * tile that shows but does nothing. List order is grid order: nine names in four columns give
     * rows of 4, 4 and 1.
     */
    private val baseItemNames = mutableListOf(
            "报事报修", "物业缴费", "装修登记", "民情民意", "家庭成员", "社区通行证",
            "访客管理", "业主开门", "智慧电梯"
    )
    /**
     * Eight names fill exactly two rows of four. The base, more, add and life listeners share one
     * when table, so a name from any of those four lists could move to another of them and still
     * open its screen.
     */
    private val moreItemNames = mutableListOf(
            "物业热线", "网格工作站", "钥匙托管", "防范宣传", "管家帮忙", "服务评价",
            "满意度调查", "送水上楼")
    /**
     * Four names make exactly one full row; addAdapter's listener routes them through the shared
     * table.
     */
    private val addItemNames = mutableListOf(
            "周边优惠", "快递代收", "智能充电桩", "买租车位")
    /**
     * Three names leave the single row one cell short of four.
     */
    private val lifeItemNames = mutableListOf(
            "生活缴费", "房屋租赁", "健康指数")
    /**
     * These names are matched only by dangAdapter's own four-branch when, so a name moved here
     * from another list would do nothing on tap.
     */
    private val dangItemNames  =mutableListOf(
            "党员足迹", "先锋模范", "困难帮扶", "入党申请"
    )
    /**
     * Matched only by duoyuanAdapter's own when. Two of these names differ by a single character,
     * so matching must stay exact.
     */
    private val duoyuanItemNames = mutableListOf(
        "社区活动", "社会组织", "社区自组织", "社区问卷"
    )
    /**
     * publicAdapter's when lists these in a different order, which is harmless because when
     * matches by value and not by position.
     */
    private val publicItemNames = mutableListOf(
        "办事指南", "便民信息", "法制资讯"
    )

    /**
     * Passes this activity in as the view, so the presenter holds a reference back to the
     * MoreServiceView overrides below.
     */
    override fun createPresenter() = MoreServicePresenter(this)

    override fun getLayoutId() = R.layout.activity_more_service

    override fun getTitleText() = "全部服务"

    /**
     * Starts registration with a bare Intent and no extras. The grid tile for 装修登记 never calls
     * this directly; it goes through presenter.openDecorationRegist() instead.
     */
    override fun openDecorationRegist() {
        startActivity(Intent(context, DecorationRegistActivity::class.java))
    }

    /**
     * The id is handed unchanged to DecorationReviewActivity.start, which builds its own launch
     * from this activity and the id.
     */
    override fun openDecorationReview(icId: String) {
        DecorationReviewActivity.start(this, icId)
    }

    /**
     * Only closes the progress dialog. The grids are not rebuilt, since nothing changes them after
     * initData.
     */
    override fun refresh() {
        dismissProgressDialog()
    }

    /**
     * This is the only place here that opens the dialog, and refresh is the only place that closes
     * it, so a call here that is not followed by refresh leaves the dialog showing.
     */
    override fun showJumpLoading() {
        showProgressDialog("正在跳转...", false)
    }

    /**
     * Empty: every view lookup and adapter setup happens in initData instead.
     */
    override fun initView() {

    }

    /**
     * Builds all seven grids and then wires their listeners; the bundle is not read. Each grid
     * block repeats three steps: create an adapter, attach it to its RecyclerView, then wrap every
     * name in a MenuBean with only name set and pass the rows to setList. Listeners come after all
     * adapters exist, and they read adapter data only at tap time, so the rows do not have to be
     * set before a listener is registered.
     */
    override fun initData(bundle: Bundle?) {
        //baseRecycleView
        findViewById<RecyclerView>(R.id.baseRecycleView).layoutManager = GridLayoutManager(this, 4)
        // All grids use span count 4, so a list of n names takes ceil(n / 4) rows, e.g. 9 names
        // give 3 rows and 8 give 2. A RecyclerView needs its layout manager before it can lay out
        // any rows.
        findViewById<RecyclerView>(R.id.moreRecycleView).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.addRecycleView).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.lifeRecycleView).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.dangRecycleView).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.duoyuanRecycleView).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.publicRecycleView).layoutManager = GridLayoutManager(this, 4)
        //初始化基础服务RecycleView选项数据
        baseAdapter = GridMenuAdapter()
        // The RecyclerView is looked up again rather than kept from the layout-manager step; both
        // lookups return the same view from activity_more_service.
        findViewById<RecyclerView>(R.id.baseRecycleView).adapter = baseAdapter
        // A MenuBean here carries only a name, so the listeners have nothing but that text to
        // route on.
        val list = mutableListOf<MenuBean>()
        baseItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            list.add(menu)
        }
        // The listener later reads these same rows back through baseAdapter.data[position], so the
        // tapped position lines up with baseItemNames order.
        baseAdapter.setList(list)

        dangAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.dangRecycleView).adapter = dangAdapter
        val dangList = mutableListOf<MenuBean>()

        dangItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            dangList.add(menu)
        }
        dangAdapter.setList(dangList)

        moreAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.moreRecycleView).adapter = moreAdapter
        val moreList = mutableListOf<MenuBean>()
        moreItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            moreList.add(menu)
        }
        moreAdapter.setList(moreList)

        addAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.addRecycleView).adapter = addAdapter
        val addList = mutableListOf<MenuBean>()
        addItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            addList.add(menu)
        }
        addAdapter.setList(addList)

        lifeAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.lifeRecycleView).adapter = lifeAdapter
        val lifeList = mutableListOf<MenuBean>()
        lifeItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            lifeList.add(menu)
        }
        lifeAdapter.setList(lifeList)

        duoyuanAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.duoyuanRecycleView).adapter = duoyuanAdapter
        val duoyuanList = mutableListOf<MenuBean>()
        duoyuanItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            duoyuanList.add(menu)
        }
        duoyuanAdapter.setList(duoyuanList)

        // Last grid built. From here on all seven lateinit adapters are assigned, so the listener
        // blocks below can refer to any of them.
        publicAdapter = GridMenuAdapter()
        findViewById<RecyclerView>(R.id.publicRecycleView).adapter = publicAdapter
        val publicList = mutableListOf<MenuBean>()
        publicItemNames.forEach {
            val menu = MenuBean()
            menu.name = it
            publicList.add(menu)
        }
        publicAdapter.setList(publicList)

        // Each listener starts with isLoginWithJump. When it returns false, the tap ends with
        // nothing more done in this class. The adapter and view arguments of the callback are not
        // read; position alone selects the row.
        duoyuanAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                // An empty community name counts as no community chosen. The user is sent to
                // ChoseCommunityActivity and the tapped tile is not opened, so they must tap again
                // after choosing.
                if (CurrentCommunityModel.getCommunityName() == "") {
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 2 is "社区自组织" and opens SqzzzActivity, while position 1,
                    // "社会组织", opens SqzzActivity.
                    val item = duoyuanAdapter.data[position]
                    // This when has no else branch, so a name with no matching string falls
                    // through silently and the tap does nothing.
                    when (item.name) {
                        "社区自组织" ->  startActivity(Intent(context, SqzzzActivity::class.java))
                        "社区问卷" ->startActivity(Intent(context, SqtpActivity::class.java))
                        "社会组织" -> {
                            startActivity(Intent(context, SqzzActivity::class.java))
                        }

                        "社区活动" -> startActivity(Intent(context, SqhdActivity::class.java))

                    }
                }
            }
        }

        // Same login-then-community gate as the other grids; only the three public names have
        // branches here.
        publicAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: the second tile, position 1, reads "便民信息" in publicItemNames order
                    // and opens BmxxActivity.
                    when (publicAdapter.data[position].name) {
                        "便民信息" -> {
                            startActivity(Intent(context, BmxxActivity::class.java))
                        }
                        "法制资讯" -> {
                            startActivity(Intent(context, FzzxActivity::class.java))

                        }
                        "办事指南" -> {
                            startActivity(Intent(context, BsznActivity::class.java))
                        }

                    }

                }
            }

        }

        // Four branches, one for each name in dangItemNames; names from the other lists have no
        // branch here.
        dangAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 3 is the fourth entry, "入党申请", which opens RdsqActivity.
                    val item = dangAdapter.data[position]
                    when (item.name) {
                        "入党申请" -> {
                            startActivity(Intent(context, RdsqActivity::class.java))
                        }
                        "党员足迹" -> {
                            startActivity(Intent(context, DyfcActivity::class.java))

                        }
                        "先锋模范" -> {
                            startActivity(Intent(context, XfmfActivity::class.java))

                        }
                        "困难帮扶" -> {
                            startActivity(Intent(context, KnbfActivity::class.java))
                        }
                    }


                }
            }
        }
        // Base grid listener. Its when covers every name in the base, more, add and life lists,
        // and the listeners of those three other grids repeat the same table. Changing one
        // destination therefore means editing all four copies, or the same tile text will open
        // different screens depending on its grid.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 4 is "家庭成员", the fifth base name, and leads to the owner
                    // check below. Position 8 is "智慧电梯", the lone tile in the third row, and opens
                    // LiftActivity.
                    val item = baseAdapter.data[position]
                    when (item.name) {
                        "社区通行证" -> {
                            startActivity(Intent(context, CommunityPassActivity::class.java))
                        }
                        "报事报修" -> {
                            startActivity(Intent(context, ReportToRepairActivity::class.java))

                        }
                        "智能充电桩" -> {
                            startActivity(Intent(context, ChargingPileActivity::class.java))
                        }

                        "业主开门" -> {
                            startActivity(Intent(context, OwnerOpenDoorActivity::class.java))
                        }
                        "买租车位" -> {
                            startActivity(Intent(context, ParkingActivity::class.java))
                        }

                        "家庭成员" -> {
                            // Only house owners reach FamilyPersonActivity; anyone else stays on
                            // this screen and sees a toast. Owner status comes from
                            // CurrentCommodityHouseModel and is separate from the login and
                            // community checks, so a logged-in user with a community chosen can
                            // still be refused here.
                            if (CurrentCommodityHouseModel.isHouseOwner()) {
                                startActivity(Intent(context, FamilyPersonActivity::class.java))

                            } else {
                                showToast("非房主人员没有权限")
                            }
                        }
                        "快递代收" -> {
                            startActivity(Intent(context, CourierCollectionActivity::class.java))

                        }
                        "健康指数" -> {
                            startActivity(Intent(context, HealthActivity::class.java))
                        }
                        "周边优惠" -> {
                            startActivity(Intent(context, PeripheralOffersActivity::class.java))
                        }
                        "房屋租赁" -> {
                            startActivity(Intent(context, HouseRentActivity::class.java))

                        }
                        "装修登记" -> {
                            // Unlike every other branch, this one starts no activity itself.
                            // Control passes to the presenter, and the next screen is decided
                            // there rather than in this listener.
                            presenter.openDecorationRegist()
                        }
                        "访客管理" -> {
                            startActivity(Intent(context, VisitorManageActivity::class.java))
                        }

                        "管家帮忙" -> {
                            startActivity(Intent(context, StewardActivity::class.java))

                        }
                        "智慧电梯" -> {
                            startActivity(Intent(context, LiftActivity::class.java))

                        }
                        "物业缴费" -> {
                            startActivity(Intent(context, PropertyPayActivity::class.java))
                        }
                        "物业热线" -> {
                            startActivity(Intent(context, PropertyPhoneActivity::class.java))
                        }
                        "生活缴费" -> {
                            startActivity(Intent(context, LifePaymentActivity::class.java))

                        }
                        "服务评价" -> {
                            startActivity(Intent(context, ServiceActivity::class.java))
                        }
                        "民情民意" -> {
                            startActivity(Intent(context, MqmyActivity::class.java))
                        }
                        "送水上楼" -> {
                            startActivity(Intent(context, WaterActivity::class.java))

                        }
                        "钥匙托管" -> {
                            startActivity(Intent(context, KeyActivity::class.java))

                        }
                        "防范宣传" -> {
                            startActivity(Intent(context, PreventiveListActivity::class.java))

                        }
                        "网格工作站" -> {
                            startActivity(Intent(context, GridMemberListActivity::class.java))

                        }
                        "满意度调查" -> {
                            startActivity(Intent(context, DegreeActivity::class.java))

                        }

                    }

                }
            }

        }

        // More grid listener, with the same gate and the same when table as the base listener.
        // Only the eight more names can arrive from this grid's tiles; the other branches match
        // names this grid does not show.
        moreAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 7 is "送水上楼", the last tile of the second row, and opens
                    // WaterActivity.
                    val item = moreAdapter.data[position]
                    when (item.name) {
                        "社区通行证" -> {
                            startActivity(Intent(context, CommunityPassActivity::class.java))

                        }
                        "报事报修" -> {
                            startActivity(Intent(context, ReportToRepairActivity::class.java))

                        }
                        "智能充电桩" -> {
                            startActivity(Intent(context, ChargingPileActivity::class.java))

                        }
                        "业主开门" -> {
                            startActivity(Intent(context, OwnerOpenDoorActivity::class.java))

                        }
                        "买租车位" -> {
                            startActivity(Intent(context, ParkingActivity::class.java))

                        }

                        "家庭成员" -> {
                            // Same owner check as in the base listener; non-owners get the same
                            // toast.
                            if (CurrentCommodityHouseModel.isHouseOwner()) {
                                startActivity(Intent(context, FamilyPersonActivity::class.java))

                            } else {
                                showToast("非房主人员没有权限")
                            }
                        }
                        "快递代收" -> {
                            startActivity(Intent(context, CourierCollectionActivity::class.java))

                        }
                        "健康指数" -> {
                            startActivity(Intent(context, HealthActivity::class.java))
                        }
                        "周边优惠" -> {
                            startActivity(Intent(context, PeripheralOffersActivity::class.java))
                        }
                        "房屋租赁" -> {
                            startActivity(Intent(context, HouseRentActivity::class.java))

                        }
                        "装修登记" -> {
                            presenter.openDecorationRegist()
                        }
                        "访客管理" -> {
                            startActivity(Intent(context, VisitorManageActivity::class.java))
                        }
                        "管家帮忙" -> {
                            startActivity(Intent(context, StewardActivity::class.java))

                        }
                        "智慧电梯" -> {
                            startActivity(Intent(context, LiftActivity::class.java))

                        }
                        "物业缴费" -> {
                            startActivity(Intent(context, PropertyPayActivity::class.java))
                        }
                        "物业热线" -> {
                            startActivity(Intent(context, PropertyPhoneActivity::class.java))
                        }
                        "生活缴费" -> {
                            startActivity(Intent(context, LifePaymentActivity::class.java))

                        }
                        "服务评价" -> {
                            startActivity(Intent(context, ServiceActivity::class.java))
                        }
                        "民情民意" -> {
                            startActivity(Intent(context, MqmyActivity::class.java))
                        }
                        "送水上楼" -> {
                            startActivity(Intent(context, WaterActivity::class.java))

                        }
                        "钥匙托管" -> {
                            startActivity(Intent(context, KeyActivity::class.java))

                        }
                        "防范宣传" -> {
                            startActivity(Intent(context, PreventiveListActivity::class.java))

                        }
                        "网格工作站" -> {
                            startActivity(Intent(context, GridMemberListActivity::class.java))

                        }
                        "满意度调查" -> {
                            startActivity(Intent(context, DegreeActivity::class.java))

                        }

                    }

                }
            }
        }

        // Add grid listener using the shared table; of its branches, only the four add names can
        // be reached from this grid's tiles.
        addAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 2 reads "智能充电桩" and opens ChargingPileActivity.
                    val item = addAdapter.data[position]
                    when (item.name) {
                        "社区通行证" -> {
                            startActivity(Intent(context, CommunityPassActivity::class.java))

                        }
                        "报事报修" -> {

                            startActivity(Intent(context, ReportToRepairActivity::class.java))
                        }
                        "智能充电桩" -> {
                            startActivity(Intent(context, ChargingPileActivity::class.java))

                        }
                        "业主开门" -> {
                            startActivity(Intent(context, OwnerOpenDoorActivity::class.java))

                        }
                        "买租车位" -> {
                            startActivity(Intent(context, ParkingActivity::class.java))

                        }
                        "家庭成员" -> {
                            if (CurrentCommodityHouseModel.isHouseOwner()) {
                                startActivity(Intent(context, FamilyPersonActivity::class.java))

                            } else {
                                showToast("非房主人员没有权限")
                            }
                        }
                        "快递代收" -> {
                            startActivity(Intent(context, CourierCollectionActivity::class.java))

                        }
                        "健康指数" -> {
                            startActivity(Intent(context, HealthActivity::class.java))
                        }
                        "周边优惠" -> {
                            startActivity(Intent(context, PeripheralOffersActivity::class.java))
                        }
                        "房屋租赁" -> {
                            startActivity(Intent(context, HouseRentActivity::class.java))

                        }
                        "装修登记" -> {
                            presenter.openDecorationRegist()
                        }
                        "访客管理" -> {
                            startActivity(Intent(context, VisitorManageActivity::class.java))
                        }
                        "管家帮忙" -> {
                            startActivity(Intent(context, StewardActivity::class.java))

                        }
                        "智慧电梯" -> {
                            startActivity(Intent(context, LiftActivity::class.java))

                        }
                        "物业缴费" -> {
                            startActivity(Intent(context, PropertyPayActivity::class.java))
                        }
                        "物业热线" -> {
                            startActivity(Intent(context, PropertyPhoneActivity::class.java))
                        }
                        "生活缴费" -> {
                            startActivity(Intent(context, LifePaymentActivity::class.java))

                        }
                        "服务评价" -> {
                            startActivity(Intent(context, ServiceActivity::class.java))
                        }
                        "民情民意" -> {
                            startActivity(Intent(context, MqmyActivity::class.java))
                        }
                        "送水上楼" -> {
                            startActivity(Intent(context, WaterActivity::class.java))

                        }
                        "钥匙托管" -> {
                            startActivity(Intent(context, KeyActivity::class.java))

                        }
                        "防范宣传" -> {
                            startActivity(Intent(context, PreventiveListActivity::class.java))

                        }
                        "网格工作站" -> {
                            startActivity(Intent(context, GridMemberListActivity::class.java))

                        }
                        "满意度调查" -> {
                            startActivity(Intent(context, DegreeActivity::class.java))

                        }

                    }
                }
            }
        }

        // Life grid listener, the last of the four copies of the shared table.
        lifeAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                if (CurrentCommunityModel.getCommunityName() == "") {
                    //跳到社区选择界面
                    startActivity(Intent(context, ChoseCommunityActivity::class.java))
                } else {
                    // Example: position 0 reads "生活缴费" and opens LifePaymentActivity; positions
                    // here run only from 0 to 2.
                    val item = lifeAdapter.data[position]
                    when (item.name) {
                        "社区通行证" -> {
                            startActivity(Intent(context, CommunityPassActivity::class.java))

                        }
                        "报事报修" -> {

                            startActivity(Intent(context, ReportToRepairActivity::class.java))
                        }
                        "智能充电桩" -> {
                            startActivity(Intent(context, ChargingPileActivity::class.java))

                        }
                        "业主开门" -> {
                            startActivity(Intent(context, OwnerOpenDoorActivity::class.java))

                        }
                        "买租车位" -> {
                            startActivity(Intent(context, ParkingActivity::class.java))

                        }
                        "家庭成员" -> {
                            if (CurrentCommodityHouseModel.isHouseOwner()) {
                                startActivity(Intent(context, FamilyPersonActivity::class.java))

                            } else {
                                showToast("非房主人员没有权限")
                            }
                        }
                        "快递代收" -> {
                            startActivity(Intent(context, CourierCollectionActivity::class.java))

                        }
                        "健康指数" -> {
                            startActivity(Intent(context, HealthActivity::class.java))
                        }
                        "周边优惠" -> {
                            startActivity(Intent(context, PeripheralOffersActivity::class.java))
                        }
                        "房屋租赁" -> {
                            startActivity(Intent(context, HouseRentActivity::class.java))

                        }
                        "装修登记" -> {
                            presenter.openDecorationRegist()
                        }
                        "访客管理" -> {
                            startActivity(Intent(context, VisitorManageActivity::class.java))
                        }
                        "管家帮忙" -> {
                            startActivity(Intent(context, StewardActivity::class.java))

                        }
                        "智慧电梯" -> {
                            startActivity(Intent(context, LiftActivity::class.java))

                        }
                        "物业缴费" -> {
                            startActivity(Intent(context, PropertyPayActivity::class.java))
                        }
                        "物业热线" -> {
                            startActivity(Intent(context, PropertyPhoneActivity::class.java))
                        }
                        "生活缴费" -> {
                            startActivity(Intent(context, LifePaymentActivity::class.java))

                        }
                        "服务评价" -> {
                            startActivity(Intent(context, ServiceActivity::class.java))
                        }
                        "民情民意" -> {
                            startActivity(Intent(context, MqmyActivity::class.java))
                        }
                        "送水上楼" -> {
                            startActivity(Intent(context, WaterActivity::class.java))

                        }
                        "钥匙托管" -> {
                            startActivity(Intent(context, KeyActivity::class.java))

                        }
                        "防范宣传" -> {
                            startActivity(Intent(context, PreventiveListActivity::class.java))

                        }
                        "网格工作站" -> {
                            startActivity(Intent(context, GridMemberListActivity::class.java))

                        }
                        "满意度调查" -> {
                            startActivity(Intent(context, DegreeActivity::class.java))

                        }

                    }
                }
            }
        }
    }

    /**
     * This when has no branches, so any click that reaches this method has no effect. Tile taps go
     * through the adapters' item-click listeners instead.
     */
    override fun onClick(v: View) {
        when (v.id) {

        }
    }
}

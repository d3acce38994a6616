/*
 * The screen pushes its choices through the setters: colour, applicant, house type and picture
 * paths, with null stored as "". The car number and parking lots are read from the view at submit.
 * loadResidentInfo fills only a name or phone still empty, so values the screen set earlier are
 * kept. submit checks the fields in order, toasts the first failure, and otherwise posts
 * everything.
 */
package com.cyvidex.coow.actapplywhitelist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.QueryParkingLotsActModel

/** The car-pass application form: the community's parking lots, the applicant, the car and the pictures. */
class ApplyWhitelistPresenter(view: ApplyWhitelistView) : BasePresenter<ApplyWhitelistView>(view) {
    private var carColor = ""
    private var name = ""
    private var phone = ""
    private var houseType = ""
    private var idCardImage = ""
    private var drivingLicenseImage = ""
    /**
     * Not validated, and sent even when no contract was chosen.
     */
    private var rentalContractImage = ""

    fun setCarColor(color: String) { carColor = color }
    fun setName(value: String) { name = value }
    fun setPhone(value: String) { phone = value }
    fun setHouseType(value: String?) { houseType = value ?: "" }
    fun setIdCardImage(path: String?) { idCardImage = path ?: "" }
    fun setDrivingLicenseImage(path: String?) { drivingLicenseImage = path ?: "" }
    fun setRentalContractImage(path: String?) { rentalContractImage = path ?: "" }

    fun loadParkingLots() {
        post("/co/park/list", mapOf("icPartnerId" to CurrentCommunityModel.getIcPartnerId()), QueryParkingLotsActModel::class.java,
            { m -> view.showParkingLots(m.data?.parkList ?: emptyList()) }, { msg -> view.showToast(msg) })
    }

    /** The stored resident's name and phone fill the form when the screen has none. */
    fun loadResidentInfo() {
        // Takes effect only for fields still empty, so it never overwrites a value the screen set.
        if (name.isEmpty()) name = CurrentCommunityModel.getResidentName()
        if (phone.isEmpty()) phone = CurrentCommunityModel.getResidentPhone()
    }

    fun submit() {
        val v = view ?: return
        // Only the first failing check is reported; the name, phone, house type and rental
        // contract are never checked.
        val error = when {
            v.getCarNumber().isBlank() -> "请输入车牌号"
            carColor.isEmpty() -> "请选择车牌颜色"
            // An empty id string means no parking lot was chosen.
            v.getParkingLotIds().isEmpty() -> "请选择停车场"
            idCardImage.isEmpty() -> "请上传身份证照片"
            drivingLicenseImage.isEmpty() -> "请上传行驶证照片"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        v.showLoading()
        post("/co/car/apply", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId(),
            "carNum" to v.getCarNumber(), "carColor" to carColor, "parkIds" to v.getParkingLotIds(),
            "parkNames" to v.getParkingLotNames(), "name" to name, "phone" to phone, "houseType" to houseType,
            "idCardImg" to picture(idCardImage), "driveLicenseImg" to picture(drivingLicenseImage), "leaseImg" to picture(rentalContractImage)),
            BaseActModel::class.java, { view.onApplySuccess() }, { msg ->
                view.onApplyFailed()
                view.showToast(msg)
            })
    }
}

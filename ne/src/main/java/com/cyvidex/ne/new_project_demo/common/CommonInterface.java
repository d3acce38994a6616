package com.cyvidex.ne.new_project_demo.common;

import android.text.TextUtils;

import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.constant.Urls;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppHttpUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.http.AppRequestParams;
import com.cyvidex.ne.new_project_demo.model.AccessTokenModel;
import com.cyvidex.ne.new_project_demo.model.AccountLoginActModel;
import com.cyvidex.ne.new_project_demo.model.AddressActModel;
import com.cyvidex.ne.new_project_demo.model.AliAuthSignActModel;
import com.cyvidex.ne.new_project_demo.model.AppVersionActModel;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.BillActModel;
import com.cyvidex.ne.new_project_demo.model.BillOrderActModel;
import com.cyvidex.ne.new_project_demo.model.BuyCarCodeActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeAmountActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeListActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodePriceActModel;
import com.cyvidex.ne.new_project_demo.model.CarModel;
import com.cyvidex.ne.new_project_demo.model.CarViolationDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ChatActModel;
import com.cyvidex.ne.new_project_demo.model.CityActModel;
import com.cyvidex.ne.new_project_demo.model.CoinGoodActModel;
import com.cyvidex.ne.new_project_demo.model.CommentActModel;
import com.cyvidex.ne.new_project_demo.model.DefaultAddressActModel;
import com.cyvidex.ne.new_project_demo.model.DefriendListActModel;
import com.cyvidex.ne.new_project_demo.model.DriverInfoActModel;
import com.cyvidex.ne.new_project_demo.model.DriverLicenseInfoActModel;
import com.cyvidex.ne.new_project_demo.model.DrivingLicensesActModel;
import com.cyvidex.ne.new_project_demo.model.DynamicActModel;
import com.cyvidex.ne.new_project_demo.model.FAFListActModel;
import com.cyvidex.ne.new_project_demo.model.FFActModel;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.GetFreeCntActModel;
import com.cyvidex.ne.new_project_demo.model.GoldGoodsActModel;
import com.cyvidex.ne.new_project_demo.model.GoldRuleActModel;
import com.cyvidex.ne.new_project_demo.model.GoldShopRecordActModel;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.model.HasFaceActModel;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.IdCardActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.MainMenuActModel;
import com.cyvidex.ne.new_project_demo.model.MenuActModel;
import com.cyvidex.ne.new_project_demo.model.MorningSignActModel;
import com.cyvidex.ne.new_project_demo.model.MsgRemindActModel;
import com.cyvidex.ne.new_project_demo.model.NobodyMarketActModel;
import com.cyvidex.ne.new_project_demo.model.NoteActModel;
import com.cyvidex.ne.new_project_demo.model.NoteStyleActModel;
import com.cyvidex.ne.new_project_demo.model.OpenCodeActModel;
import com.cyvidex.ne.new_project_demo.model.OpenResultActModel;
import com.cyvidex.ne.new_project_demo.model.OrderDetailActModel;
import com.cyvidex.ne.new_project_demo.model.OrderListActModel;
import com.cyvidex.ne.new_project_demo.model.OriginImgActModel;
import com.cyvidex.ne.new_project_demo.model.OverAllSearchActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingArrearsDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingBuyUserActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingLotDiscountActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingLotDiscountDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingOrderActModel;
import com.cyvidex.ne.new_project_demo.model.PaySignActModel;
import com.cyvidex.ne.new_project_demo.model.PeccancyInfoActModel;
import com.cyvidex.ne.new_project_demo.model.PlayRuleActModel;
import com.cyvidex.ne.new_project_demo.model.PopularSearchActModel;
import com.cyvidex.ne.new_project_demo.model.PrivateCallActModel;
import com.cyvidex.ne.new_project_demo.model.PrivateMessageActModel;
import com.cyvidex.ne.new_project_demo.model.RechargeSignActModel;
import com.cyvidex.ne.new_project_demo.model.RefundReasonActModel;
import com.cyvidex.ne.new_project_demo.model.RfActModel;
import com.cyvidex.ne.new_project_demo.model.ScanCodeActModel;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.model.SceneDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ScenicSpotActModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.model.SearchMenuActModel;
import com.cyvidex.ne.new_project_demo.model.ShareClassActModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailNewActModel;
import com.cyvidex.ne.new_project_demo.model.SightFacilityActModel;
import com.cyvidex.ne.new_project_demo.model.SightMenuActModel;
import com.cyvidex.ne.new_project_demo.model.SightParkingActModel;
import com.cyvidex.ne.new_project_demo.model.SightStoreActModel;
import com.cyvidex.ne.new_project_demo.model.SignBtnStateActModel;
import com.cyvidex.ne.new_project_demo.model.SignInfoListActModel;
import com.cyvidex.ne.new_project_demo.model.SubsetCommentActModel;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;
import com.cyvidex.ne.new_project_demo.model.ThumbUpActModel;
import com.cyvidex.ne.new_project_demo.model.TicketBuyInfoActModel;
import com.cyvidex.ne.new_project_demo.model.TicketPayActModel;
import com.cyvidex.ne.new_project_demo.model.TodaySignInfoActModel;
import com.cyvidex.ne.new_project_demo.model.TomorrowSignActModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.model.TopicDetailActModel;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.model.UserBindActModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.model.UserLoginActModel;
import com.cyvidex.ne.new_project_demo.model.UserSignInfoActModel;
import com.cyvidex.ne.new_project_demo.model.VerifiedInfoActModel;
import com.cyvidex.ne.new_project_demo.model.VerifiedUserInfoActModel;
import com.cyvidex.ne.new_project_demo.model.ViolationQueryActModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;
import com.cyvidex.ne.new_project_demo.model.WxUserInfoModel;
import com.cyvidex.ne.new_project_demo.utils.LocationUtil;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 项目里的接口放在这里
 */
public class CommonInterface
{
    public static void getShareClass(AppRequestCallback<ShareClassActModel> listener)
    {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SHARE_CLASS);// 设置url
        AppHttpUtil.getInstance().post(params, listener);
    }

    public static void getHomeList(String tag, String class_id, String xpoint, String ypoint, int page, String city, AppRequestCallback<HomeListActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SHARES);
        if (LocalUserModel.isLogin()) {
            params.put("userid", LocalUserModel.getUser_Id());
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
            LogUtil.e("city", city);
        } else if (!TextUtils.isEmpty(class_id)) {
            params.put("class_id", class_id);
        } else {
            params.put("tag", tag);
        }
        params.put("xpoint", xpoint);
        params.put("ypoint", ypoint);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    public static void thumbUpInList(String user_id, String share_id, AppRequestCallback<ThumbUpActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DO_HEART);
        params.put("user_id", user_id);
        params.put("share_id", share_id);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /**
     * 获取验证码
     * @param phone Varchar	是	手机号
     * @param listener
     */
    public static void getValidCode(String phone, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_VALID_CODE);
        params.put("number", phone);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 验证验证码是否正确
     * @param captcha Varchar	是	验证码
     * @param mobile Varchar	是	手机号
     * @param listener
     */
    public static void validateCode(String captcha, String mobile, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.VALIDATE_CODE);
        params.put("captcha", captcha);
        params.put("mobile", mobile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     *  普通账号登陆
     * @param username Varchar	是	手机号/用户名
     * @param password Varchar	是	密码
     * @param listener
     */
    public static void userLogin(String username, String password, AppRequestCallback<AccountLoginActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.USER_LOGIN);
        params.put("username", username);
        params.put("password", password);
        if(!TextUtils.isEmpty(LocationUtil.getLongitude(App.mContext)) && !TextUtils.isEmpty(LocationUtil.getLatitude(App.mContext))){
            params.put("longitude", LocationUtil.getLongitude(App.mContext));
            params.put("latitude", LocationUtil.getLatitude(App.mContext));
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 普通用户直接注册
     * @param username	Varchar	否	用户名
     * @param password	Varchar	否	密码
     * @param mobile	Varchar	是	手机号
     * @param captcha	Varchar	是	短信验证码
     * @param listener
     */
    public static void userRegister(String username, String password, String mobile, String captcha, AppRequestCallback<UserLoginActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.USER_REGISTER);
        if(!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        if(!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("category", 1);// Int	是	渠道号 1.安卓用户 2.IOS用户
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 忘记密码设置密码
     * @param mobile	Varchar	是	手机号
     * @param password	Varchar	是	新密码
     * @param listener
     */
    public static void setPwd(String mobile, String password, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SET_PWD);
        params.put("mobile", mobile);
        params.put("password", password);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /**
     * 修改密码
     * @param mobile	    Varchar	是	手机号
     * @param password	    Varchar	是	新密码
     * @param listener
     */
    public static void changePwd(String mobile, String password, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.CHANGE_PWD);
        params.put("mobile", mobile);
        params.put("password", password);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /**
     * 修改个人信息
     * @param userid	    Int	    否	用户id
     * @param username	    Varchar	否	用户名
     * @param password	    Varchar	否	密码
     * @param mobile	    Varchar	是	手机号
     * @param listener
     */
    public static void userUpdate(String userid, String username, String password, String mobile, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.USERS_UPDATE);
        params.put("userid", userid);
        if(!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        if(!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        params.put("mobile", mobile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 热门搜索（搜索栏）
     * @param listener
     */
    public static void getPopularSearches(AppRequestCallback<PopularSearchActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.POPULAR_SEARCHES);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户信息
     * @param userId	int	    是	用户 id
     * @param listener
     */
    public static void getUserInfo(String userId, AppRequestCallback<UserInfoActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_USER_INFO);
        params.put("userId", LocalUserModel.getUser_Id());
        params.put("follow_user_id", userId);// 关注用户id
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户动态
     * @param page	    Int	    Yes	当前页
     * @param follow_user_id	Int	        No	关注用户的id
     * @param listener
     */
    public static void getUserDynamics(final int page, String follow_user_id, AppRequestCallback<HomeListActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_USER_DYNAMIC);
        params.put("userid", LocalUserModel.getUser_Id());
        params.put("page", page);
        params.put("Follow_user_id", follow_user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 完善个人资料
     * @param userId	Int	    是	用户id
     * @param user_name	Varchar	是	昵称
     * @param sex	    Int	    是	性别0未知1男2女
     * @param address	Varchar	是	现居住地
     * @param birthday	Varchar	是	出生日期
     * @param synopsis	Varchar	是	个性签名
     * @param listener
     */
    public static void completeUserInfo(String userId, String user_name, int sex, String address, String birthday, String synopsis, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.COMPLETE_USER_INFO);
        params.put("userId", userId);
        params.put("user_name", user_name);
        params.put("sex", sex);
        params.put("address", address);
        params.put("birthday", birthday);
        params.put("synopsis", synopsis);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 设置头像
     * @param userId	Int	    是	用户id
     * @param file	    file	是	文件名固定为file
     * @param listener
     */
    public static void uploadAvatar(String userId, SDMultiFile[] file, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UPLOAD_AVATAR);
        params.put("userId", userId);
        params.setDataMultiFile(Arrays.asList(file));
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 首页搜索
     * @param userid	Int	    是	用户id
     * @param param     Varchar 是	搜索名
     * @param listener
     */
    public static void search(String userid, String param, AppRequestCallback<SearchActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SEARCH);
        params.put("userid", userid);
        params.put("param", param);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 关注/取关用户
     */
    public static void follow(String user_id, String follow_user_id, AppRequestCallback<FollowActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.FOLLOW);
        params.put("user_id", user_id);
        params.put("follow_user_id", follow_user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 设置/认领车牌）
     * @param userId	    Int	    是	车主id
     * @param carNum	    Varchar	是	车牌号
     * @param listener
     */
    public static void addCarNum(String userId, String carNum, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_CARNUM);
        params.put("userId", userId);
        params.put("carNum", carNum);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取绑定车牌列表
     * @param listener
     */
    public static void getCarNumList(String userId, AppRequestCallback<CarModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CARNUM);
        params.put("userId", userId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 解绑/删除车牌
     * @param id    Int	    是	车主id
     * @param listener
     */
    public static void untieCarNum(String id, AppRequestCallback<CarModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UNTIE_CARNUM);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取个人停车记录
     * @param userId	    Int	是	用户id
     * @param listener
     */
    public static void getParkingRecord(String userId,int state, int page, AppRequestCallback<ParkingOrderActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PARKING_RECORD);
        params.put("userId", userId);
        params.put("page", page);
        params.put("state", state);// 1停车中 2历史记录
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户欠款记录（欠费订单）
     * @param userId	    Int	是	用户id
     * @param listener
     */
    public static void getArrearsRecord(String userId, AppRequestCallback<ParkingOrderActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ARREARS_RECORD);
        params.put("userId", userId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户停车中的车牌记录
     * @param userId	    Int	是	用户id
     * @param listener
     */
    public static void getCurrentParkingCars(String userId, AppRequestCallback<ParkingOrderActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CURRENT_PARKING);
        params.put("userId", userId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取欠费详情
     * @param id	int	是	停车记录主键
     * @param listener
     */
    public static void getArrearsDetail(String id, AppRequestCallback<ParkingArrearsDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ARREARS_DETAIL);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取停车中详情
     * @param id	int	是	停车记录主键
     * @param listener
     */
    public static void getCurrentPayDetail(String id, AppRequestCallback<ParkingArrearsDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CURRENT_ARREARS_DETAIL);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取分享动态原图
     * @param originalUrl	String	是	原图名
     * @param listener
     */
    public static void getOriginImages(String originalUrl, AppRequestCallback<OriginImgActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ORIGINAL_IMAGES);
        params.put("originalUrl", originalUrl);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 根据主键获取状态详细
     * @param id	    String	是	状态id
     * @param is_vod	String	是	状态类型：1图片，2视频
     * @param page	    Int	    否	评论记录条数
     * @param listener
     */
    public static void getShareDetail(String id, String is_vod, final int page, AppRequestCallback<ShareDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SHARE_DETAIL);
        if (LocalUserModel.isLogin()) {
            params.put("userid", LocalUserModel.getUser_Id());
        }
        params.put("is_vod", is_vod);// 1是图片
        if("2".equals(is_vod)) {
            params.put("page", page);
        }
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取状态的评论列表
     * @param share_id	String	是	动态主键
     * @param user_id	String	是	用户ID
     * @param listener
     */
    public static void getComments(String share_id, String user_id, AppRequestCallback<CommentActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_COMMENTS);
        params.put("share_id", share_id);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 评论
     * @param comment	String	是	评论内容
     * @param share_id	String	是	动态id
     * @param user_id	String	是	用户id
     * @param pid	    String	否	评论id
     * @param listener
     */
    public static void comment(String comment, String share_id, String user_id, String pid, AppRequestCallback<FollowActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.COMMENT);
        params.put("comment", comment);
        params.put("share_id", share_id);
        params.put("user_id", user_id);
        if(!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 评论点赞
     * @param user_id	    String	是	用户id
     * @param comment_id	String	是	评论id
     * @param share_id	    String	是	状态id
     * @param listener
     */
    public static void commentThumbUp(String user_id, String comment_id, String share_id, AppRequestCallback<FollowActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.COMMENT_THUMB_UP);
        params.put("user_id", user_id);
        params.put("comment_id", comment_id);
        params.put("share_id", share_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取推荐关注列表
     * @param user_id	    String	是	用户ID
     * @param listener
     */
    public static void getRecommendFollows(String user_id, AppRequestCallback<RfActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.RECOMMEND_FOLLOWS);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 我和指定用户的关注列表
     * @param type	        int	    是	0关注列表、1粉丝列表
     * @param user_id	    String	是	用户ID
     * @param other_user_id	String	是	其他用户id
     * @param page	        int	    是	页数
     * @param listener
     */
    public static void getMyFollowUser(int type, String user_id, String other_user_id, int page, AppRequestCallback<FFActModel> listener){
        AppRequestParams params = new AppRequestParams();
        if(type == 0) {
            params.setUrl(Urls.MY_FOLLOW_USER);
        }else if (type == 1) {
            params.setUrl(Urls.GET_FANS);
        }
        params.put("user_id", user_id);
        params.put("other_user_id", other_user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 首页分享图文或视频
     * @param content	String	是	内容
     * @param xpoint	String	是	x坐标
     * @param ypoint	String	是	y坐标
     * @param userid	String	是	用户Id
     * @param isVod	    int	    是	分享类型 1主页图文、2是主页视频
     * @param vWidth	String	是	长视频宽
     * @param vHeight	String	是	长视频高
     * @param isPub	    int	    是	是否公开，1公开、0仅自己可见、2推荐分享、投诉
     * @param listener
     */
    public static void publish(String content, String xpoint, String ypoint,String location,String location_name, List<SDMultiFile> files, String userid, int isVod,String vWidth, String vHeight, int isPub,String topic_id,String userIds,String city,AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.PUBLISH);
        params.put("content", content);
        params.put("xpoint", xpoint);
        params.put("ypoint", ypoint);
        params.put("location", location);
        params.put("location_name", location_name);
        params.put("userid", userid);
        params.put("isVod", isVod);
        params.put("is_pub", isPub);
        params.put("topic_id", topic_id);
        params.put("userIds", userIds);
        params.put("city", city.replace("市",""));
        if(isVod == 2) {
            params.put("v_width", vWidth);
            params.put("v_height", vHeight);
        }
        params.setDataMultiFile(files);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取话题
     * @param title	    String	否	标题
     * @param page	    Int	    是页数
     * @param listener
     */
    public static void getTopics(String title, int page, AppRequestCallback<TopicActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_TOPICS);
        params.put("title", title);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取话题详细
     * @param id	String	是	话题id
     * @param title	String	否	标题
     * @param page	Int	    是	页数
     * @param listener
     */
    public static void getTopicDetail(String id, String title, int page, AppRequestCallback<TopicDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_TOPIC_DETAIL);
        if(!"" .equals(id)) {
            params.put("id", id);
        }
        if(!"" .equals(title)) {
            params.put("title", title);
        }
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 创建话题
     * @param title	    String	否	标题
     * @param listener
     */
    public static void addTopic(String title, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_TOPIC);
        params.put("title", title);
        params.put("content", "");
        params.put("isauthority", 1);// 1允许其他人创建
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 搜索用户
     * @param user_id	int	    是	用户id
     * @param name	    String	否	用户名
     * @param page	    Int	    是	页数
     * @param listener
     */
    public static void searchUser(int user_id, String name, int page, AppRequestCallback<FFActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SEARCH_USER);
        params.put("user_id", user_id);
        params.put("name", name);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取私信列表（已加入聊天框）
     * @param user_id	int	是	登录用户id
     * @param page	    int	是	当前页
     * @param listener
     */
    public static void getPrivateMessage(int user_id, int page, AppRequestCallback<PrivateMessageActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PRIVATE_MESSAGE);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取私信详情（已加入聊天框）
     * @param user_id	int	是	登录用户id
     * @param sender	int	是	发信人
     * @param page	    int	是	当前页
     * @param listener
     */
    public static void getPrivateMessageDetail(int user_id, int sender, int page, AppRequestCallback<ChatActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PRIVATE_MESSAGE_DETAIL);
        params.put("user_id", user_id);
        params.put("sender", sender);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 发送私信
     * @param user_id	int	    是	登录用户Id
     * @param receiver	int	    是	收信人
     * @param content	String	是	内容
     * @param listener
     */
    public static void sendMsg(int user_id, int receiver, String content, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_LETTER);
        params.put("user_id", user_id);
        params.put("receiver", receiver);
        params.put("content", content);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除整个私信列表
     * @param sender	int	是	发信人
     * @param user_id	int	是	登录用户id
     * @param listener
     */
    public static void deletePrivateMsgList(int sender, int user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DELETE_PRIVATE_MSG_LIST);
        params.put("receiver", user_id);
        params.put("sender", sender);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除一条私信或多条私信
     * @param ids	String	是	私信id
     * @param user_id	int	是	登录用户id
     * @param listener
     */
    public static void deletePrivateMsg(String ids, int user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        if(!ids.contains(",")) {
            params.setUrl(Urls.DELETE_PRIVATE_MSG);
            params.put("id", ids);
        }else{
            params.setUrl(Urls.DELETE_PRIVATE_MSG_MULTI);// (多个用英文逗号分隔)
            params.put("ids", ids);
        }
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取动态详情
     * @param user_id	int	是	登录用户id
     * @param page	    int	是	当前页
     * @param listener
     */
    public static void getDynamicMessage(int user_id, int page, AppRequestCallback<DynamicActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_DYNAMIC_MESSAGE);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取系统消息
     * @param user_id	int	是	登录用户id
     * @param page	    int	是	当前页
     * @param listener
     */
    public static void getSystemMessage(int user_id, int page, AppRequestCallback<SystemMsgActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SYSTEM_MESSAGE);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取消息提醒
     * @param user_id	int	是	登录用户id
     * @param listener
     */
    public static void getMsgRemind(int user_id, AppRequestCallback<MsgRemindActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_MESSAGE_REMIND);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取周边停车场
     * @param latitude	double	No	当前纬度
     * @param longitude	double	No	当前经度
     * @param page      int	Yes	当前页
     * @param listener
     */
    public static void getParkingLotNearby(double latitude, double longitude, final int page, AppRequestCallback<ParkingActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PARKING_LOT_NEARBY);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /** order_no  订单号
     * app_type  订单类型 1 安卓app，3 问答，4 充值，5 vip
     * pay_type  支付类型  1 支付宝， 2 微信
     * @param listener
     */
    public static void getPaySign(String order_no,int pay_type, AppRequestCallback<PaySignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PAY_SIGN);
        params.put("order_no", order_no);
        params.put("app_type", 1);// 订单类型 1 安卓app
        params.put("pay_type", pay_type);// 1支付宝；2微信
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 违章查询（查询是否在第三方代缴中）
     * @param user_id	int	是	用户id
     * @param listener
     */
    public static void getViolationList(int user_id, AppRequestCallback<ViolationQueryActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_VIOLATION_LIST);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取车辆（从第三方接口购买的车辆）</br>
     * 在调用删除车辆之前调用此接口，可以通过车辆id查询到相应的车牌号码
     * @param id	int	是	车辆数据库id
     * @param listener
     */
    public static void getCarDetail(int id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_DETAIL);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 添加车辆车牌
     * @param user_id	int	是	用户id
     * @param car_num	String	是	车牌号码
     * @param engineno	String	是	车辆发动机号
     * @param lstype	String	是	车辆识别代码
     * @param frameno	String	是	车辆车架号
     * @param listener
     */
    public static void addCarDetail(int user_id, String car_num, String engineno, String lstype, String frameno, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_CAR_DETAIL);
        params.put("user_id", user_id);
        params.put("car_num", car_num);
        params.put("engineno", engineno);
        params.put("lstype", lstype);
        params.put("frameno", frameno);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 修改车辆车牌
     * @param id	int	是	要修改车辆id
     * @param user_id	int	是	用户id
     * @param car_num	String	是	车牌号码
     * @param engineno	String	是	车辆发动机号
     * @param lstype	String	是	车辆识别代码
     * @param frameno	String	是	车辆车架号
     * @param listener
     */
    public static void modifyCarDetail(int id, int user_id, String car_num, String engineno, String lstype, String frameno, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.MODIFY_CAR_DETAIL);
        params.put("id", id);
        params.put("user_id", user_id);
        params.put("car_num", car_num);
        params.put("engineno", engineno);
        params.put("lstype", lstype);
        params.put("frameno", frameno);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除车辆
     * @param id	    int	是	车辆id
     * @param listener
     */
    public static void deleteCarDetail(int id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DELETE_CAR_DETAIL);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取车辆违章详情
     * @param car_num	    String	是	车牌号码
     * @param engineno	    String	是	车辆发动机号
     * @param lstype	    String	是	车辆识别代码
     * @param frameno	String	是	车辆车架号
     * @param listener
     */
    public static void getCarViolation(String car_num, String engineno, String lstype, String frameno, AppRequestCallback<CarViolationDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_VIOLATION);
        params.put("car_num", car_num);
        params.put("engineno", engineno);
        params.put("lstype", lstype);
        params.put("frameno", frameno);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 微信获取AccessToken
     * @param appid	String	是	应用唯一标识appid
     * @param secret	String	是	应用密钥secret
     * @param code	String	是	填写第一步获取的code参数
     * @param listener
     */
    public static void getWxAccessToken(String appid, String secret, String code, AppRequestCallback<AccessTokenModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.WX_API_URL + "/sns/oauth2/access_token");
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        AppHttpUtil.getInstance().post(params,listener);
    }

    /** 微信获取用户信息
     * access_token	String	是	网页授权接口调用凭证,注意：此access_token与基础支持的access_token不同
     * openid	String	是	用户的唯一标识
     * @param access_token
     * @param openid
     * @param listener
     */
    public static void getWxUserInfo(String access_token, String openid, AppRequestCallback<WxUserInfoModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.WX_API_URL + "/sns/userinfo");
        params.put("openid", openid);
        params.put("access_token", access_token);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 微信登录
     * @param mobile	String	否	手机号
     * @param openid	String	是	微信接口获取的openid标识
     * @param avatarUrl	String	是	头像
     * @param nickName	String	是	昵称
     * @param gender	String	是	性别0未知1男2女
     * @param city	    String	是	城市
     * @param province	String	是	省
     * @param listener
     */
    public static void getWxLogin(String mobile, String openid, String avatarUrl, String nickName, String gender, String city, String province, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.WX_LOGIN);
        if(mobile != null) {
            params.put("mobile", mobile);
        }
        params.put("openid", openid);
        params.put("avatarUrl", avatarUrl);
        params.put("nickName", nickName);
        params.put("gender", gender);
        params.put("city", city);
        params.put("province", province);
        params.put("category", 1);// Int	是	渠道号 1.安卓用户 2.IOS用户
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取明天签到信息
     * @param listener
     */
    public static void getTomorrowSignInfo(AppRequestCallback<TomorrowSignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_TOMORROW_SIGN);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取今天的签到信息
     * @param listener
     */
    public static void getTodaySignInfo(AppRequestCallback<TodaySignInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_TODAY_SIGN);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 是否在可以签到时间内
     * @param listener
     */
    public static void isTimeValid(AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.IS_TIME_VALID);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取用户签到信息
     * @param user_id	String	是	用户id
     * @param listener
     */
    public static void getUserSignInfo(String user_id, AppRequestCallback<UserSignInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_USER_SIGN_INFO);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户签到列表
     * @param user_id	String	是	用户id
     * @param page	    Int	    是	页数
     * @param listener
     */
    public static void getSignInfoList(String user_id, int page, AppRequestCallback<SignInfoListActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_USER_SIGN_INFO_LIST);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取新用户支付签名
     * @param user_id	String	是	用户id
     * @param app_type	String	是	应用类型;安卓1、ios2
     * @param pay_type	String	是	支付类型;支付宝1、微信2、余额3
     * @param listener
     */
    public static void getPaySign(String user_id, String app_type, String pay_type, AppRequestCallback<MorningSignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_MORNING_PAY_SIGN);
        params.put("user_id", user_id);
        params.put("app_type", app_type);
        params.put("pay_type", pay_type);
        AppHttpUtil.getInstance().post(params,listener);
    }

    public static void getSignBtnState(String user_id, AppRequestCallback<SignBtnStateActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGN_BTN_STATE);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    public static void sign(String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SIGN);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取app版本
     * @param listener
     */
    public static void getAppVersion(AppRequestCallback<AppVersionActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_APP_VERSION);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 发现——系统消息
     * @param user_id	        int	Yes	登录用户id
     * @param listener
     */
    public static void getFoundSystemMsg(int user_id, AppRequestCallback<SystemMsgActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.FOUND_SYSTEM_MSG);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 钱包信息
     * @param user_id	String	Yes	用户id
     * @param listener
     */
    public static void getMyWalletInfo(String user_id, AppRequestCallback<WalletInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.WALLET_USER_INFO);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 账单
     * @param user_id	String	Yes	用户id
     * @param page	    int	Yes	页数
     * @param listener
     */
    public static void getBills(String user_id, int page, AppRequestCallback<BillActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BILLS);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取充值订单
     * @param amount	    String	Yes	充值金额
     * @param pay_type	    String	Yes	1支付宝、2微信
     * @param user_id	    String	Yes	用户id
     * @param listener
     */
    public static void getRechargeOrder(String amount, String pay_type, String user_id, AppRequestCallback<BillOrderActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_RECHARGE_ORDER);
        params.put("user_id", user_id);
        params.put("amount", amount);
        params.put("pay_type", pay_type);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取充值签名信息
     * @param order_no	    String	Yes	充值订单
     * @param pay_type	    String	Yes	1支付宝、2微信
     * @param listener
     */
    public static void getRechargeSign(String order_no, String pay_type, AppRequestCallback<RechargeSignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_RECHARGE_SIGN);
        params.put("order_no", order_no);
        params.put("pay_type", pay_type);
        params.put("app_type", "1");
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户绑定信息
     * @param user_id	    String	Yes	用户id
     * @param listener
     */
    public static void getUserBind(String user_id, AppRequestCallback<UserBindActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.QUERY_BIND);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 绑定用户信息
     * @param user_id	    String	Yes	用户id
     * @param zhifubao	    String	Yes	支付宝信息
     * @param weixin	    String	Yes	微信信息
     * @param weibo	        String	Yes	微博信息
     * @param qq	        String	Yes	qq信息
     * @param real_name	    String	Yes	真实姓名
     * @param type	        String	Yes	类型
     * @param openid	        String	Yes	openid
     * @param listener
     */
    public static void bind(String user_id, String zhifubao, String weixin, String weibo, String qq, String real_name, String type, String openid, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BIND);
        params.put("user_id", user_id);
        params.put("zhifubao", zhifubao);
        params.put("weixin", weixin);
        params.put("weibo", weibo);
        params.put("qq", qq);
        params.put("real_name", real_name);
        params.put("type", type);
        params.put("openid", openid);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 解绑用户信息
     * @param id	    String	Yes	主键id
     * @param listener
     */
    public static void unbind(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UNBIND);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取支付宝所需参数
     * @param listener
     */
    public static void getAliAuthSign(AppRequestCallback<AliAuthSignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ALI_AUTH_SIGN);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 子评论
     * @param share_id	    String	Yes	动态主键
     * @param user_id	    String	Yes	用户id
     * @param pid	        String	Yes	评论主键
     * @param page	        int	Yes	页数
     * @param listener
     */
    public static void getSubsetComments(String share_id, String user_id, String pid, int page, AppRequestCallback<SubsetCommentActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SUBSET_COMMENTS);
        params.put("share_id", share_id);
        params.put("user_id", user_id);
        params.put("pid", pid);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 绑定支付宝
     * @param auth_code	    String	Yes	获取到的auth_code
     * @param user_id	    String	Yes	用户id
     * @param listener
     */
    public static void bindAlipay(String auth_code, String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BIND_ALIPAY);
        params.put("auth_code", auth_code);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 提现接口
     * @param amount	    String	Yes	提现金额
     * @param user_id	    String	Yes	用户id
     * @param type	        String	Yes	1支付宝、2微信
     * @param bind_id	    String	Yes	绑定主键
     * @param listener
     */
    public static void withdraw(String amount, String user_id, String type, String bind_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.WITHDRAW);
        params.put("amount", amount);
        params.put("user_id", user_id);
        params.put("type", type);
        params.put("app_type", "1");
        params.put("bind_id", bind_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取欠费车辆数目
     * @param userId	int	是	用户id
     * @param listener
     */
    public static void getArrearNum(int userId, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ARREARS_NUM);
        params.put("userId", userId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 举报用户
     * @param reported_id	String	是	被举报人id
     * @param report_id	String	是	举报人id
     * @param content	String	是	内容
     * @param listener
     */
    public static void reportUser(String reported_id, String report_id, String content, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.REPORT_USER);
        params.put("reported_id", reported_id);
        params.put("report_id", report_id);
        params.put("content", content);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 举报状态
     * @param share_id	    String	是	状态id
     * @param report_id	    String	是	用户id
     * @param content	    String	是	内容
     * @param listener
     */
    public static void reportShare(String share_id, String report_id, String content, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.REPORT_SHARE);
        params.put("share_id", share_id);
        params.put("report_id", report_id);
        params.put("content", content);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除状态
     * @param share_id	String	是	分享id
     * @param user_id	String	是	用户id
     * @param listener
     */
    public static void deleteShare(String share_id, String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DELETE_SHARE);
        params.put("share_id", share_id);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 新动态详情
     * @param share_id	String	是	状态id
     * @param listener
     */
    public static void getShareDetailNew(String share_id, AppRequestCallback<ShareDetailNewActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SHARE_DETAIL_NEW);
        params.put("share_id", share_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 屏蔽拉黑他人
     * @param user_id	String	是	自己id
     * @param defriend_id	String	是	拉黑人id
     * @param listener
     */
    public static void blackUser(String user_id, String defriend_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_DEFRIEND);
        params.put("user_id", user_id);
        params.put("defriend_id", defriend_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取我的拉黑列表
     * @param user_id	String	是	用户id
     * @param page	    Int	是	页数
     * @param listener
     */
    public static void getMyDefriendList(String user_id, int page, AppRequestCallback<DefriendListActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.MY_DEFRIEND_LIST);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 解除拉黑
     * @param id	String	是	拉黑列表id
     * @param listener
     */
    public static void removeUserFromBlack(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.REMOVE_DEFRIEND);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取我的粉丝和关注列表
     * @param user_id	String	是	用户id
     * @param page	    Int	是	页数
     * @param listener
     */
    public static void getMyFansAndFollows(String user_id, int page, AppRequestCallback<FAFListActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_FANS_AND_FOLLOWS);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取待开柜编号
     * @param user_id	String	    是	用户id
     * @param listener
     */
    public static void getOpenCode(String user_id, AppRequestCallback<OpenCodeActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_OPEN_CODE);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 绑定channel_id
     * @param userId	String	是	用户id
     * @param chanelId	String	是	推送注册的channel_id
     * @param listener
     */
    public static void bindChannelId(String userId, String chanelId, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BIND_CHANNEL_ID);
        params.put("userId", userId);
        params.put("chanelId", chanelId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取开柜结果
     * @param code	    String	    是	柜号
     * @param listener
     */
    public static void getOpenState(String code, AppRequestCallback<OpenResultActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_OPEN_STATE);
        params.put("code", code);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取省集合
     * @param listener
     */
    public static void getProvinceList(AppRequestCallback<AddressActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PROVINCE_LIST);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取市集合
     * @param province_id	String	是	省id
     * @param listener
     */
    public static void getCityList(String province_id, AppRequestCallback<AddressActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CITY_LIST);
        params.put("province_id", province_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取区集合
     * @param city_id	String	是	市id
     * @param listener
     */
    public static void getAreaList(String city_id, AppRequestCallback<AddressActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_AREA_LIST);
        params.put("city_id", city_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 保存收货地址
     * @param user_id	            String	是	    用户id
     * @param name	                String  是	    收件人
     * @param province_id	        String	是	    省id
     * @param city_id	            String	是	    市id
     * @param district_id	        String	是	    具体区id
     * @param delivery_address	    String	是	    配送地址
     * @param detail_address	    String	是	    详细地址
     * @param mobile	            String	是	    联系方式
     * @param listener
     */
    public static void saveAddress(String user_id, String name, String province_id, String city_id, String district_id, String delivery_address, String detail_address, String mobile, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SAVE_ADDRESS);
        params.put("user_id", user_id);
        params.put("name", name);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("district_id", district_id);
        params.put("delivery_address", delivery_address);
        params.put("detail_address", detail_address);
        params.put("mobile", mobile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 修改地址
     * @param id	                String  是	    地址主键
     * @param name	                String  是	    收件人
     * @param province_id	        String	是	    省id
     * @param city_id	            String	是	    市id
     * @param district_id	        String	是	    具体区id
     * @param delivery_address	    String	是	    配送地址
     * @param detail_address	    String	是	    详细地址
     * @param mobile	            String	是	    联系方式
     * @param listener
     */
    public static void updateAddress(String id, String name, String province_id, String city_id, String district_id, String delivery_address, String detail_address, String mobile, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UPDATE_ADDRESS);
        params.put("id", id);
        params.put("name", name);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("district_id", district_id);
        params.put("delivery_address", delivery_address);
        params.put("detail_address", detail_address);
        params.put("mobile", mobile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取收货地址
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getUserDeliveryAddresses(String user_id, AppRequestCallback<UserAddressActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_USER_ADDRESS_LIST);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除收货地址
     * @param id	    String	是	主键
     * @param listener
     */
    public static void deleteDeliveryAddress(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DELETE_DELIVERY_ADDRESS);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 设置默认地址
     * @param user_id	    String	是	用户id
     * @param id	    String	是	主键id
     * @param listener
     */
    public static void setDefaultAddress(String user_id, String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SET_DEFAULT_ADDRESS);
        params.put("user_id", user_id);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取默认地址
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getDefaultAddress(String user_id, AppRequestCallback<DefaultAddressActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_DEFAULT_ADDRESS);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 预约车贴
     * @param user_id	    String	是	用户id
     * @param delivery_address_id	    String	是	地址id
     * @param listener
     */
    public static void reservateCarCode(String user_id, String delivery_address_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.RESERVATE_CAR_CODE);
        params.put("user_id", user_id);
        params.put("delivery_address_id", delivery_address_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 扫码
     * @param code_text	    String	是	二维码内容
     * @param listener
     */
    public static void scanCode(String code_text, AppRequestCallback<ScanCodeActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SCAN_CODE);
        params.put("code_text", code_text);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 绑定车牌
     * @param user_id	    String	是	用户id
     * @param car_no	    String	是	车牌号
     * @param mobile	    String	是	电话号码
     * @param movecar_id	    String	是	车牌唯一标识
     * @param listener
     */
    public static void bindCarCode(String user_id, String car_no, String mobile, String movecar_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BIND_CODE);
        params.put("user_id", user_id);
        params.put("car_no", car_no);
        params.put("mobile", mobile);
        params.put("movecar_id", movecar_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 查询是否可以领取车贴
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getCodeReservations(String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_IF_CAN_GET_CAR_CODE);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取自行免费领取次数
     * @param listener
     */
    public static void getFreeCnt(AppRequestCallback<GetFreeCntActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_FREE_CNT);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 购买车贴
     * @param user_id	    String	是	用户id
     * @param delivery_address_id	    String	是	地址id
     * @param buy_cnt	    String	是	购买数量
     * @param pay_type	    String	是	1支付宝2微信
     * @param listener
     */
    public static void buyCarCode(String user_id, String delivery_address_id, String buy_cnt, String pay_type, AppRequestCallback<BuyCarCodeActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BUY_CAR_CODE);
        params.put("user_id", user_id);
        params.put("delivery_address_id", delivery_address_id);
        params.put("buy_cnt", buy_cnt);
        params.put("pay_type", pay_type);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 私信和拨号
     * @param id	    String	是	id
     * @param userid	    String	是	用户id
     * @param listener
     */
    public static void privateCall(String id, String userid, AppRequestCallback<PrivateCallActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.PRIVATE_CALL);
        params.put("id", id);
        params.put("userid", userid);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * im订单支付成功推送
     * @param id	    String	是	id
     * @param listener
     */
    public static void mesPush(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.MES_PUSH);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 安卓消息推送
     * @param id	    String	是	id
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void androidMesPush(String id, String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ANDROID_MSG_PUSH);
        params.put("id", id);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 附近便民市场
     * @param longitude	    double	是	x点
     * @param latitude	    double	是	y点
     * @param listener
     */
    public static void getNearbyMarket(double longitude, double latitude, int page, AppRequestCallback<NobodyMarketActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_NEARBY_MARKET);
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取车贴价格
     * @param user_id	String	    是	用户id
     * @param listener
     */
    public static void getCarCodePrice(String user_id, AppRequestCallback<CarCodePriceActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_CODE_PRICE);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取车贴优惠金额
     * @param user_id	    String	是	用户id
     * @param count	        int	    是	购买数量
     * @param listener
     */
    public static void getCarCodeAmount(String user_id, int count, AppRequestCallback<CarCodeAmountActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_CODE_AMOUNT);
        params.put("user_id", user_id);
        params.put("count", count);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取附近停车场
     * @param longitude	    double	是	x点
     * @param latitude	    double	是	y点
     * @param listener
     */
    public static void getNearbyParkingLot(double longitude, double latitude, AppRequestCallback<ParkingLotDiscountActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_NEARBY_PARKINGLOT);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 通过停车场ID获取月租详情
     * @param id	    int	    是	停车场id
     * @param listener
     */
    public static void getParkingLotById(int id, AppRequestCallback<ParkingLotDiscountDetailActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PARKINGLOT_BYID);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /** 搜索停车场
     * id	    int	    否	停车场id
     * query_content	        String	是	内容
     * @param listener
     */
    public static void searchParkingLot(int id, String query_content, AppRequestCallback<ParkingLotDiscountActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SEARCH_PARKING_RENT);
        if(id > 0) {
            params.put("id", id);
        }
        params.put("query_content", query_content);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /** 获取购买的停车位
     * car_no_search	String	否	车牌号搜索
     * user_id	        int	    是	用户id
     * @param listener
     */
    public static void getPurchasedParkingLot(String car_no_search, int user_id, AppRequestCallback<ParkingBuyActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PURCHASED_PARKINGLOT);
        if(car_no_search!=null) {
            params.put("car_no_search", car_no_search);
        }
        params.put("user_id", user_id);
        params.put("page", 1);
        params.put("pageSize", 100);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取购买的停车位
     * @param user_id	    int	    是	用户id
     * @param listener
     */
    public static void getPurchasedParkingLotById(int user_id, AppRequestCallback<ParkingBuyUserActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PURCHASED_PARKINGLOT_BY_ID);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /** 相同停车场购买停车位，获取订单编号
     * car_no	            String	是	车牌号码
     * user_id	            int	    是	用户id
     * parkinglot_id	    int	    是	停车场id
     * month_num	        String	是	月租费金额
     * @param listener
     */
    public static void getParkingDiscountOrderNo(String car_no, int user_id, int parkinglot_id, String month_num, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PARKING_ORDERNO);
        params.put("car_no", car_no);
        params.put("user_id", user_id);
        params.put("parkinglot_id", parkinglot_id);
        params.put("month_num", month_num);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /** 支付签名
     * order_no	        String	是	订单号
     * user_id	        int	    是	用户id
     * app_type	        int	    是	订单类型 1 安卓app，3 问答，4 充值，5 vip
     * pay_type	        int	    是	支付类型  1 支付宝， 2 微信
     * deal_type	    int	    是	支付类型  1 新用户，2 续费
     * @param listener
     */
    public static void orderPay(String order_no, int user_id,int pay_type, int deal_type, AppRequestCallback<PaySignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ORDER_PAY);
        params.put("order_no", order_no);
        params.put("user_id", user_id);
        params.put("app_type", 1);// 订单类型 1 安卓app
        params.put("pay_type", pay_type);// 1支付宝；2微信
        params.put("deal_type", deal_type);// 1新用户，2续费
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * order_no  订单号
     * app_type  订单类型 1 安卓app，3 问答，4 充值，5 vip
     * pay_type  支付类型  1 支付宝， 2 微信
     * @param listener
     */
    public static void getParkingRentPaySign(String order_no,int pay_type, AppRequestCallback<PaySignActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PARKING_RENT_PAY_SIGN);
        params.put("order_no", order_no);
        params.put("app_type", 1);// 订单类型 1 安卓app
        params.put("pay_type", pay_type);// 1支付宝；2微信
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取金币获取规则
     * @param listener
     */
    public static void getGoldRules(AppRequestCallback<GoldRuleActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_GOLD_RULE_LIST);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取兑换记录
     * @param user_id	String	是	用户id
     * @param listener
     */
    public static void getRedemptionRecord(String user_id, int page, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_REDEMPTION_RECORD);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取已绑定车贴
     * @param user_id	String	是	用户id
     * @param listener
     */
    public static void getMyCarCode(String user_id, int page, AppRequestCallback<CarCodeListActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_CODE_LIST);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 解绑车贴
     * @param movecar_id	String	是	唯一标识/二维码
     * @param listener
     */
    public static void unbindCarSticker(String movecar_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UNBIND_MOVE_CAR_CODE);
        params.put("movecar_id", movecar_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 查看车贴信息
     * @param id	String	是	主键
     * @param listener
     */
    public static void getMoveCarInfo(String id, AppRequestCallback<CarCodeActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CAR_CODE_INFO);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 更新车贴绑定信息
     * @param movecar_id	    String	是	唯一标识/二维码
     * @param car_no	        String	是	车牌号
     * @param mobile	        String	是	联系电话
     * @param listener
     */
    public static void updateMoveCarInfo(String movecar_id, String car_no, String mobile, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UPDATE_MOVE_CAR_INFO);
        params.put("movecar_id", movecar_id);
        params.put("car_no", car_no);
        params.put("mobile", mobile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取金币兑换记录
     * @param user_id	    String	是	用户id
     * @param page	    int	    是	页数
     * @param listener
     */
    public static void getGoldShopRecords(String user_id, int page, AppRequestCallback<GoldShopRecordActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_GOLD_SHOP_LIST);
        params.put("user_id", user_id);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取可金币兑换商品
     * @param page	    int	    是	页数
     * @param listener
     */
    public static void getGoldGoods(int page, AppRequestCallback<GoldGoodsActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_GOLD_GOOD_LIST);
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取金币商品详情
     * @param id	    String	是	id
     * @param listener
     */
    public static void getGoldGoodDetail(String id, AppRequestCallback<CoinGoodActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_GOLD_GOOD_INFO);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 兑换商品
     * @param user_id	String	是	用户id
     * @param goods_id	    String	是	商品id
     * @param address_id	        String	是	地址id
     * @param listener
     */
    public static void exchangeGood(String user_id, String goods_id, String address_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.EXCHANGE_GOOD);
        params.put("user_id", user_id);
        params.put("goods_id", goods_id);
        params.put("address_id", address_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 加入我们
     * @param type	            Int	    是	类型
     * @param name	            String	是	合作伙伴名称
     * @param contact_name	    String	是	联系人
     * @param contact_tel	    String	是	联系电话
     * @param address	        String	是	地址
     * @param tel	            String	否	座机
     * @param remark	        String	否	备注
     * @param listener
     */
    public static void joinUs(int type, String name, String contact_name, String contact_tel, String address, String tel, String remark, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.JOIN_US);
        params.put("type", type);
        params.put("name", name);
        params.put("contact_name", contact_name);
        params.put("contact_tel", contact_tel);
        params.put("address", address);
        params.put("tel", tel);
        params.put("remark", remark);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取所有景点
     * @param name_search	    String	否	景点名搜索
     * @param x_point	    double	是	经度
     * @param y_point	        double	是	纬度
     * @param city_id	        int	否	景点城市
     * @param page	        int	是	页码
     * @param top_classify	        Int	否	一级分类
     * @param sec_classify	        Int	否	二级分类
     * @param listener
     */
    public static void getAllScene(String name_search, double x_point, double y_point, int city_id, int page, int top_classify, int sec_classify, AppRequestCallback<SceneActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ALL_SCENE);
        params.put("name_search", name_search);
        params.put("x_point", x_point);
        params.put("y_point", y_point);
        if(city_id>0) {
            params.put("city_id", city_id);
        }
        params.put("page", page);
        if(top_classify>0) {
            params.put("top_classify", top_classify);
        }
        if(sec_classify>0) {
            params.put("sec_classify", sec_classify);
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取热门景区
     * @param flag	        int	    是	标识：1热门、2国家5a' ,3全部
     * @param name_search	    String	否	景点名搜索
     * @param x_point	    double	是	经度
     * @param y_point	        double	是	纬度
     * @param city_name	        String	否	景点城市
     * @param page	        int	是	页码
     * @param top_classify	        Int	否	一级分类
     * @param sec_classify	        Int	否	二级分类
     * @param listener
     */
    public static void getPopScene(int flag, String name_search, double x_point, double y_point, String city_name, int page, int top_classify, int sec_classify, AppRequestCallback<SceneActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_POP_SCENE);
        params.put("flag", flag);
        params.put("name_search", name_search);
        params.put("x_point", x_point);
        params.put("y_point", y_point);
        params.put("city_name", city_name);
        params.put("page", page);
        if(top_classify > 0) {
            params.put("top_classify", top_classify);
        }
        if(sec_classify > 0) {
            params.put("sec_classify", sec_classify);
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 模糊搜索
     * @param flag	        int	    是	标识：1热门、2国家5a' ,3全部
     * @param name_search	    String	否	景点名搜索
     * @param x_point	    double	是	经度
     * @param y_point	        double	是	纬度
     * @param city_name	        String	否	景点城市
     * @param page	        int	是	页码
     * @param top_classify	        Int	否	一级分类
     * @param sec_classify	        Int	否	二级分类
     * @param listener
     */
    public static void getFuseScene(int flag, String name_search, double x_point, double y_point, String city_name, int page, int top_classify, int sec_classify, AppRequestCallback<SceneActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_FUSE_SCENE);
        params.put("flag", flag);
        params.put("name_search", name_search);
        params.put("x_point", x_point);
        params.put("y_point", y_point);
        params.put("city_name", city_name);
        params.put("page", page);
        if(top_classify > 0) {
            params.put("top_classify", top_classify);
        }
        if(sec_classify > 0) {
            params.put("sec_classify", sec_classify);
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取景点分类菜单
     * @param listener
     */
    public static void getSceneMenu(AppRequestCallback<MenuActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SCENE_MENU);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取景点分类菜单二级菜单
     * @param pid	    int	是	id
     * @param listener
     */
    public static void getSceneMenuSec(int pid, AppRequestCallback<MenuActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SCENE_MENU_SEC);
        params.put("pid", pid);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取城市区域
     * @param city_id	    int	    是	city_id
     * @param listener
     */
    public static void getCityArea(int city_id, AppRequestCallback<MenuActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CITY_AREA);
        params.put("city_id", city_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取景区信息
     * @param id	    int	    是	景区id
     * @param x_point	    double	是	经度
     * @param y_point	        double	是	纬度
     * @param listener
     */
    public static void getSceneDetail(int id, double x_point, double y_point, AppRequestCallback<SceneDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SCENE_DETAIL);
        params.put("id", id);
        params.put("x_point", x_point);
        params.put("y_point", y_point);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取笔记门票购买信息
     * @param notestyle_id	    int	    是	notestyle_id
     * @param listener
     */
    public static void getTicketBuyInfo(int notestyle_id, AppRequestCallback<TicketBuyInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_TICKET_BUY_INFO);
        params.put("notestyle_id", notestyle_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 绑定身份证
     * @param card_num	String	是	身份证号码
     * @param name	    String	是	绑定人名字
     * @param phone	    String	是	手机号
     * @param listener
     */
    public static void bindIdCard(String card_num, String name, String phone, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.BIND_ID_CARD);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        params.put("card_num", card_num);
        params.put("name", name);
        params.put("phone", phone);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 修改身份证
     * @param id	    int	    是	主键
     * @param card_num	String	是	身份证号码
     * @param name	    String	是	绑定人名字
     * @param phone	    String	是	手机号
     * @param listener
     */
    public static void updateIdCard(int id, String card_num, String name, String phone, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UPDATE_ID_CARD);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        params.put("id", id);
        params.put("card_num", card_num);
        params.put("name", name);
        params.put("phone", phone);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 查询自己身份证信息
     * @param listener
     */
    public static void getIdCardList(AppRequestCallback<IdCardActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_IDCARD_LIST);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        params.put("pageSize", 100);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取票版详情
     * @param id	    int	    是	主键
     * @param listener
     */
    public static void getNoteStyleDetail(int id, AppRequestCallback<NoteStyleActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_NOTESTYLE);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 添加订单
     * @param from	    int	    是	1笔记和景区搜索
     * @param total_price	double	是	总价格
     * @param ticket_num	int	是	订单数量
     * @param id_cards	    int	是	购物者身份证id
     * @param type	        String	是	笔记门票、票版门票
     * @param note_id	    int	是	note_id
     * @param noteStyle_id	        int	    是	notestyle_id
     * @param use_time	        String	    否	使用时间
     * @param sight_id	        int	    否	sight_id
     * @param listener
     */
    public static void addTicketOrder(int from, double total_price, int ticket_num, int id_cards, String type, int note_id, int noteStyle_id, String use_time, int sight_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_TICKET_ORDER);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        params.put("from", from);
        params.put("total_price", total_price);
        params.put("menu_price", total_price);
        params.put("ticket_num", ticket_num);
        params.put("ticket_ids", noteStyle_id);
        params.put("ticket_nums", ticket_num);
        params.put("id_cards", id_cards);
        params.put("type", type);
        params.put("note_id", note_id);
        params.put("use_time", use_time);
        params.put("sight_id", sight_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 订单详情
     * @param order_id	    int	    No	主键
     * @param listener
     */
    public static void getOrderDetail(int order_id, AppRequestCallback<OrderDetailActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ORDER_DETAIL);
        params.put("order_id", order_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 笔记详情
     * @param id	    int	    是	主键
     * @param listener
     */
    public static void getNoteDetail(int id, AppRequestCallback<NoteActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_NOTE_DETAIL);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 取消订单
     * @param order_no	    String	是	订单号
     * @param listener
     */
    public static void cancelOrder(String order_no, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.CANCEL_ORDER);
        params.put("order_no", order_no);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除已退订的订单
     * @param id	    int	是	主键
     * @param listener
     */
    public static void deletOrder(int id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DELETE_ORDER);
        params.put("id", id);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 添加人脸
     * @param file	    file	是	file
     * @param listener
     */
    public static void addFace(File file, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_FACE);
        params.putFile("face_file" , file);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取订单list
     * @param pay_status	    int	    是	小于0时不传即全部，传0待支付订单，传1已支付订单，传2 已退订订单
     * @param page	int	是	页码
     * @param listener
     */
    public static void getOrderList(int pay_status, int page, AppRequestCallback<OrderListActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ORDER_LIST);
        if(pay_status >= 0) {
            params.put("pay_status", pay_status);
        }
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        params.put("page", page);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 订单支付
     * @param order_no	    String	是	订单号
     * @param pay_type	    int	是	1支付宝，2微信，3余额
     * @param listener
     */
    public static void ticketOrderPay(String order_no, int pay_type, AppRequestCallback<TicketPayActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.TICKET_ORDER_PAY);
        params.put("order_no", order_no);
        params.put("pay_type", pay_type);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 退款原因说明
     * @param listener
     */
    public static void getRefundReason(AppRequestCallback<RefundReasonActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.REFUND_REASON);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 申请退款
     * @param order_no	    String	是	订单号
     * @param refund_des_id	    int	是	原因说明id
     * @param listener
     */
    public static void applyRefund(String order_no, int refund_des_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.APPLY_REFUND);
        params.put("order_no", order_no);
        params.put("refund_des_id", refund_des_id);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取全国城市
     * @param listener
     */
    public static void getAllCity(AppRequestCallback<CityActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_ALL_CITY);
        params.put("pageSize", 1000);
        params.put("page", 1);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 根据城市名获取id
     * @param name	    String	是	城市名
     * @param listener
     */
    public static void getIdByCityName(String name, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_CITY_ID);
        params.put("name", name);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取景区菜单
     * @param sight_id	    int	    是	景区id
     * @param listener
     */
    public static void getSightMenu(int sight_id, AppRequestCallback<SightMenuActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGHT_MENU);
        params.put("sight_id", sight_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取设施
     * @param sight_id	    int	    否	景区id，小于0时不传
     * @param type_code	    String	是	scenic景点，store商家，parkinglot停车场，food
     * @param listener
     */
    public static void getSightFacilities(String type_code, int sight_id, double longitude, double latitude, AppRequestCallback<SightFacilityActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGHT_FACILITIES);
        params.put("type_code", type_code);
        if(sight_id >= 0) {
            params.put("sight_id", sight_id);
        }
        if(LocalUserModelDao.queryModel() != null) {
            params.put("district_id", LocalUserModelDao.queryModel().getCityId());
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pageSize", 100);
        params.put("page", 1);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取景点详情
     * @param id	    int	    是	主键
     * @param listener
     */
    public static void getSightPointDetail(int id, AppRequestCallback<ScenicSpotActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGHT_DETAIL);
        params.put("facility_id", id);
        params.put("type_code", "scenic");
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取景区玩法
     * @param sight_id	    int	    是	景区id
     * @param listener
     */
    public static void getPlayRule(int sight_id, AppRequestCallback<PlayRuleActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PLAY_RULE);
        params.put("sight_id", sight_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取停车场信息（停车场编号作为id传入）
     * @param facility_id	    int	    是	停车场id
     * @param listener
     */
    public static void getSightParkingLot(int facility_id, AppRequestCallback<SightParkingActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGHT_DETAIL);
        params.put("facility_id", facility_id);
        params.put("type_code", "parkinglot");
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 查看商铺信息
     * @param facility_id	    int	    是	设施id
     * @param type_code	    String	是	scenic景点，store商家，parkinglot停车场，food
     * @param listener
     */
    public static void getSightStore(int facility_id, String type_code, AppRequestCallback<SightStoreActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_SIGHT_DETAIL);
        params.put("facility_id", facility_id);
        params.put("type_code", type_code);
        AppHttpUtil.getInstance().post(params,listener);
    }

    public static void getGuideMenu(int cityId, AppRequestCallback<GuideMenuActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_GUIDE_MENU);
        params.put("district_id", cityId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    public static void getSearchMenu(AppRequestCallback<SearchMenuActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SEARCH_MENU);
        params.put("nav_name", "");
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取实名认证信息
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getVerifiedInfoById(String user_id, AppRequestCallback<VerifiedInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_VERIFIED_INFO_BY_ID);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 是否已有人脸绑定
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void checkHasFaceById(String user_id, AppRequestCallback<HasFaceActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.CHECK_USER_HAS_FACE);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 实名认证
     * @param frontFile	    file    是	正面
     * @param backFile	    file    是	反面
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void verified(File frontFile, File backFile, String user_id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.VERIFIED);
        params.putMultiFile("frontFile" , frontFile);
        params.putMultiFile("backFile" , backFile);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取用户实名认证信息
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getVerifiedInfo(String user_id, AppRequestCallback<VerifiedUserInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.USER_REAL_INFO);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 驾驶证扫描后查询list
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getDrivingLicenseWithId(String user_id, AppRequestCallback<DrivingLicensesActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.PECCANCY_LIST_BY_ID);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 驾驶证扫描查询驾驶证信息
     * @param frontFile	    file    是	驾驶证正面照片
     * @param listener
     */
    public static void getPeccancyByFile(File frontFile, AppRequestCallback<PeccancyInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_PECCANCY_INFO_BY_FILE);
        params.putFile("frontFile" , frontFile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 上传违章代缴信息
     * @param user_id	    String	是	用户id
     * @param car_num	    String	是	车牌号码
     * @param engineno	    String	是	发动机
     * @param lstype	    String	是	车辆识别代码
     * @param frameno	    String	是	车架号
     * @param file	    file	是	驾驶证正面照片
     * @param listener
     */
    public static void uploadPeccancy(String user_id, String car_num, String engineno, String lstype, String frameno, File file, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_PECCANCY);
        params.put("user_id", user_id);
        params.put("car_num", car_num);
        params.put("engineno" , engineno);
        params.put("lstype" , lstype);
        params.put("frameno" , frameno);
        params.putFile("file" , file);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 编辑车辆
     * @param id	    String	是	车辆主键
     * @param car_num	    String	是	车牌号码
     * @param user_id	    String	是	用户id
     * @param engineno	    String	是	发动机
     * @param frameno	    String	是	车架号
     * @param lstype	    String	是	车辆识别代码
     * @param listener
     */
    public static void updateReccancy(String id, String car_num, String user_id, String engineno, String frameno, String lstype, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.UPDATE_PECCANCY);
        params.put("id", id);
        params.put("car_num", car_num);
        params.put("user_id", user_id);
        params.put("engineno" , engineno);
        params.put("frameno" , frameno);
        params.put("lstype" , lstype);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除车辆
     * @param id	    String	是	id
     * @param listener
     */
    public static void delReccancy(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DEL_PECCANCY);
        params.put("id", id);
        AppHttpUtil.getInstance().get(params,listener);
    }

    /**
     * 获取驾驶证信息
     * @param user_id	    String	是	用户id
     * @param listener
     */
    public static void getDriverInfoById(String user_id, AppRequestCallback<DriverInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_DRIVER_INFO);
        params.put("user_id", user_id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 查询驾驶证信息
     * @param frontFile	    file	是	正面
     * @param listener
     */
    public static void getDriverLicenseInfo(File frontFile, AppRequestCallback<DriverLicenseInfoActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_DRIVER_LICENSE_INFO);
        params.putFile("frontFile" , frontFile);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 添加驾驶证信息
     * @param file	    File	是	驾驶证
     * @param user_id	String	是	用户id
     * @param driver_num	String	是	驾驶证号
     * @param validity_time	String	是	有效期
     * @param driver_type	String	是	准驾车型
     * @param start_time	String	是	初次领证日期
     * @param end_time	String	是	有效起始日期
     * @param address	String	是	地址
     * @param name	String	是	姓名
     * @param nationality	String	是	国籍
     * @param birth	String	是	出生日期
     * @param sex	    String	    是	性别 1 男 2女
     * @param first_time	    String	是	有效期
     * @param listener
     */
    public static void addDriver(File file, String user_id, String driver_num, String validity_time, String driver_type, String start_time, String end_time, String address, String name, String nationality, String birth, String sex, String first_time, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.ADD_DRIVER);
        params.putFile("file" , file);
        params.put("user_id", user_id);
        params.put("driver_num" , driver_num);
        params.put("validity_time" , validity_time);
        params.put("driver_type" , driver_type);
        params.put("start_time" , start_time);
        params.put("end_time" , end_time);
        params.put("address" , address);
        params.put("name" , name);
        params.put("nationality" , nationality);
        params.put("birth" , birth);
        params.put("sex" , sex);
        params.put("first_time" , first_time);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 删除驾驶证信息
     * @param id	String	是	id
     * @param listener
     */
    public static void delDriver(String id, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.DEL_DRIVER);
        params.put("id", id);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 全局搜索
     * @param name_search	String	是	搜索名称
     * @param flag	int	    是	0跳转搜索详情页 1景区、2商家、3美食、4攻略、5笔记(其他与2搜索出来的结果重叠)
     * @param page	int	    否	页数
     * @param listener
     */
    public static void overAllSearch(String name_search, int flag, int page, AppRequestCallback<OverAllSearchActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.SEARCH_ALL);
        params.put("name_search", name_search);
        params.put("flag", flag);
        params.put("page", page);
        params.put("pageSize", 100);
        if(LocalUserModelDao.queryModel() != null) {
            params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        }
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 获取首页入口
     * @param cityId	    int	否	区域id
     * @param listener
     */
    public static void getMainMenu(int cityId, AppRequestCallback<MainMenuActModel> listener) {
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.GET_MAIN_MENU);
        params.put("district_id", cityId);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 开始录入人脸
     * @param listener
     */
    public static void startCollectFace(AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.STRAT_FACE);
        params.put("user_id", LocalUserModelDao.queryModel().getUser_id());
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 添加人脸
     * @param files	List<file>	    是	图片数组
     * @param action_type	 int	    否	方向 上 0               左 1           右 2
     * @param sno	    String	    否	请求批次号
     * @param listener
     */
    public static void collectFace(List<SDMultiFile> files, int action_type, String sno, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.COLLECT_FACE);
        params.setDataMultiFile(files);
        params.put("action_type", action_type);
        params.put("sno", sno);
        params.put("f", 2);
        AppHttpUtil.getInstance().post(params,listener);
    }

    /**
     * 结束录入人脸
     * @param listener
     */
    public static void endCollectFace(String sno, AppRequestCallback<BaseActModel> listener){
        AppRequestParams params = new AppRequestParams();
        params.setUrl(Urls.END_FACE);
        params.put("sno", sno);
        AppHttpUtil.getInstance().post(params,listener);
    }
}

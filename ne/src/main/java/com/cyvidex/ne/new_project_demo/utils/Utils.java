/*
 * Small static helpers: item naming, phone number checks, click throttling, a once-per-day login
 * check and starting phone calls. The daily login check keeps its state in the single record read
 * and written through TodayFirstLoginDao. The click check shares one static timestamp across all
 * callers.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.cyvidex.ne.new_project_demo.dao.TodayFirstLoginDao;
import com.cyvidex.ne.new_project_demo.model.TodayFirstLoginModel;

import java.util.Calendar;

public class Utils {
	/**
	 * Joins the position and index with an underscore. Only indexes 0 to 8 are used; any other
	 * index falls back to 0, so (3, 5) gives "3_5" and (3, 9) gives "3_0".
	 */
	public static String getNameByPosition(int itemPosition, int index) {
		String name = itemPosition + "_0";
		switch (index) {
		case 0:
			name = itemPosition + "_0";
			break;
		case 1:
			name = itemPosition + "_1";
			break;
		case 2:
			name = itemPosition + "_2";
			break;
		case 3:
			name = itemPosition + "_3";
			break;
		case 4:
			name = itemPosition + "_4";
			break;
		case 5:
			name = itemPosition + "_5";
			break;
		case 6:
			name = itemPosition + "_6";
			break;
		case 7:
			name = itemPosition + "_7";
			break;
		case 8:
			name = itemPosition + "_8";
			break;
		}
		return name;
	}

	/**
	 * 验证手机格式（11位数字）
	 */
	public static boolean isPhone(Context mContext, String mobiles) {

		boolean flag = false;

		// Null or empty input returns false before the regex runs.
		if (!TextUtils.isEmpty(mobiles)) {
			// Accepts exactly 11 ASCII digits and nothing else: "12345678901" passes,
			// "+8612345678901" fails. The context is not used.
			String telRegex = "^[0-9]{11}$";

			flag = mobiles.matches(telRegex);

		} else {
			flag = false;
		}

		return flag;
	}

	public static synchronized boolean isFastClick() {
		boolean flag = false;
		long time = System.currentTimeMillis();
		// Returns true if less than 500 ms have passed since the last accepted click. A rejected
		// click does not move the timestamp, so the window counts from the last accepted one. The
		// first call sees 0 and returns false.
		if (time - lastClickTime < 500) {
			flag = true;
		} else {
			lastClickTime = time;
			flag = false;
		}
		return flag;
	}

	/**
	 * Shared by every caller; the synchronized method guards reads and writes.
	 */
	private static long lastClickTime;

	/**
	 * Returns true on the first call of each calendar day in the default time zone, and records
	 * that time. With no stored record, a new one is inserted and the result is true.
	 */
	public static boolean isTodaysFirstLogin() {
		boolean isTodaysFirstLogin = false;
		//从数据库读取信息
		TodayFirstLoginModel user_login = TodayFirstLoginDao.queryModel();
		//如果数据为空,插入一条信息,且为登录
		if (user_login == null) {
			isTodaysFirstLogin = true;

			TodayFirstLoginModel tflm = new TodayFirstLoginModel();
			tflm.setLogin_time(System.currentTimeMillis());
			TodayFirstLoginDao.insertModel(tflm);

			//如果有登录过,判断当前登录是否和上次登录同一天,若不是同一天则为登录
		} else {
			//获取上次登录时间
			long lastLoginTime = user_login.getLogin_time();
			Calendar calendar_lastLogin = Calendar.getInstance();
			// DATE and DAY_OF_MONTH are the same Calendar field, so the day values compare
			// correctly.
			calendar_lastLogin.setTimeInMillis(lastLoginTime);
			//获取上次登录年份
			int lastLoginYear = calendar_lastLogin.get(Calendar.YEAR);
			//获取上次登录月份
			int lastLoginMonth = calendar_lastLogin.get(Calendar.MONTH)
					+ 1;
			//获取上次登录天数
			int lastLoginDay = calendar_lastLogin.get(Calendar.DATE);

			//获取当前时间
			long currentTime = System.currentTimeMillis();
			Calendar calendar_current = Calendar.getInstance();
			calendar_current.setTimeInMillis(currentTime);
			//获取现在年份
			int currentYear = calendar_current.get(Calendar.YEAR);
			//获取现在月份
			int currentMonth = calendar_current.get(Calendar.MONTH) + 1;
			//获取现在天数
			int currentDay = calendar_current.get(Calendar.DAY_OF_MONTH);

			//判断日期有没有发生变化,若变化则为每日首次登录
			if (lastLoginYear != currentYear
					|| lastLoginMonth != currentMonth
					|| lastLoginDay != currentDay) {
				// A last login at 23:50 on the 5th and a call at 00:10 on the 6th differ in day,
				// so this counts as a new day even though only 20 minutes passed.
				isTodaysFirstLogin = true;
				user_login.setLogin_time(System.currentTimeMillis());
				// Saves the updated time through the same insert call used for a new record.
				TodayFirstLoginDao.insertModel(user_login);
			} else {
				isTodaysFirstLogin = false;
			}
		}
		return isTodaysFirstLogin;
	}

	/**
	 * 跳转到拨打电话界面
	 * phoneNum 要拨打的电话号码
	 */
	public static void callPhone(Context context,String phoneNum){
		// ACTION_DIAL only opens the dialer with the number filled in, so no permission is needed.
		Intent intent=new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNum);
		intent.setData(data);
		context.startActivity(intent);
	}

	/**
	 * 直接拨打电话(需要权限)
	 * phoneNum 要拨打的电话号码
	 */
	public static void callPhoneNow(Context context,String phoneNum){
		Intent intent=new Intent(Intent.ACTION_CALL);
		Uri data = Uri.parse("tel:" + phoneNum);
		intent.setData(data);
		// Starts the call only if CALL_PHONE is granted; otherwise the method returns silently
		// without asking for it.
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
			context.startActivity(intent);
		}
	}
}

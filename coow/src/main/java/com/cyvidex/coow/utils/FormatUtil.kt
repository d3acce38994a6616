/*
 * Checks mobile numbers, email addresses and ID numbers against regular expressions, and masks the
 * middle of mobile and ID numbers for display.
 */
package com.cyvidex.coow.utils

import java.util.Locale
import java.util.regex.Pattern

/**
 * 格式转换类
 */
object FormatUtil {
    /**
     * 判断手机格式是否正确
     */
    fun isMobile(mobile: String?): Boolean {
        // Only 11-character strings reach the pattern, which also requires digits and one of the
        // listed prefixes.
        if (mobile.isNullOrEmpty() || mobile!!.length != 11) {
            return false
        }
        val regex = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$"
        val p = Pattern.compile(regex)
        val m = p.matcher(mobile)
        return m.matches()
    }

    /**
     * 隐藏手机号1xxxxxxxxxx--->1xxxx...xxxx
     */
    fun hideMobile(mobile: String?): String {
        if (mobile.isNullOrEmpty()) return ""
        if (mobile!!.length < 11) return mobile
        val mobileBuilder = StringBuilder(mobile)
        // Replaces characters at indices 3 to 6, so 13812345678 becomes 138****5678.
        mobileBuilder.replace(3, 7, "****")
        return mobileBuilder.toString()
    }

    /**
     * 隐藏用户身份证号码
     */
    fun hideIdCard(idNum: String?): String {
        if (idNum.isNullOrEmpty()) {
            return ""
        }
        if (idNum!!.length < 14) return idNum
        val idCardBuilder = StringBuilder(idNum)
        // Ten characters at indices 4 to 13 collapse into four asterisks, so an 18-character ID
        // keeps its first and last four and shrinks to 12.
        idCardBuilder.replace(4, 14, "****")
        return idCardBuilder.toString()
    }

    /**
     * 判断是否是email
     */
    fun isEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }
        val regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val p = Pattern.compile(regex)
        val m = p.matcher(email!!)
        return m.matches()
    }

    /**
     * 验证用户身份证号是否合法
     */
    fun isIdNum(idNum: String?): Boolean {
        if (idNum.isNullOrEmpty()) {
            return false
        }

        // Uppercasing lets a trailing lowercase x match; only the length and character pattern are
        // tested, not a checksum.
        val id = idNum!!.uppercase(Locale.ROOT)
        /*
         * 18位身份证最后字母1位若为X，则为大写 15位身份证不可能存在X 对18位身份证号码进行验证，可以进行拓展
         */
        val regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"
        val p = Pattern.compile(regex)
        val m = p.matcher(id)
        return m.matches()
    }
}

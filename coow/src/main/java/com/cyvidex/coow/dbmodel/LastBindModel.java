/*
 * Caches a single resident binding (ID card number, mobile, name) in a Sugar ORM table and reads
 * it back through static helpers that look only at the first stored row. Each helper returns ""
 * when the table is empty or the field is blank. The instance getters and setters also turn null
 * into "", so no path here hands a null string to callers.
 */
package com.cyvidex.coow.dbmodel;

import android.text.TextUtils;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

/**
 *   描述：暂存绑定住户信息
 */
@Table
public class LastBindModel {
    private String idCardNo;
    private String mobile;
    private String name;

    public static String getIDCard(){
        // Only the first row is consulted; any further rows are ignored.
        LastBindModel result = SugarRecord.first(LastBindModel.class);
        if (result==null || TextUtils.isEmpty(result.getIdCardNo())){
            return "";
        }
        return result.getIdCardNo();
    }

    public static String getMoblie(){
        LastBindModel result = SugarRecord.first(LastBindModel.class);
        if (result==null || TextUtils.isEmpty(result.getMobile())){
            return "";
        }
        return result.getMobile();
    }

    public static String getNames(){
        LastBindModel result = SugarRecord.first(LastBindModel.class);
        if (result==null || TextUtils.isEmpty(result.getName())){
            return "";
        }
        return result.getName();
    }

    public String getIdCardNo() {
        // Because the getters map null to "", the isEmpty checks in the static helpers only need
        // to catch empty values.
        return idCardNo==null?"":idCardNo;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo==null?"":idCardNo;
    }

    public void setMobile(String mobile) {
        this.mobile =  mobile==null?"":mobile;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }
}

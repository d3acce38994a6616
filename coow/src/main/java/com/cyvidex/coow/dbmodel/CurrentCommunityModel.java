/*
 * Stores the current community and the resident details confirmed for it as a Sugar ORM table, and
 * reads them back through static getters. Each static getter calls SugarRecord.first and takes one
 * field from that row, so when several rows are stored only the first one is read. The instance
 * getters and setters are plain column accessors that the static getters go through.
 */
package com.cyvidex.coow.dbmodel;

import android.text.TextUtils;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

/**
 * 描述：全局保存当前小区的一些相关信息
 */
@Table
public class CurrentCommunityModel {
    /**
     * 小区名称
     */
    private String   community_name;
    /**
     * 合作商id
     */
    private String ic_partner_id;
    /**
     * 是否默认小区
     */
    private String is_default;
    /**
     * 认证成功后居民id
     */
    private String   resident_id;
    /**
     * 认证成功后居民姓名
     */
    private String   resident_name;
    /**
     * 认证成功后居民手机
     */
    private String   resident_phone;


    /**
     * Each static getter reads the table again. It returns an empty string when there is no record
     * or the value is empty.
     */
    public static String getCommunityName() {
        CurrentCommunityModel result = SugarRecord.first(CurrentCommunityModel.class);
        // TextUtils.isEmpty is true for both null and an empty string, so a stored null name also
        // comes back as "".
        if (result == null || TextUtils.isEmpty(result.getCommunity_name())) {
            return "";
        }
        return result.getCommunity_name();
    }

    /**
     * This one checks only whether a record exists. A stored record with a null or empty partner
     * id returns that value unchanged, so the result can be null.
     */
    public static String getIcPartnerId() {
        CurrentCommunityModel result = SugarRecord.first(CurrentCommunityModel.class);
        if (result != null) {
            return result.getIc_partner_id();
        }
        return "";
    }

    public static String getResidentId() {
        // Follows the same pattern as getCommunityName, so a missing row and a null or empty
        // resident id both give "" and callers never see null here.
        CurrentCommunityModel result = SugarRecord.first(CurrentCommunityModel.class);
        if (result == null || TextUtils.isEmpty(result.getResident_id())) {
            return "";
        }
        return result.getResident_id();
    }

    public static String getResidentName() {
        CurrentCommunityModel result = SugarRecord.first(CurrentCommunityModel.class);
        if (result == null || TextUtils.isEmpty(result.getResident_name())) {
            return "";
        }
        return result.getResident_name();
    }

    public static String getResidentPhone() {
        // Each call queries again, so reading the name, id and phone one after another costs three
        // separate lookups of the first row.
        CurrentCommunityModel result = SugarRecord.first(CurrentCommunityModel.class);
        if (result == null || TextUtils.isEmpty(result.getResident_phone())) {
            return "";
        }
        return result.getResident_phone();
    }


    public String getCommunity_name() {
        return community_name;
    }

    public String getIc_partner_id() {
        return ic_partner_id;
    }

    /**
     * is_default has no static reader, so it is read only from a row already loaded.
     */
    public String getIs_default() {
        return is_default;
    }

    public String getResident_id() {
        return resident_id;
    }

    public String getResident_name() {
        return resident_name;
    }

    public String getResident_phone() {
        return resident_phone;
    }

    /**
     * Setters keep values as given, null included; only the static getters map null to an empty
     * string, and getIcPartnerId does not.
     */
    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setIc_partner_id(String ic_partner_id) {
        this.ic_partner_id = ic_partner_id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public void setResident_name(String resident_name) {
        this.resident_name = resident_name;
    }

    public void setResident_phone(String resident_phone) {
        this.resident_phone = resident_phone;
    }
}

/*
 * Reads the locally stored house address rows through Sugar ORM's static listAll and findAll, and
 * returns them in several forms: the whole table, only the addresses, address plus relation label,
 * or only the rows whose yfzgz equals "房主". Each list helper loads the full table again on every
 * call. When nothing is stored it returns a new empty ArrayList instead of null, so callers can
 * iterate without a check. isHouseOwner applies the same owner test but returns a boolean and
 * stops at the first match.
 */
package com.cyvidex.coow.dbmodel;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：物业小区地址列表
 */
@Table
public class CurrentCommodityHouseModel {

    /**
     * 小区地址
     */
    private String address;
    /**
     * 小区地址ID
     */
    private String address_id;
    /**
     * 业主或家庭关系
     */
    private String yfzgz;

    /**
     * Returns every stored row in the order listAll gives. An empty or null result becomes a new,
     * mutable empty list.
     */
    public static List<CurrentCommodityHouseModel> getHouseList() {
        List<CurrentCommodityHouseModel> result = SugarRecord.listAll(CurrentCommodityHouseModel.class);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * Produces one entry per row, in table order. Duplicate or null addresses are copied through
     * as they are.
     */
    public static List<String> getHouseNameList() {
        List<CurrentCommodityHouseModel> result = SugarRecord.listAll(CurrentCommodityHouseModel.class);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> resultList = new ArrayList<>();
        for (CurrentCommodityHouseModel model : result) {

            resultList.add(model.getAddress());
        }

        return resultList;
    }

    /**
     * Keeps only rows whose relation is exactly "房主" and joins the address and relation with a
     * single space. For example, address "Block 1" becomes "Block 1 房主".
     */
    public static List<String> getHouseNamegxList() {
        List<CurrentCommodityHouseModel> result = SugarRecord.listAll(CurrentCommodityHouseModel.class);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> resultList = new ArrayList<>();
        for (CurrentCommodityHouseModel model : result) {
            if ("房主".equals(model.getYfzgz())) {

                resultList.add(model.getAddress() + " " + model.getYfzgz());
            }
        }

        return resultList;
    }

    /**
     * 获取房屋租凭的list
     */
    public static List<CurrentCommodityHouseModel> getHouseNewNameList(){
        List<CurrentCommodityHouseModel> result = SugarRecord.listAll(CurrentCommodityHouseModel.class);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }

        List<CurrentCommodityHouseModel> resultList = new ArrayList<>();
        for (CurrentCommodityHouseModel model : result) {
            // 加入业主可租凭的房屋
            if ("房主".equals(model.getYfzgz())){
                resultList.add(model);
            }

        }

        return resultList;

    }

    /**
     * 获取用户所有房屋的list
     */
    public static List<CurrentCommodityHouseModel> getHouseallNameList() {
        // Returns the same content as getHouseList: the full table, or an empty list.
        List<CurrentCommodityHouseModel> result = SugarRecord.listAll(CurrentCommodityHouseModel.class);
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }

        return result;
    }

    public static boolean isHouseOwner() {
        // findAll yields an iterator rather than a list, so the loop can stop at the first owner
        // row. An empty table falls through to false.
        Iterator<CurrentCommodityHouseModel> iterator = SugarRecord.findAll(CurrentCommodityHouseModel.class);
        while (iterator.hasNext()) {
            CurrentCommodityHouseModel model = iterator.next();
            if ("房主".equals(model.yfzgz)) {
                return true;
            }
        }
        return false;
    }


    public String getAddress() {
        return address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getYfzgz() {
        return yfzgz;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setYfzgz(String yfzgz) {
        this.yfzgz = yfzgz;
    }
}

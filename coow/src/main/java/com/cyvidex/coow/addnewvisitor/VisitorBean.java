/*
 * Holds one visitor's details and can be passed between screens as a serializable intent extra.
 * Each String getter returns "" in place of null, and each String setter stores "" when given
 * null. Callers reading through getters therefore never see null, even for fields never set. The
 * int fields default to 0 when unset. toString reads the raw fields, not the getters, so it can
 * print null for strings that were never set.
 */
package com.cyvidex.coow.addnewvisitor;

import java.io.Serializable;

/**
 * 来访人员信息
 */
public class VisitorBean implements Serializable {

    /**
     * These names and types make up the serialized form, so renaming or retyping one changes what
     * is passed between screens.
     */
    private String createTime;
    private String idType;
    private String idCard;
    private String carNum;
    private int id;
    private String name;
    private int schoolId;
    private String sex;
    private String tel;
    private String isEntourage;
    private int userId;

    /**
     * An unset or null carNum reads as "". The other String getters follow the same rule.
     */
    public String getCarNum() {
        return carNum == null ? "" : carNum;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIdType() {
        return idType == null ? "" : idType;
    }

    public String getIsEntourage() {
        return isEntourage == null ? "" : isEntourage;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * int fields have no null case; an unset id, schoolId or userId reads as 0.
     */
    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Storing "" for null means a value passed through a setter is never null, whereas a field
     * never set stays null.
     */
    public void setCarNum(String carNum) {
        this.carNum = carNum == null ? "" : carNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard == null ? "" : idCard;
    }

    public void setIdType(String idType) {
        this.idType = idType == null ? "" : idType;
    }

    public void setIsEntourage(String isEntourage) {
        this.isEntourage = isEntourage == null ? "" : isEntourage;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? "" : tel;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * This uses the fields directly, so an unset name prints as name='null' rather than the "" its
     * getter returns.
     */
    @Override
    public String toString() {
        return "VisitorBean{" +
                "createTime='" + createTime + '\'' +
                ", idType='" + idType + '\'' +
                ", idCard='" + idCard + '\'' +
                ", carNum='" + carNum + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", schoolId=" + schoolId +
                ", sex='" + sex + '\'' +
                ", tel='" + tel + '\'' +
                ", isEntourage='" + isEntourage + '\'' +
                ", userId=" + userId +
                '}';
    }
}

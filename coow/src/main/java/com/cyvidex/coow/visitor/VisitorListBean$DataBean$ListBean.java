/*
 * Holds one visitor record from the list response as a Serializable bean whose string getters
 * never return null. A null cid, name, sex, startTime or tel reads as "". A null type or
 * visitPurpose reads as "0", which the adapter parses as an integer. Every string setter stores ""
 * when passed null.
 */
package com.cyvidex.coow.visitor;

import java.io.Serializable;

public class VisitorListBean$DataBean$ListBean implements Serializable {
    private String cid;
    /**
     * Shown by the adapter with the hour suffix.
     */
    private int duration;
    private String name;
    private String sex;
    private String startTime;
    private String tel;
    private String type;
    private String visitPurpose;

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    /**
     * "0" comes back only while the field is null, because setType(null) stores "" and that is
     * returned as "".
     */
    public String getType() {
        return type == null ? "0" : type;
    }

    public String getVisitPurpose() {
        return visitPurpose == null ? "0" : visitPurpose;
    }

    public void setCid(String cid) {
        this.cid = cid == null ? "" : cid;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? "" : tel;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose == null ? "" : visitPurpose;
    }
}

/*
 * Holds five string values of an add-code result. Each getter returns an empty string for a null
 * field and each setter stores null as an empty string, so reads through these methods never yield
 * null.
 */
package com.cyvidex.coow.model;

public class AddCodeResultBean {

    private String applyId;
    private String createBy;
    private String name;
    private String phone;
    /**
     * Temperature status is free text here; no set of allowed values is enforced.
     */
    private String temperatureStatus;

    public String getApplyId() {
        return applyId == null ? "" : applyId;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getTemperatureStatus() {
        return temperatureStatus == null ? "" : temperatureStatus;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId == null ? "" : applyId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? "" : createBy;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setTemperatureStatus(String temperatureStatus) {
        this.temperatureStatus = temperatureStatus == null ? "" : temperatureStatus;
    }
}

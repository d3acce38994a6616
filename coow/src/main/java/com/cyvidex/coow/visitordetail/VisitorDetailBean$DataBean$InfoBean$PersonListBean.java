/*
 * Holds one accompanying person of a visit as strings: car number, id card, id type, entourage
 * flag, name, sex and phone. It keeps them free of null for readers: every getter returns "" where
 * the field is null, and every setter stores "" in place of null.
 */
package com.cyvidex.coow.visitordetail;

import java.io.Serializable;

public class VisitorDetailBean$DataBean$InfoBean$PersonListBean implements Serializable {

    /**
     * A field can still be null when it is assigned without its setter, so each getter checks
     * again rather than relying on the setters.
     */
    private String carNum;
    private String idCard;
    private String idType;
    private String isEntourage;
    private String name;
    private String sex;
    private String tel;

    /**
     * Callers such as VisitorDetailAdapter rely on this to pass values to setText without null
     * checks.
     */
    public String getCarNum() {
        return carNum == null ? "" : carNum;
    }

    public void setCarNum(String carNum) {
        if (carNum == null) {
            carNum = "";
        }
        this.carNum = carNum;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        if (idCard == null) {
            idCard = "";
        }
        this.idCard = idCard;
    }

    public String getIdType() {
        return idType == null ? "" : idType;
    }

    public void setIdType(String idType) {
        if (idType == null) {
            idType = "";
        }
        this.idType = idType;
    }

    public String getIsEntourage() {
        return isEntourage == null ? "" : isEntourage;
    }

    public void setIsEntourage(String isEntourage) {
        if (isEntourage == null) {
            isEntourage = "";
        }
        this.isEntourage = isEntourage;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    /**
     * The adapter treats "0" as one value and every other string, "" included, as the other.
     */
    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        if (sex == null) {
            sex = "";
        }
        this.sex = sex;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        if (tel == null) {
            tel = "";
        }
        this.tel = tel;
    }
}

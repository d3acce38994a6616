/*
 * Holds five string details of an address: the address text, its id, a time, a race value and a
 * house image. Getters return "" for null and setters store null as "".
 */
package com.cyvidex.coow.model;

public class AddressInfoBean {

    private String address;
    private String race;
    private String addressId;
    private String time;
    private String houseImg;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    /**
     * houseImg is a string reference to an image; nothing is loaded here.
     */
    public String getHouseImg() {
        return houseImg == null ? "" : houseImg;
    }

    public String getRace() {
        return race == null ? "" : race;
    }

    /**
     * time is kept as a string; no date format is enforced.
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId == null ? "" : addressId;
    }

    public void setHouseImg(String houseImg) {
        this.houseImg = houseImg == null ? "" : houseImg;
    }

    public void setRace(String race) {
        this.race = race == null ? "" : race;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    /**
     * Prints the raw fields, so a field that was never set shows as null even though its getter
     * returns "".
     */
    @Override
    public String toString() {
        return "AddressInfoBean{" +
                "address='" + address + '\'' +
                ", addressId='" + addressId + '\'' +
                ", time='" + time + '\'' +
                ", race='" + race + '\'' +
                ", houseImg='" + houseImg + '\'' +
                '}';
    }
}

/*
 * Holds the string values of an add-renting request: address, owner and renter resident ids,
 * partner id, contract image and two lease dates. Every getter returns "" for a null field and
 * every setter stores null as "", so reads through these methods never give null.
 */
package com.cyvidex.coow.model;

public class AddRentingBean {

    private String addressId;
    private String ownerResidentId;
    /**
     * preLeaseDate and leaseDate are plain strings; no date format or ordering between them is
     * enforced.
     */
    private String preLeaseDate;
    private String partnerId;
    /**
     * The contract image is referenced by a string, not held as file data.
     */
    private String leaseContractImg;
    private String leaseDate;
    private String residentId;

    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    public String getLeaseContractImg() {
        return leaseContractImg == null ? "" : leaseContractImg;
    }

    public String getLeaseDate() {
        return leaseDate == null ? "" : leaseDate;
    }

    public String getOwnerResidentId() {
        return ownerResidentId == null ? "" : ownerResidentId;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public String getPreLeaseDate() {
        return preLeaseDate == null ? "" : preLeaseDate;
    }

    public String getResidentId() {
        return residentId == null ? "" : residentId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId == null ? "" : addressId;
    }

    public void setLeaseContractImg(String leaseContractImg) {
        this.leaseContractImg = leaseContractImg == null ? "" : leaseContractImg;
    }

    public void setLeaseDate(String leaseDate) {
        this.leaseDate = leaseDate == null ? "" : leaseDate;
    }

    public void setOwnerResidentId(String ownerResidentId) {
        this.ownerResidentId = ownerResidentId == null ? "" : ownerResidentId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId == null ? "" : partnerId;
    }

    public void setPreLeaseDate(String preLeaseDate) {
        this.preLeaseDate = preLeaseDate == null ? "" : preLeaseDate;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId == null ? "" : residentId;
    }
}

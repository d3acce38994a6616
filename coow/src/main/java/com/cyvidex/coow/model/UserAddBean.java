/*
 * Collects the fields of one user to add, including a list of HouseInfoAddress entries. The class
 * extends no base class and implements no interface. Every String getter returns "" in place of
 * null, and every String setter stores "" when given null, so a caller building this object can
 * read any field without a null check. The house list follows the same rule on read only:
 * getHouseInfoList() gives an empty list when none was set, but setHouseInfoList keeps whatever it
 * is given, null included.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

//用户添加
public class UserAddBean {

    /**
     * cardAddress : string
     * houseInfoList : [{"addressId":"string","leaseContractImg":"string","leaseDate":"string","yfzgx":"string"}]
     * idCard : string
     * idCardImg : string
     * leaseContractImg : string
     * leaseDate : string
     * name : string
     * nation : string
     * partnerId : string
     * phone : string
     * residentId : string
     * sex : string
     * userId : string
     */

    private String cardAddress;

    /**
     * 身份证人地址
     */
    public String getCardAddress() {
        // A field that was never set is still null, and this check turns it into "". So a new
        // UserAddBean() with no setters called reads as all empty strings.
        if (cardAddress == null) {
            return "";
        }
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        // Because of this branch, a field written through its setter is never null. The getter's
        // own null check then matters only for fields never set.
        if (cardAddress == null) {
            this.cardAddress = "";
        } else {
            this.cardAddress = cardAddress;
        }
    }

    /**
     * leaseContractImg and leaseDate exist both here and in each HouseInfoAddress. The top-level
     * pair and the per-house pairs are separate values, and setting one does not fill the others.
     */
    private List<HouseInfoAddress> houseInfoList;

    /**
     * 房源信息列表
     */
    public List<HouseInfoAddress> getHouseInfoList() {
        // A fresh empty list is made on each call while nothing is stored, so adding to it has no
        // lasting effect. Build the list first and pass it to setHouseInfoList.
        if (houseInfoList == null) {
            return new ArrayList<>();
        }
        return houseInfoList;
    }

    public void setHouseInfoList(List<HouseInfoAddress> houseInfoList) {
        // Unlike the String setters, this one has no null guard: null is stored as is, and the
        // getter then covers it with an empty list on read.
        this.houseInfoList = houseInfoList;
    }

    /**
     * Kept as text, so leading zeros and any letters in the value are preserved exactly as given.
     */
    private String idCard;

    /**
     * 身份证号
     */
    public String getIdCard() {
        if (idCard == null) {
            return "";
        }
        return idCard;
    }

    public void setIdCard(String idCard) {
        if (idCard == null) {
            this.idCard = "";
        } else {
            this.idCard = idCard;
        }
    }

    private String idCardImg;

    /**
     * 本人身份证(正面)
     */
    public String getIdCardImg() {
        if (idCardImg == null) {
            return "";
        }
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        if (idCardImg == null) {
            this.idCardImg = "";
        } else {
            this.idCardImg = idCardImg;
        }
    }

    /**
     * This top-level lease image is independent of the one held by each HouseInfoAddress entry, so
     * each must be set on its own.
     */
    private String leaseContractImg;

    /**
     * 租房合约
     */
    public String getLeaseContractImg() {
        if (leaseContractImg == null) {
            return "";
        }
        return leaseContractImg;
    }

    public void setLeaseContractImg(String leaseContractImg) {
        if (leaseContractImg == null) {
            this.leaseContractImg = "";
        } else {
            this.leaseContractImg = leaseContractImg;
        }
    }

    private String leaseDate;

    /**
     * 合约到期时间
     */
    public String getLeaseDate() {
        if (leaseDate == null) {
            return "";
        }
        return leaseDate;
    }

    public void setLeaseDate(String leaseDate) {
        if (leaseDate == null) {
            this.leaseDate = "";
        } else {
            this.leaseDate = leaseDate;
        }
    }

    private String name;

    /**
     * 姓名
     */

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    private String nation;

    /**
     * 民族
     */
    public String getNation() {
        if (nation == null) {
            return "";
        }
        return nation;
    }

    public void setNation(String nation) {
        if (nation == null) {
            this.nation = "";
        } else {
            this.nation = nation;
        }
    }

    /**
     * A String here, while UnitListBean and VisitBookingListBean hold partnerId as an int. Moving
     * it between them needs Integer.parseInt, which throws NumberFormatException on the "" this
     * getter returns for a missing value.
     */
    private String partnerId;

    /**
     * partnerId
     */
    public String getPartnerId() {
        if (partnerId == null) {
            return "";
        }
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        if (partnerId == null) {
            this.partnerId = "";
        } else {
            this.partnerId = partnerId;
        }
    }

    private String phone;

    /**
     * 手机号
     */
    public String getPhone() {
        if (phone == null) {
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        if (phone == null) {
            this.phone = "";
        } else {
            this.phone = phone;
        }
    }

    private String residentId;

    /**
     * 住户id
     */
    public String getResidentId() {
        if (residentId == null) {
            return "";
        }
        return residentId;
    }

    public void setResidentId(String residentId) {
        if (residentId == null) {
            this.residentId = "";
        } else {
            this.residentId = residentId;
        }
    }

    /**
     * A String here but an int in UserInfoModel's ResidentBean, so copying between the two needs
     * an explicit conversion in each direction.
     */
    private String sex;

    /**
     * 性别
     */
    public String getSex() {
        if (sex == null) {
            return "";
        }
        return sex;
    }

    public void setSex(String sex) {
        if (sex == null) {
            this.sex = "";
        } else {
            this.sex = sex;
        }
    }

    private String userId;

    /**
     * 用户Id
     */
    public String getUserId() {
        if (userId == null) {
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        if (userId == null) {
            this.userId = "";
        } else {
            this.userId = userId;
        }
    }

    /**
     * A static nested class, so entries are created without an outer UserAddBean instance. Each
     * entry applies the same null-to-"" rule to its four String fields on both read and write.
     */
    public static class HouseInfoAddress {
        /**
         * addressId : string
         * leaseContractImg : string
         * leaseDate : string
         * yfzgx : string
         */

        private String addressId;

        /**
         * 对应的地址id
         */
        public String getAddressId() {
            if (addressId == null) {
                return "";
            }
            return addressId;
        }

        /**
         * The setter stores "" for null, so an entry built through setters never yields null from
         * getAddressId().
         */
        public void setAddressId(String addressId) {
            if (addressId == null) {
                this.addressId = "";
            } else {
                this.addressId = addressId;
            }
        }

        private String leaseContractImg;

        /**
         * 租房合约
         */
        public String getLeaseContractImg() {
            if (leaseContractImg == null) {
                return "";
            }
            return leaseContractImg;
        }

        public void setLeaseContractImg(String leaseContractImg) {
            if (leaseContractImg == null) {
                this.leaseContractImg = "";
            } else {
                this.leaseContractImg = leaseContractImg;
            }
        }

        private String leaseDate;

        /**
         * 合约到期时间
         */
        public String getLeaseDate() {
            if (leaseDate == null) {
                return "";
            }
            return leaseDate;
        }

        public void setLeaseDate(String leaseDate) {
            if (leaseDate == null) {
                this.leaseDate = "";
            } else {
                this.leaseDate = leaseDate;
            }
        }

        /**
         * Uses the same null-to-"" handling as the other three fields, so an entry with only
         * addressId set reads "" here.
         */
        private String yfzgx;

        /**
         * 与房主的关系
         */

        public String getYfzgx() {
            if (yfzgx == null) {
                return "";
            }
            return yfzgx;
        }

        public void setYfzgx(String yfzgx) {
            if (yfzgx == null) {
                this.yfzgx = "";
            } else {
                this.yfzgx = yfzgx;
            }
        }
    }
}

/*
 * Groups three address levels, buildings, units and doors, each a list of AddressType. Each getter
 * returns a fresh empty list when its field is null, without storing it, while the setters keep
 * whatever list or null they are given. AddressItemBean is a separate Serializable id and name
 * pair whose accessors turn null into "".
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressBean {

    private List<AddressType> buildList;
    private List<AddressType> doorList;
    private List<AddressType> unitList;

    /**
     * Items added to the empty list returned for a null field are lost; use the setter to keep
     * them.
     */
    public List<AddressType> getBuildList() {
        return buildList == null ? new ArrayList<>() : buildList;
    }

    public List<AddressType> getDoorList() {
        return doorList == null ? new ArrayList<>() : doorList;
    }

    public List<AddressType> getUnitList() {
        return unitList == null ? new ArrayList<>() : unitList;
    }

    public void setBuildList(List<AddressType> buildList) {
        this.buildList = buildList;
    }

    public void setDoorList(List<AddressType> doorList) {
        this.doorList = doorList;
    }

    public void setUnitList(List<AddressType> unitList) {
        this.unitList = unitList;
    }

    public static class AddressItemBean implements Serializable{
        /**
         * id : 3
         * name : 4#
         */

        private String id;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }
    }
}

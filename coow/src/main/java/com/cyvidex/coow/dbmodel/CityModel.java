/*
 * Holds one city row for the Sugar ORM table marked by @Table, with five string columns read and
 * written through plain accessors.
 */
package com.cyvidex.coow.dbmodel;

import com.orm.dsl.Table;

/**
 *   描述：城市名单数据库
 */
@Table
public class CityModel {
    /**
     * Plain holder for one city row. No getter supplies a default, so unset fields come back null.
     */
    private String  city_id;
    private String initial;
    private String name;
    private String parent_id;
    private String  suffix;

    public String getCity_id() {
        return city_id;
    }

    public String getInitial() {
        return initial;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Setters store values as given, null and empty strings included, with no trimming or checks,
     * so any cleanup has to happen before the call.
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}

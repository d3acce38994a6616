/*
 * Plain holder for one selectable place with a numeric id, a name and an initial; nothing is
 * checked, so id reads as 0 and the Strings as null until they are set.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * A city or district that the user can choose.
 */
public class CityBean {

    private int id;
    private String name;
    private String initial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}

package com.cyvidex.coow.model;

/** One entry of a service grid (GridMenuAdapter): its name is both the label shown and what picks its screen. */
public class MenuBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

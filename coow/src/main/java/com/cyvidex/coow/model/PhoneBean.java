package com.cyvidex.coow.model;

/** A hotline of the convenience information list: the agency's name and its number. */
public class PhoneBean {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

/*
 * Holds the price for one date. The class is Serializable, so instances can be written out and
 * read back with Java serialization.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;

/**
 * The ticket price on one date.
 */
public class DatePrice implements Serializable {

    /**
     * Kept fixed at 1L so stored instances stay readable while the class shape stays compatible;
     * changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String special_time;
    private double price;
    private String num;

    public String getSpecial_time() {
        return special_time;
    }

    public void setSpecial_time(String special_time) {
        this.special_time = special_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

/*
 * Holds one line of a market bill: the good's name, its price and the quantity. Each is kept as a
 * String, so any arithmetic such as price times num needs parsing first.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * One item of a market bill.
 */
public class MarketGood {

    private String name;
    private String price;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

/*
 * Holds one ticket's fields as a flat Serializable object, with getters and setters that store and
 * return each value unchanged. Every field is a primitive or a String, so Java serialization can
 * write the whole object without needing any further types.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;

public class TicketModel implements Serializable {

    private int note_id;
    private int notestyle_id;
    /**
     * actual_price is a double, so a price is kept in binary floating point rather than as exact
     * decimal text.
     */
    private double actual_price;
    /**
     * start_time and end_time are plain Strings; nothing here parses or compares them, so their
     * format is whatever the setter received.
     */
    private String start_time;
    private String end_time;
    private String name;
    private String type;
    /**
     * official, refund and sold_num are ints in this class and read 0 until set.
     */
    private int official;
    private int refund;
    private int sold_num;
    private String note_name;

    public int getNote_id() {
        return note_id;
    }

    public void setNote_id(int note_id) {
        this.note_id = note_id;
    }

    public int getNotestyle_id() {
        return notestyle_id;
    }

    public void setNotestyle_id(int notestyle_id) {
        this.notestyle_id = notestyle_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getRefund() {
        return refund;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public String getNote_name() {
        return note_name;
    }

    public void setNote_name(String note_name) {
        this.note_name = note_name;
    }

    public double getActual_price() {
        return actual_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }
}

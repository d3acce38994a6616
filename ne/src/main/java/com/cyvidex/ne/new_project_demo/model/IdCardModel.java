/*
 * Holds one visitor's identity card: a numeric id, plus the name, phone and card number as text.
 * It implements Serializable, so the whole record can be passed along, for example as an Intent
 * extra.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;

/**
 * A visitor's identity card.
 */
public class IdCardModel implements Serializable {

    /**
     * Pinned so the serialized form doesn't depend on a hash computed from the class. Changing the
     * value makes forms written with the old one unreadable.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String phone;
    private String card_num;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}

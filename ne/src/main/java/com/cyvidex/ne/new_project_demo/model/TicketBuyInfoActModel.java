/*
 * Holds a list of TicketBuyInfo entries reached through getData().getRes(); the top object extends
 * BaseActModel, and data or res is null if never set. Each entry is a flat set of fields with
 * getters and setters that store and return values as given. TicketBuyInfo shares the notestyle_id
 * field name with TicketModel, but TicketModel holds official as an int while here it is a String.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class TicketBuyInfoActModel extends BaseActModel {
    TicketBuyData data;

    public TicketBuyData getData() {
        return data;
    }

    public void setData(TicketBuyData data) {
        this.data = data;
    }

    /**
     * TicketBuyData is an inner, non-static class, so creating one needs an enclosing
     * TicketBuyInfoActModel, as in outer.new TicketBuyData().
     */
    public class TicketBuyData {
        /**
         * The getter returns this list object itself, so a caller that adds or removes entries
         * through it changes the model; nothing here replaces a null list with an empty one.
         */
        List<TicketBuyInfo> res;

        public List<TicketBuyInfo> getRes() {
            return res;
        }

        public void setRes(List<TicketBuyInfo> res) {
            this.res = res;
        }
    }

    public static class TicketBuyInfo {
        /**
         * notestyle_id and id are the only int fields and read 0 when unset; every other field is
         * a String that stays null until set.
         */
        private int notestyle_id;
        private String effective_time;
        private int id;
        private String name;
        private String admission_time;
        private String official;
        private String scheduled_time;
        private String way;
        private String refund_rule;
        private String cost_desc;
        private String admission_address;
        private String booking;

        public int getNotestyle_id() {
            return notestyle_id;
        }

        public void setNotestyle_id(int notestyle_id) {
            this.notestyle_id = notestyle_id;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(String effective_time) {
            this.effective_time = effective_time;
        }

        public String getBooking() {
            return booking;
        }

        public void setBooking(String booking) {
            this.booking = booking;
        }

        public String getRefund_rule() {
            return refund_rule;
        }

        public void setRefund_rule(String refund_rule) {
            this.refund_rule = refund_rule;
        }

        public String getCost_desc() {
            return cost_desc;
        }

        public void setCost_desc(String cost_desc) {
            this.cost_desc = cost_desc;
        }

        public String getAdmission_address() {
            return admission_address;
        }

        public void setAdmission_address(String admission_address) {
            this.admission_address = admission_address;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getScheduled_time() {
            return scheduled_time;
        }

        public void setScheduled_time(String scheduled_time) {
            this.scheduled_time = scheduled_time;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdmission_time() {
            return admission_time;
        }

        public void setAdmission_time(String admission_time) {
            this.admission_time = admission_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

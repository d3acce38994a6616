/*
 * Holds a response whose data part carries res, a single TicketModel; NoteData is a non-static
 * inner class tied to an enclosing instance.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Note model
 */

public class NoteActModel extends BaseActModel {

    NoteData data;

    public NoteData getData() {
        return data;
    }

    public void setData(NoteData data) {
        this.data = data;
    }

    public class NoteData {
        TicketModel res;

        public TicketModel getRes() {
            return res;
        }

        public void setRes(TicketModel res) {
            this.res = res;
        }
    }
}

/*
 * Holds a response whose data part carries a list of IdCardModel entries; IdCardData is a
 * non-static inner class, so it belongs to an enclosing instance.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * id card model
 */

public class IdCardActModel extends BaseActModel {

    IdCardData data;

    public IdCardData getData() {
        return data;
    }

    public void setData(IdCardData data) {
        this.data = data;
    }

    public class IdCardData {
        List<IdCardModel> list;

        public List<IdCardModel> getList() {
            return list;
        }

        public void setList(List<IdCardModel> list) {
            this.list = list;
        }

    }

}

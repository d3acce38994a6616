/*
 * Holds a response nested as data, then resultmap, then a list of DatePrice entries; both nested
 * levels are non-static inner classes with plain accessors and no logic.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Note Style model
 */

public class NoteStyleActModel extends BaseActModel {

    NoteStyleData data;

    public NoteStyleData getData() {
        return data;
    }

    public void setData(NoteStyleData data) {
        this.data = data;
    }

    public class NoteStyleData {
        NoteStyleMap resultmap;

        public NoteStyleMap getResultmap() {
            return resultmap;
        }

        public void setResultmap(NoteStyleMap resultmap) {
            this.resultmap = resultmap;
        }

        public class NoteStyleMap {
            /**
             * Null until set; the getter hands back this same list, not a copy.
             */
            List<DatePrice> list;

            public List<DatePrice> getList() {
                return list;
            }

            public void setList(List<DatePrice> list) {
                this.list = list;
            }
        }
    }

}

/*
 * Holds a list of code and name pairs under data.res, each with a checked flag that callers can
 * toggle; string and list getters substitute "" and an empty list for null.
 */
package com.cyvidex.coow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseTypeModel extends BaseActModel implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res == null ? new ArrayList<>() : res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public static class ResBean implements Serializable{

            /**
             * Gson reads and writes the JSON key "code" into this field, so renaming codeX in Java
             * does not change the wire name.
             */
            @SerializedName("code")
            private String codeX;
            private String name;
            private boolean isCheck = false;

            public String getCodeX() {
                return codeX == null ? "" : codeX;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setCodeX(String codeX) {
                if (codeX == null) {
                    codeX = "";
                }
                this.codeX = codeX;
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }
        }
    }
}

/*
 * Holds the code and msg that every answer carries; isOk is true only when code is exactly "200",
 * so a missing code counts as not ok.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The server's answer envelope: {"code":"200","msg":"...","data":{...}}; subclasses add data.
 */
public class BaseActModel {

    private String code;
    private String msg;

    public boolean isOk() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.cyvidex.coow.model;

/**
 * The envelope every CO answer shares: {"code":"200","msg":...,"data":{...}}. Subclasses add their own data.
 */
public class BaseActModel {
    /** "200" means success. */
    public static final String CODE_OK = "200";

    private String code;
    private String msg;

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

    public boolean isOk() {
        return CODE_OK.equals(code);
    }
}

package com.cyvidex.ne.new_project_demo.model;

/**
 * One reason offered on the report screen, and whether it is ticked.
 */
public class ReportReasonModel {

    private String reason;
    private boolean check;

    public ReportReasonModel(String reason, boolean check) {
        this.reason = reason;
        this.check = check;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

// Stand-in for the maker's HTTP library (not served): the outcome of one request.
package com.raltedex.library.adapter.http.model;

public class SDResponse {

    /** HTTP status, or -1 when the request failed before an answer came. */
    public int errCode;
    private String result;
    private Throwable throwable;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}

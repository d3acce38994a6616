// Stand-in for the QR-scanner library (not served): the intent extra names shared with its callers.
package com.cyvidex.zxinglibrary.common;

public class Constant {

    /** The decoded text in the result intent. */
    public static final String CODED_CONTENT = "codedContent";
    /** The ZxingConfig in the starting intent. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}

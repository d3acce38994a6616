/*
 * Holds custom permission name strings as constants, grouped in the nested permission class.
 */
package com.cyvidex.ne.new_project_demo;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cyvidex.mss.permission.JPUSH_MESSAGE";
    public static final String mss = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.cyvidex.mss";
  }
}

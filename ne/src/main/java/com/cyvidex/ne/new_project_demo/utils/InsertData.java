package com.cyvidex.ne.new_project_demo.utils;

/**
 * 简述: 插入的数据
 */

public interface InsertData {

    /** 返回要插入的数据 **/
    CharSequence charSequence();

    /** 返回格式化的类 **/
    FormatRange.FormatData formatData();

    /** 返回文字颜色 **/
    int color();

}

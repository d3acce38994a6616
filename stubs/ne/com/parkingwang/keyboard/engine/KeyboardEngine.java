// Stand-in for the parkingwang plate keyboard (not served): which keys the keyboard offers for the next character.
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.List;

/** Provinces first (the local one leading), then letters, then letters and digits. */
public class KeyboardEngine {

    public static final String DELETE = "删除";
    public static final String OK = "确定";
    private static final String[] PROVINCES = {"京北京", "津天津", "沪上海", "渝重庆", "冀河北", "晋山西", "蒙内蒙古",
            "辽辽宁", "吉吉林", "黑黑龙江", "苏江苏", "浙浙江", "皖安徽", "闽福建", "赣江西", "鲁山东", "豫河南", "鄂湖北",
            "湘湖南", "粤广东", "桂广西", "琼海南", "川四川", "贵贵州", "云云南", "藏西藏", "陕陕西", "甘甘肃", "青青海",
            "宁宁夏", "新新疆"};
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private boolean hideOKKey;
    private String localProvince;

    public void setHideOKKey(boolean hide) {
        hideOKKey = hide;
    }

    /** A full name such as "江苏省"; its short form leads the province keys. */
    public void setLocalProvinceName(String name) {
        localProvince = null;
        for (String province : PROVINCES) {
            if (name != null && name.startsWith(province.substring(1))) {
                localProvince = province.substring(0, 1);
            }
        }
    }

    public List<String> keysFor(String number, int maxLength) {
        List<String> keys = new ArrayList<>();
        if (number.length() == 0) {
            if (localProvince != null) {
                keys.add(localProvince);
            }
            for (String province : PROVINCES) {
                if (!province.startsWith(localProvince == null ? "-" : localProvince)) {
                    keys.add(province.substring(0, 1));
                }
            }
        } else if (number.length() < maxLength) {
            String chars = number.length() == 1 ? LETTERS : DIGITS + LETTERS;
            for (int i = 0; i < chars.length(); i++) {
                keys.add(chars.substring(i, i + 1));
            }
        }
        keys.add(DELETE);
        if (!hideOKKey) {
            keys.add(OK);
        }
        return keys;
    }
}

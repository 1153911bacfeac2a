/*
 * Orders UserBean values by their getFrist_pinyin string, placing "#" last and otherwise using
 * case-sensitive String.compareTo.
 */
package com.dorvoza.utils;

import com.dorvoza.bean.UserBean;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.Comparator;

public class UserComparator implements Comparator<UserBean> {
    @Override
    public int compare(UserBean o1, UserBean o2) {
        // A blank o2 ranks equal to any o1. For example, o1 "B" with o2 "A" gives 1, while o1 "B"
        // with o2 "" gives 0.
        if (StringUtil.isBlank(o2.getFrist_pinyin())) {
            return 0;
        }
        // "#" groups sort after all letters
        if (o2.getFrist_pinyin().equals("#")) {
            return o1.getFrist_pinyin().equals("#") ? 0 : -1;
        }
        if (o1.getFrist_pinyin().equals("#")) {
            return 1;
        }
        return o1.getFrist_pinyin().compareTo(o2.getFrist_pinyin());
    }
}

/*
 * Supplies the ORMLite dao for TagBean; its key column name is null, and DbManagerTagView passes
 * "title" itself instead.
 */
package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.znz.compass.znzlibray.bean.TagBean;

import java.sql.SQLException;

public class TagViewDao extends BaseDao {
    public TagViewDao(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(TagBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }
}

/*
 * Supplies the ORMLite dao for ChatBean to BaseDao; its key column name is null, and DbManagerChat
 * passes "id" directly rather than asking for it.
 */
package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dorvoza.bean.ChatBean;

import java.sql.SQLException;

public class DaoChat extends BaseDao {
    public DaoChat(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(ChatBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }
}

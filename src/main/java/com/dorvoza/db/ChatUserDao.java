/*
 * Supplies ChatUserBean's ORMLite dao to BaseDao; the key column name is null, and
 * DbManagerChatUser passes "id" itself instead of reading it.
 */
package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dorvoza.bean.ChatUserBean;

import java.sql.SQLException;

public class ChatUserDao extends BaseDao {
    public ChatUserDao(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(ChatUserBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }
}

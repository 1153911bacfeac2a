/*
 * Supplies the ORMLite dao for LiveBean and names "id" as key column; DbManagerVod still passes
 * "id" itself in each call.
 */
package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dorvoza.bean.LiveBean;

import java.sql.SQLException;

public class DaoVod extends BaseDao {
    public DaoVod(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(LiveBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return "id";
    }
}

/*
 * Supplies the ORMLite dao for FileBean and names "id" as the key column that BaseDbManager passes
 * to every keyed lookup, check and delete.
 */
package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dorvoza.bean.FileBean;

import java.sql.SQLException;

public class DaoFile extends BaseDao {
    public DaoFile(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(FileBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return "id";
    }
}

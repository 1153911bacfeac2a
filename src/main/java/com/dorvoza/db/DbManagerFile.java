/*
 * FileBean manager built on BaseDbManager and shared as one lazily created instance, with
 * DaoFile's "id" key column driving every inherited keyed call.
 */
package com.dorvoza.db;

import android.content.Context;

import com.dorvoza.bean.FileBean;

import java.sql.SQLException;

public class DbManagerFile extends BaseDbManager<FileBean> {

    public DbManagerFile(Context context) {
        dao = new DaoFile(context);
    }

    private static DbManagerFile instance = null;
    public static synchronized DbManagerFile getInstance(Context mContext) {
        if (instance == null) {
            instance = new DbManagerFile(mContext.getApplicationContext());
        }
        return instance ;
    }

    /**
     * Clears through the dao; an SQLException is printed and the call returns normally.
     */
    public void deleteAll() {
        try {
            dao.deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

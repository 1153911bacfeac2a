package com.dorvoza.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * Base of the app's DAOs. A subclass names its ORMLite Dao (getDao) and its key column
 * (getPrimaryKeyDescription; null when its managers pass the column themselves). Lookups by a
 * column take the value as a query argument.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseDao {
    protected Context mContext;
    private final DbHelper helper;

    public BaseDao(Context context) {
        this.mContext = context;
        this.helper = DbHelper.getHelper(context);
    }

    protected DbHelper getHelper() {
        return helper;
    }

    public abstract Dao getDao() throws SQLException;

    public abstract String getPrimaryKeyDescription();

    private Dao dao() throws SQLException {
        Dao dao = getDao();
        helper.ensureTable(dao);
        return dao;
    }

    /**
     * Inserts the row; returns the number of rows written.
     */
    public int save(Object bean) throws SQLException {
        return dao().create(bean);
    }

    /**
     * Updates the row with the bean's id; 0 when nothing was written or on error.
     */
    public int update(Object bean) {
        try {
            return dao().update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void inserList(List beans) throws SQLException {
        Dao dao = dao();
        for (Object bean : beans) {
            dao.create(bean);
        }
    }

    public List queryAll() throws SQLException {
        return dao().queryForAll();
    }

    /**
     * The first row whose column equals value, else null (also on error).
     */
    public Object queryById(String column, String value) {
        try {
            List result = dao().queryBuilder().where().eq(column, new SelectArg(value)).query();
            return result.isEmpty() ? null : result.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int deleteById(String column, String value) throws SQLException {
        Dao dao = dao();
        DeleteBuilder builder = dao.deleteBuilder();
        builder.where().eq(column, new SelectArg(value));
        return builder.delete();
    }

    public boolean isExist(String column, String value) throws SQLException {
        return dao().queryBuilder().where().eq(column, new SelectArg(value)).countOf() > 0;
    }

    public int deleteAll() throws SQLException {
        Dao dao = dao();
        return dao.deleteBuilder().delete();
    }
}

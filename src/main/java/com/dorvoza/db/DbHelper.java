package com.dorvoza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's ORMLite database ("dorvoza.db"). Each table is created the first time a DAO of its
 * bean is used, so new bean tables need no schema step here.
 */
public class DbHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "dorvoza.db";
    private static final int DB_VERSION = 1;
    private static DbHelper instance;

    private final Set<Class<?>> createdTables = new HashSet<>();

    private DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DbHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Creates the table of the DAO's bean if it does not exist yet.
     */
    synchronized void ensureTable(Dao<?, ?> dao) throws SQLException {
        Class<?> dataClass = dao.getDataClass();
        if (!createdTables.contains(dataClass)) {
            TableUtils.createTableIfNotExists(getConnectionSource(), dataClass);
            createdTables.add(dataClass);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // tables are created on first use (ensureTable)
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // one schema version so far
    }
}

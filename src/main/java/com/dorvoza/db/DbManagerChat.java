/*
 * ChatBean manager keyed on the "id" column and shared as one instance. It fills DbManager's
 * abstract lookup, delete and existence check with that column and inherits the list and
 * insert-or-update logic.
 */
package com.dorvoza.db;

import android.content.Context;

import com.socks.library.KLog;
import com.dorvoza.bean.ChatBean;

import java.sql.SQLException;

public class DbManagerChat extends DbManager<ChatBean> {

    public DbManagerChat(Context context) {
        dao = new DaoChat(context);
    }

    private static DbManagerChat instance = null;
    /**
     * Lazily builds the single instance under the class lock; later calls ignore mContext. Keeping
     * the application context stops the instance from holding an Activity. The return type is the
     * raw DbManager, so callers lose the ChatBean generic type.
     */
    public static synchronized DbManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new DbManagerChat(mContext.getApplicationContext());
        }
        return instance ;
    }

    @Override
    public ChatBean querySingleById(String primaryKey) {
        return (ChatBean) dao.queryById("id", primaryKey);
    }

    @Override
    boolean deleteSingleToDB(String primaryKey) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (isExist(primaryKey)) {
                // Reached only after isExist confirms the key; a 0 count from deleteById returns
                // false.
                int result = dao.deleteById("id", primaryKey);
                if (result == 0) {
                    KLog.e("删除失败");
                } else {
                    KLog.e("删除成功");
                    isResult = true;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isResult;
    }

    @Override
    boolean isExist(String primaryKey) {
        boolean result = false;
        try {
            // An SQLException reads as absent.
            result = dao.isExist("id", primaryKey);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

}

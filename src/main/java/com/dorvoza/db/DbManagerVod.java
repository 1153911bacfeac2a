/*
 * LiveBean manager keyed by the "id" column and shared as one lazily created instance. It
 * overrides add and update only so the logs name the bean's subject, fills DbManager's abstract
 * lookup, delete and existence check with "id", and adds deleteAll through the dao.
 */
package com.dorvoza.db;

import android.content.Context;

import com.socks.library.KLog;
import com.dorvoza.bean.LiveBean;

import java.sql.SQLException;

public class DbManagerVod extends DbManager<LiveBean> {

    public DbManagerVod(Context context) {
        dao = new DaoVod(context);
    }

    private static DbManagerVod instance = null;
    /**
     * Unlike DbManagerChat, it returns DbManagerVod itself, so callers get the typed methods.
     */
    public static synchronized DbManagerVod getInstance(Context mContext) {
        if (instance == null) {
            instance = new DbManagerVod(mContext.getApplicationContext());
        }
        return instance ;
    }

    @Override
    public LiveBean querySingleById(String primaryKey) {
        // Cast to LiveBean, with no exception handling here.
        return (LiveBean) dao.queryById("id", primaryKey);
    }

    /**
     * Same insert-or-update path as DbManager, with isExist on bean.getId; it is repeated here so
     * success logs include getSubject.
     */
    @Override
    public boolean addSingleToDB(LiveBean bean) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (!isExist(bean.getId())) {
                // 存储
                int result = dao.save(bean);
                if (result == 0) {
                    KLog.e("存储失败");
                } else {
                    KLog.e(bean.getSubject() + "存储成功");
                    isResult = true;
                }
            } else {
                isResult = updateSingleToDB(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isResult;
    }

    @Override
    public boolean updateSingleToDB(LiveBean bean) {
        boolean isResult = false;
        // Checks the key again even when reached from addSingleToDB; an absent key returns false
        // without calling update.
        if (isExist(bean.getId())) {
            int result = dao.update(bean);
            if (result == 0) {
                KLog.e("更新失败");
            } else {
                KLog.e(bean.getSubject() + "更新成功");
                isResult = true;
            }
        }
        return isResult;
    }

    @Override
    public boolean deleteSingleToDB(String primaryKey) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (isExist(primaryKey)) {
                // Reached only after isExist returns true; a 0 count returns false.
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
            result = dao.isExist("id", primaryKey);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * An SQLException is printed and swallowed, so callers cannot tell whether the clear happened.
     */
    public void deleteAll() {
        try {
            dao.deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

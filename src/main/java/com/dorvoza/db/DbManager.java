/*
 * Shared list and insert-or-update logic for one table, with key matching left to subclasses.
 * querySingleById, deleteSingleToDB and isExist are abstract, and addSingleToDB and
 * updateSingleToDB call isExist, so each subclass decides which column a key is matched on.
 * Subclasses set dao in their constructor.
 */
package com.dorvoza.db;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public abstract class DbManager<T extends DbDao> {
    protected BaseDao dao;

    public void addListToDB(List<T> beanList) {
        try {
            // deleteAll precedes inserList, so a successful call leaves only this list's rows; an
            // exception in either step is printed, not rethrown.
            dao.deleteAll();
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<T> queryListFromDB() {
        List<T> result = new ArrayList<>();
        try {
            result = dao.queryAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public boolean addSingleToDB(T bean) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (!isExist(bean.getPrimaryKey())) {
                // 存储
                int result = dao.save(bean);
                // save returning 0 counts as failure; the existing-key branch reuses
                // updateSingleToDB, which calls isExist again.
                if (result == 0) {
                    KLog.e("存储失败");
                } else {
                    KLog.e("存储成功");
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

    public boolean updateSingleToDB(T bean) {
        boolean isResult = false;
        if (isExist(bean.getPrimaryKey())) {
            int result = dao.update(bean);
            if (result == 0) {
                KLog.e("更新失败");
            } else {
                KLog.e("更新成功");
                isResult = true;
            }
        }
        return isResult;
    }

    public abstract T querySingleById(String primaryKey);

    abstract boolean deleteSingleToDB(String primaryKey);

    /**
     * Called before every save, update and delete; its answer decides which branch runs.
     */
    abstract boolean isExist(String primaryKey);
}

/*
 * Generic store helpers for one table behind a BaseDao: replacing and loading the whole list,
 * insert-or-update, lookup and delete by key. Every keyed call asks the dao for its key column
 * through getPrimaryKeyDescription and asks the bean for its key value through getPrimaryKey, so a
 * subclass only has to set dao. Most failures are caught and printed, and the caller gets false or
 * an empty list instead.
 */
package com.dorvoza.db;

import com.socks.library.KLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDbManager<T extends DbDao> {
    /**
     * Set by the subclass constructor; every method here uses it without a null check.
     */
    protected BaseDao dao;

    public void addListToDB(List<T> beanList) {
        try {
            // deleteAll runs before inserList, so after both succeed the stored rows come from
            // this list alone; if inserList throws, nothing here restores what deleteAll removed.
            dao.deleteAll();
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<T> queryListFromDB() {
        // Starts as an empty list so that a thrown exception returns empty rather than null.
        List<T> result = new ArrayList<>();
        try {
            result = dao.queryAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public boolean addSingleToDB(T bean) {
        // Insert-or-update: an absent key leads to save, a present key to updateSingleToDB, which
        // checks existence a second time. A failed isExist check reads as absent, so save is tried
        // then.
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (!isExist(bean.getPrimaryKey())) {
                // 存储
                int result = dao.save(bean);
                // A count of 0 from save is taken as failure; any other count returns true.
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
        // Updates only keys that are already found; otherwise returns false without calling
        // update.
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

    public T querySingleById(String primaryKey) {
        // Unchecked cast to T, with the key column taken from the dao.
        return (T) dao.queryById(dao.getPrimaryKeyDescription(), primaryKey);
    }

    public boolean deleteSingleToDB(String primaryKey) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (isExist(primaryKey)) {
                int result = dao.deleteById(dao.getPrimaryKeyDescription(), primaryKey);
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

    /**
     * Package-private; an SQLException gives false, the same answer as a missing row.
     */
    boolean isExist(String primaryKey) {
        boolean result = false;
        try {
            result = dao.isExist(dao.getPrimaryKeyDescription(), primaryKey);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}

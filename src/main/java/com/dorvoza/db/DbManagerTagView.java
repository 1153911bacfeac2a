/*
 * Standalone manager for TagBean rows keyed by the "title" column rather than an id, shared as one
 * lazily created instance. A bean's title decides whether addSingleToDB saves or updates, and the
 * String passed to delete or isExist is matched as a title. addListToDB clears before inserting.
 * Failures are printed and reported as false or an empty list.
 */
package com.dorvoza.db;

import android.content.Context;

import com.socks.library.KLog;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.common.DataManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbManagerTagView {
    private static DbManagerTagView instance = null;
    private final Context context;
    private final DataManager dataManager;
    private TagViewDao dao;

    public DbManagerTagView(Context context) {
        this.context = context;
        dataManager = DataManager.getInstance(context);
        dao = new TagViewDao(context);
    }

    /**
     * mContext is read only on the first call; getApplicationContext keeps the long-lived instance
     * from holding a shorter-lived context.
     */
    public static synchronized DbManagerTagView getInstance(Context mContext) {
        if (instance == null) {
            instance = new DbManagerTagView(mContext.getApplicationContext());
        }
        return instance ;
    }

    public void addListToDB(List<TagBean> beanList) {
        try {
            // Clearing comes first, so a call with an empty list amounts to deleteAll alone.
            dao.deleteAll();
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<TagBean> queryListFromDB() {
        List<TagBean> result = new ArrayList<>();
        try {
            result = dao.queryAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public boolean addSingleToDB(TagBean bean) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (!isExist(bean.getTitle())) {
                // 存储
                int result = dao.save(bean);
                // Adding a bean titled "A" twice runs save the first time and updateSingleToDB the
                // second, because the second isExist finds that title.
                if (result == 0) {
                    KLog.e("存储失败");
                } else {
                    KLog.e(bean.getTitle() + "存储成功");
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

    public boolean updateSingleToDB(TagBean bean) {
        boolean isResult = false;
        // 判断表中是否存在
        if (isExist(bean.getTitle())) {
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

    public boolean deleteSingleToDB(String id) {
        boolean isResult = false;
        try {
            if (isExist(id)) {
                // The parameter id holds a title and is matched against the "title" column.
                int result = dao.deleteById("title", id);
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
     * Returns true only when deleteAll finishes without throwing.
     */
    public boolean deleteAll() {
        boolean isResult = false;
        try {
            dao.deleteAll();
            isResult = true;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isResult;
    }

    /**
     * Looks up by title; an SQLException reads as absent.
     */
    public boolean isExist(String id) {
        boolean result = false;
        try {
            // 判断表中是否存在
            result = dao.isExist("title", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Standalone manager for ChatUserBean rows matched on the "id" column, reached through one lazily
 * created instance. Adding checks isExist on bean.getId, then either saves or updates, and update
 * checks again; delete and single lookup use the same column. Failures are printed and reported as
 * false, null or an empty list.
 */
package com.dorvoza.db;

import android.content.Context;

import com.socks.library.KLog;
import com.dorvoza.bean.ChatUserBean;
import com.znz.compass.znzlibray.common.DataManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbManagerChatUser {
    /**
     * Holds the instance built from the application context on the first getInstance call.
     */
    private static DbManagerChatUser instance = null;
    private final Context context;
    private final DataManager dataManager;
    private ChatUserDao dao;

    public DbManagerChatUser(Context context) {
        this.context = context;
        dataManager = DataManager.getInstance(context);
        dao = new ChatUserDao(context);
    }

    /**
     * synchronized so two threads on a first call cannot each build one; mContext is only read
     * while instance is null.
     */
    public static synchronized DbManagerChatUser getInstance(Context mContext) {
        if (instance == null) {
            instance = new DbManagerChatUser(mContext.getApplicationContext());
        }
        return instance ;
    }

    /**
     * Unlike the other managers' addListToDB, no deleteAll runs first, so rows already stored are
     * not cleared by this call.
     */
    public void addListToDB(List<ChatUserBean> beanList) {
        try {
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ChatUserBean> queryListFromDB() {
        List<ChatUserBean> result = new ArrayList<>();
        try {
            result = dao.queryAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the query throws, so callers must handle null as well as a missing row.
     */
    public ChatUserBean querySingleFromDB(String id) {
        ChatUserBean bean = null;
        try {
            bean = (ChatUserBean) dao.queryById("id", id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bean;
    }

    public boolean addSingleToDB(ChatUserBean bean) {
        boolean isResult = false;
        try {
            // 判断表中是否存在
            if (!isExist(bean.getId())) {
                // 存储
                int result = dao.save(bean);
                // A nonzero count from save means stored; 0 is logged and false returned. A key
                // that is already present sends the bean to updateSingleToDB instead.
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

    public boolean updateSingleToDB(ChatUserBean bean) {
        boolean isResult = false;
        // 判断表中是否存在
        if (isExist(bean.getId())) {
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

    /**
     * The value passed as name is matched against the "id" column, and deleteById runs only after
     * isExist finds it.
     */
    public boolean deleteSingleToDB(String name) {
        boolean isResult = false;
        try {
            if (isExist(name)) {
                int result = dao.deleteById("id", name);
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
     * An SQLException gives false, so addSingleToDB then treats the row as new and tries save.
     */
    public boolean isExist(String id) {
        boolean result = false;
        try {
            // 判断表中是否存在
            result = dao.isExist("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}

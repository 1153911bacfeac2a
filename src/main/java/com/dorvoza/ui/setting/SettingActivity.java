/*
 * Settings screen with two rows and a logout action. The base-class hooks create the model in
 * initializeVariate and the row list in initializeView. The list is kept in a field so the cache
 * row can be rewritten and handed back to the row group after clearing. The version row queries
 * the server through CommonModel and offers an update only for a newer version. The logout button
 * is bound in onCreate through the generated binder, and its dialog ends the push, chat and WeChat
 * sessions and empties local databases before passing control to the data manager's logout.
 */
package com.dorvoza.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.bean.VersionBean;
import com.dorvoza.db.DbManagerFile;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.DataCleanManager;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.umeng.login.LoginAuthManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SettingActivity extends BaseActivity<CommonModel> {

    @Bind(R.id.rowGroupCommon)
    ZnzRowGroupView rowGroupCommon;
    @Bind(R.id.tvLogout)
    TextView tvLogout;

    /**
     * Rows in display order; index 0 is the cache row whenever its clear dialog can be reached.
     */
    private List<ZnzRowDescription> rowDescriptionList;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CommonModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置");
    }

    @Override
    protected void initializeView() {
        rowDescriptionList = new ArrayList<>();
        // If getTotalCacheSize throws, the cache row is left out entirely, and the version row
        // below is still added.
        try {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("清除缓存")
                    .withValue(DataCleanManager.getTotalCacheSize(activity))
                    .withOnClickListener(view -> new UIAlertDialog(activity)
                            .builder()
                            .setMsg("您是否清除所有的缓存")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                DataCleanManager.clearAllCache(context);
                                // Index 0 holds the cache row here, because this listener exists
                                // only if that row was added, and that row is added first. The
                                // value is set to a fixed 0M rather than recomputed.
                                rowDescriptionList.get(0).setValue("0M");
                                // Passes the same list back to the row group so the edited value
                                // is redrawn.
                                rowGroupCommon.notifyDataChanged(rowDescriptionList);
                            })
                            .show())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("当前版本")
                .withValue("V" + StringUtil.getVersionName(activity))
                .withOnClickListener(view -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "2");
                    mModel.requestCheckVersion(params,
                            new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // responseObject is inherited from ZnzHttpListener and read
                                    // after super.onSuccess has run; when it is null, no dialog
                                    // appears.
                                    if (responseObject != null) {
                                        VersionBean bean = JSON.parseObject(responseObject.toString(), VersionBean.class);
                                        // An update is offered only if version_no parsed as an int
                                        // exceeds the installed version code and state is the
                                        // string 2. For example, server 13 against installed 12
                                        // with state 2 shows a dialog, while server 12 or state 1
                                        // shows nothing.
                                        if (StringUtil.stringToInt(bean.getVersion_no()) > StringUtil.getVersionCode(activity)
                                                && bean.getState().equals("2")) {
                                            // A value of 2 gives a non-cancelable dialog with only
                                            // the update button; any other value adds a 暂不更新
                                            // button that dismisses it.
                                            if (bean.getIs_force_update().equals("2")) {
                                                new UIAlertDialog(activity)
                                                        .builder()
                                                        .setTitle("版本更新")
                                                        .setMsg(bean.getContent())
                                                        .setCancelable(false)
                                                        .setPositiveButton("立即更新", v -> mDataManager.openUrl(bean.getPath()))
                                                        .show();
                                            } else {
                                                new UIAlertDialog(activity)
                                                        .builder()
                                                        .setTitle("版本更新")
                                                        .setMsg(bean.getContent())
                                                        .setNegativeButton("暂不更新", null)
                                                        .setPositiveButton("立即更新", v -> mDataManager.openUrl(bean.getPath()))
                                                        .show();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                })
                .build());
        // Rows are handed to the view once, after both adds, in the order they were added.
        rowGroupCommon.setRowDataList(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields and the logout click through SettingActivity$$ViewBinder after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvLogout)
    public void onClick() {
        new UIAlertDialog(activity)
                .builder()
                .setMsg("是否确定退出登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> {
                    // The empty observable completes at once, and observeOn moves that completion,
                    // and with it the alias removal, onto the main thread.
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnCompleted(() -> JPushInterface.deleteAlias(activity, 819))
                            .subscribe();
                    // Chat logout is asynchronous; the steps below do not wait for its callback,
                    // and errors reach an empty onError.
                    EMClient.getInstance().logout(true, new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            KLog.e("退出成功");
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
                    // Remote sessions are ended before the DbManagerFile and DbManagerVod data is
                    // deleted and before mDataManager.logout runs with LoginSelectActivity as the
                    // target.
                    LoginAuthManager.getInstance(activity).logoutWeChat(activity);
                    //退出登录时，清空数据库
                    DbManagerFile.getInstance(activity).deleteAll();
                    DbManagerVod.getInstance(activity).deleteAll();
                    mDataManager.logout(activity, LoginSelectActivity.class);
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any popup shown through the shared PopupWindowManager instance when this activity
        // is destroyed.
        PopupWindowManager.getInstance(activity).hidePopupWindow();
    }
}

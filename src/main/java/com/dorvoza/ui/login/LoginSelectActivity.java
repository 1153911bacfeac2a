/*
 * Offers three ways in, and each ends on another screen. The WeChat button asks the Umeng login
 * manager for an authorisation and forwards a non-blank openid with type "登录" to
 * BindPhoneActivity. The phone button opens the same screen without an openid. The visitor button
 * posts the device token; on success it stores the returned user, sets the is_login flag from the
 * user's type, kills the tracked activities and opens TabHomeActivity. mModel is created in
 * initializeVariate and only the visitor path uses it.
 */
package com.dorvoza.ui.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.common.AgreementDetailActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.dorvoza.utils.PopupWindowManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.login.LoginAuthManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in choice (no extras): WeChat sign-in (its open id goes on to BindPhoneActivity, where
 * the phone number is bound with an SMS code), phone sign-in (BindPhoneActivity without WeChat),
 * or entering as a visitor (UserModel.reuqestVisitor → TabHomeActivity). The login disclaimer is
 * reachable from the bottom line; a long press on the app name opens the server switch.
 */
public class LoginSelectActivity extends BaseActivity<UserModel> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login_select};
    }

    @Override
    protected void initializeVariate() {
        // This model serves only loginVisitor; the WeChat path goes through LoginAuthManager
        // instead.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        View tvWeChat = bindViewById(R.id.tvWeChat);
        View tvPhone = bindViewById(R.id.tvPhone);
        View tvVisitor = bindViewById(R.id.tvVisitor);
        View tvAgreement = bindViewById(R.id.tvAgreement);
        tvWeChat.setOnClickListener(v -> loginWeChat());
        tvPhone.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Phone sign-in sends only type "登录". The absent openId is what separates it from the
            // WeChat route, which sends both keys to the same screen.
            bundle.putString("type", "登录");
            gotoActivity(BindPhoneActivity.class, bundle);
        });
        tvVisitor.setOnClickListener(v -> loginVisitor());
        // a long press on the app name opens the server switch (SERVICE_IP), which signs out to here
        bindViewById(R.id.tvAppName).setOnLongClickListener(v -> {
            PopupWindowManager.getInstance(activity).showChangeServiceIP(v, activity);
            return true;
        });
        tvAgreement.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Agreement", "登录免责");
            gotoActivity(AgreementDetailActivity.class, bundle);
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void loginWeChat() {
        LoginAuthManager.getInstance(activity).loginWeChat(activity, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The result map may be null, so it is checked before the lookup. A null map, a
                // missing openid and a blank openid all end at the same failure toast below.
                String openId = data == null ? null : data.get("openid");
                if (StringUtil.isBlank(openId)) {
                    mDataManager.showToast("微信登录失败");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "登录");
                bundle.putString("openId", openId);
                // Nothing is saved and is_login is not touched here; the openid is the only part
                // of the authorisation that leaves this screen.
                gotoActivity(BindPhoneActivity.class, bundle);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancellation only show a toast; the user stays on this screen and can
                // tap WeChat again.
                mDataManager.showToast("微信登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mDataManager.showToast("已取消微信登录");
            }
        });
    }

    private void loginVisitor() {
        Map<String, String> params = new HashMap<>();
        // The device token is the only parameter sent for a visitor. There is no blank check, so
        // the request goes out even without a token.
        params.put("eq_number", mDataManager.getDeviceToken());
        mModel.reuqestVisitor(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The user is parsed from the listener's responseObject, not from
                // responseOriginal, and is saved through DorvozaUtils.saveUserData before the type
                // is checked.
                UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                DorvozaUtils.saveUserData(mDataManager, bean);
                // A returned type of "0" saves is_login false and also drops any WeChat
                // authorisation. Any other type, null included, saves true; for example, type "1"
                // gives is_login true.
                if ("0".equals(bean.getType())) {
                    mDataManager.saveBooleanTempData("is_login", false);
                    LoginAuthManager.getInstance(activity).logoutWeChat(activity);
                } else {
                    mDataManager.saveBooleanTempData("is_login", true);
                }
                // The tracked activities are killed first, and then the home tabs are started from
                // this activity's context.
                ActivityStackManager.getInstance().killAllActivity();
                gotoActivity(TabHomeActivity.class);
            }

            @Override
            public void onFail(String error) {
                // A failed visitor request goes only to the base listener; no user data or flag is
                // written.
                super.onFail(error);
            }
        });
    }

    /**
     * Back from the sign-in choice leaves the app; a started WeChat authorisation is revoked.
     */
    @Override
    public void onBackPressed() {
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
        super.onBackPressed();
    }
}

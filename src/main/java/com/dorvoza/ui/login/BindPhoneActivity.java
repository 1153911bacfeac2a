/*
 * Runs the screen where a user ties a phone number to their account or skips to a visitor account.
 * A code request needs a captcha first: tapping tvCheckCode checks the number, starts the captcha
 * and runs UserLoginTask. That task validates the captcha settings off the main thread and opens
 * the check. When the check passes, myCaptchaListener starts a 60-second resend countdown and asks
 * the server for a code. Tapping tvBind sends phone, code, openId and device token to register,
 * saves the returned user, logs into chat, and routes either home or to LoginApproveAct. mCaptcha,
 * mLoginTask and timer are shared between these steps, and initializeView must run before any
 * click because it creates mCaptcha.
 */
package com.dorvoza.ui.login;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.bean.ChatUserBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.db.DbManagerChatUser;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.umeng.login.LoginAuthManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithDel;

import cn.jpush.android.api.JPushInterface;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity<UserModel> {
    @Bind(R.id.tvCheckCode)
    TextView tvCheckCode;
    @Bind(R.id.tvBind)
    TextView tvBind;

    private UserBean bean;
    private String type;

    /**
     * Open id taken from the intent and sent as the wechat parameter when binding; it stays null
     * if the extra is absent.
     */
    private String openId;
    @Bind(R.id.ivPhone)
    ImageView ivPhone;
    @Bind(R.id.ivCode)
    ImageView ivCode;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;

    /**
     * mLoginTask keeps the settings-check task so the captcha's onCancel can stop it while it is
     * still running.
     */
    Captcha mCaptcha = null;
    UserLoginTask mLoginTask = null;
    /**
     * Receives the captcha outcome; only onValidate and onCancel act, and the other callbacks are
     * left empty.
     */
    CaptchaListener myCaptchaListener = new CaptchaListener() {

        @Override
        public void onReady(boolean ret) {
        }

        @Override
        public void closeWindow() {
        }

        @Override
        public void onValidate(String result, final String validate, String message) {
            // A non-empty validate token means the check passed; an empty one only shows a retry
            // toast and sends no request.
            if (validate.length() > 0) {
                KLog.e("validate---->" + validate);

                // 60 000 ms with 1000 ms ticks: with 42 500 ms left, 42 500 / 1000 gives 42 and
                // the label reads "42秒". The phone field stays disabled until the end, so the
                // number cannot change while a code is pending.
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                        // View changes are posted to the UI thread whichever thread the timer
                        // callbacks run on.
                        runOnUiThread(() -> {
                            tvCheckCode.setClickable(false);
                            etPhone.setEnabled(false);
                            tvCheckCode.setText(millisUntilFinished / 1000 + "秒");
                        });
                    }

                    @Override
                    public void onFinish() {
                        // At the end the label becomes a resend prompt, and both the button and
                        // the phone field become usable again.
                        runOnUiThread(() -> {
                            tvCheckCode.setText("重新发送");
                            tvCheckCode.setClickable(true);
                            etPhone.setEnabled(true);
                        });
                    }
                }.start();

                Map<String, String> params = new HashMap<>();
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                params.put("type", "2");
                if (!StringUtil.isBlank(validate)) {
                    params.put("validate", validate);
                }
                mModel.requestCode(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // In debug builds the code the server returns under "vstatus" is typed
                        // into etCode, so testing needs no real SMS.
                        if (mDataManager.isAppDebug()) {
                            etCode.setText(responseObject.getString("vstatus"));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            } else {
                mDataManager.showToast("验证失败，请重新验证");
            }
        }

        @Override
        public void onCancel() {
            // Only a task that is still RUNNING is cancelled; a finished or absent task is left
            // alone.
            if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING)
                mLoginTask.cancel(true);
        }

        @Override
        public void onError(String errormsg) {
        }
    };

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_company_bind, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only if present, so a missing one leaves its field null.
        if (getIntent().hasExtra("bean"))
            bean = (UserBean) getIntent().getSerializableExtra("bean");
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("openId"))
            openId = getIntent().getStringExtra("openId");
        // mModel is built here and carries every request this screen makes.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("绑定手机");
        // The skip text appears only when the HAS_VISTOR_ACOUNT flag is false. The click listener
        // below is attached in every case.
        if (!mDataManager.readBooleanTempData("HAS_VISTOR_ACOUNT")) {
            znzToolBar.setNavRightText("跳过");
        }
        // Skipping asks for a visitor account keyed by the device token and saves the returned
        // user. A user of type "0" is marked logged out and signed out of WeChat auth; any other
        // type is marked logged in. Either way the app then goes home and this screen closes.
        znzToolBar.setOnNavRightClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("eq_number", mDataManager.getDeviceToken());
            mModel.reuqestVisitor(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                    DorvozaUtils.saveUserData(mDataManager, bean);
                    if (bean.getType().equals("0")) {
                        mDataManager.saveBooleanTempData("is_login", false);
                        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
                    } else {
                        mDataManager.saveBooleanTempData("is_login", true);
                    }
                    gotoActivity(TabHomeActivity.class);
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        });
    }

    @Override
    protected void initializeView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so "  " counts as empty and shows the first icon. Any
                // other text shows the second icon.
                if (StringUtil.isBlank(editable.toString().trim())) {
                    ivPhone.setImageResource(R.mipmap.ic_dl_shouji1);
                } else {
                    ivPhone.setImageResource(R.mipmap.ic_dl_shouji2);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isBlank(editable.toString().trim())) {
                    ivCode.setImageResource(R.mipmap.ic_dl_yzm1);
                } else {
                    ivCode.setImageResource(R.mipmap.ic_dl_yzm2);
                }
            }
        });


        // The captcha gets its id, the listener above, debug off and a 10 000 ms timeout.
        // onViewClicked calls mCaptcha.start without a null check, so this setup has to happen
        // before a tap.
        if (mCaptcha == null) {
            mCaptcha = new Captcha(activity);
        }
        mCaptcha.setCaptchaId("YOUR_CAPTCHA_ID");
        mCaptcha.setCaListener(myCaptchaListener);
        mCaptcha.setDebug(false);
        mCaptcha.setTimeout(10000);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound only after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Both buttons land here; for each button the checks run in order, and the first one that
     * fails shows a toast and returns early.
     */
    @OnClick({R.id.tvCheckCode, R.id.tvBind})
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvCheckCode:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                // Starting the captcha and running the task are paired. The task's onPostExecute
                // calls Validate, and the result comes back through myCaptchaListener.onValidate.
                mCaptcha.start();
                mLoginTask = new UserLoginTask();
                mLoginTask.execute();
                break;
            case R.id.tvBind:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                // Only a non-blank code is required here; whether it is correct is decided by the
                // server.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                params.put("mobile", mDataManager.getValueFromView(etPhone));
                params.put("vstatus", mDataManager.getValueFromView(etCode));
                // openId is sent as-is, so a screen opened without that extra sends a null value.
                params.put("wechat", openId);
                params.put("org_id", "1");
                params.put("eq_number", mDataManager.getDeviceToken());
                mModel.reuqestRegister(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                        DorvozaUtils.saveUserData(mDataManager, bean);
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                        mDataManager.saveTempData("mobile", mDataManager.getValueFromView(etPhone));
                        // Chat login uses the returned user id and runs without waiting; its
                        // outcome does not affect the navigation below.
                        EMLogin(bean.getUser_id(), "123456");
                        // A user with a name has the activity stack cleared, goes home and is
                        // flagged logged in. A user without a name is sent to LoginApproveAct, and
                        // the flag is not set here.
                        if (!StringUtil.isBlank(bean.getName())) {
                            ActivityStackManager.getInstance().killAllActivity();
                            gotoActivity(TabHomeActivity.class);
                            mDataManager.saveBooleanTempData("is_login", true);
                        } else {
                            gotoActivity(LoginApproveAct.class);
                        }
                        // The empty Observable completes at once. observeOn makes doOnCompleted
                        // set the push alias on the main thread, using the user_id read from temp
                        // data at that moment.
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnCompleted(() -> {
                                    JPushInterface.setAlias(activity, 819, mDataManager.readTempData("user_id"));
                                })
                                .subscribe();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
        }
    }

    /**
     * The resend countdown is set only after a passed captcha and is cancelled in onDestroy.
     */
    CountDownTimer timer;

    /**
     * On success the chat client's groups and conversations are loaded, and a ChatUserBean built
     * from the stored name and avatar is cached in the local chat-user database. Failures are only
     * logged.
     */
    final void EMLogin(final String userId, final String nonce) {
        KLog.e("userId---" + userId);
        EMClient.getInstance().login(userId, nonce, new EMCallBack() {
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                KLog.e("main", "登录聊天服务器成功！");
                ChatUserBean chatUserBean = new ChatUserBean();
                chatUserBean.setId(userId);
                chatUserBean.setNickName(mDataManager.readTempData("name"));
                chatUserBean.setHeadImg(mDataManager.readTempData("avatar"));
                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
            }

            public void onProgress(int progress, String status) {
            }

            public void onError(int code, String message) {
                KLog.e("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * Runs checkParams off the main thread; onPostExecute then runs on the main thread, where it
     * opens the captcha check or logs a settings error.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // 先检查SDK参数设置的是否正确
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                mCaptcha.Validate();
            } else {
                KLog.e("验证码SDK参数设置错误,请检查配置");
            }
        }

        @Override
        protected void onCancelled() {
            // Only cancellation clears the reference. A finished task stays referenced, which
            // onCancel tolerates because it only cancels a RUNNING task.
            mLoginTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no captcha ever passed, so the null check is needed.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back also signs out of WeChat auth, after the default back handling has run.
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
    }
}

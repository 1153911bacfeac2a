/*
 * Runs the company-account login screen: it checks that the account and password are filled in and
 * the disclaimer box is ticked, then posts the credentials through UserModel. A successful reply
 * is parsed into a UserBean and saved, triggers a push-alias update, and picks the next screen:
 * phone binding, profile completion or the home tabs. handleBtnStatus recomputes the login
 * button's background on every text or checkbox change to show whether the three inputs are ready.
 * The eye checkbox toggles password visibility, and the disclaimer text opens the agreement page.
 */
package com.dorvoza.ui.unuse.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.common.AgreementDetailActivity;
import com.dorvoza.ui.login.BindPhoneActivity;
import com.dorvoza.ui.mine.MineInfoActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 投研社-机构登录
 *
 */
public class LoginCompanyActivity extends BaseActivity<UserModel> {

    /**
     * The view binder fills these fields from the layout named in getLayoutResource; they are null
     * until ButterKnife.bind runs and again after unbind.
     */
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etPsd)
    EditTextWithDel etPsd;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.cbEye)
    CheckBox cbEye;
    @Bind(R.id.tvDisclaimer)
    TextView tvDisclaimer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login_company};
    }

    @Override
    protected void initializeVariate() {
        // The model is created with this activity as its context, and every request in
        // onViewClicked goes through it.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Called once up front so the button starts in the right state, since the watchers below
        // fire only on later edits.
        handleBtnStatus();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleBtnStatus();
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleBtnStatus();
            }
        });
        // Ticking or unticking the disclaimer also changes whether the button looks enabled.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> handleBtnStatus());
        // Checked shows the password as plain text; unchecked masks it again.
        cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else{
                etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // The disclaimer line is drawn in two colours: the lead-in in the normal text colour and
        // the document title in blue.
        mDataManager.setTextViewColor(tvDisclaimer,
                "登录即表示您已阅读并将遵守",
                mDataManager.getColor(R.color.text_color),
                "《投研社免责声明》",
                mDataManager.getColor(R.color.blue));
    }

    /**
     * Only a visual cue: the button stays clickable in either state, and onViewClicked repeats the
     * same checks. For example, with phone and password filled but the box unticked, the button
     * keeps the unselected background.
     */
    private void handleBtnStatus(){
        // Reset first so the button falls back to the unselected look whenever any condition stops
        // holding.
        tvLogin.setBackgroundResource(R.drawable.bg_red_unselect_jianbian);
        if(!StringUtil.isBlank(mDataManager.getValueFromView(etPhone))
                &&!StringUtil.isBlank(mDataManager.getValueFromView(etPsd))
                &&checkBox.isChecked()){
            tvLogin.setBackgroundResource(R.drawable.bg_red_jianbain);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through
        // LoginCompanyActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvLogin, R.id.tvDisclaimer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // The checks run in order and show only the first failing message: blank account,
                // then blank password, then unticked disclaimer.
                if(StringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
                    mDataManager.showToast("请输入账号");
                }else if(StringUtil.isBlank(mDataManager.getValueFromView(etPsd))){
                    mDataManager.showToast("请输入密码");
                }else if(!checkBox.isChecked()){
                    mDataManager.showToast("请同意投研社免责声明");
                }else{
                    Map<String, String> params = new HashMap<>();
                    params.put("username", mDataManager.getValueFromView(etPhone));
                    params.put("password", mDataManager.getValueFromView(etPsd));

                    // Credentials are sent as username and password; on failure only the base
                    // listener's handling runs.
                    mModel.requestPassword(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // A null responseObject ends here without saving or navigating.
                            if (responseObject != null) {
                                UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                                // User data is saved before the alias request because that request
                                // reads user_id back from temp data.
                                DorvozaUtils.saveUserData(mDataManager, bean);
                                // 更新别名
                                Map<String, String> params = new HashMap<>();
                                params.put("user_id", mDataManager.readTempData("user_id"));
                                // The alias update runs asynchronously, and the navigation below
                                // does not wait for it.
                                mModel.requestAlias(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The empty observable completes at once, and observing it
                                        // on the main thread just schedules setAlias there.
                                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> {
                                            JPushInterface.setAlias(activity, 819, responseObject.getString("slias"));
                                        }).subscribe();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", bean);
                                // A mobile_state of "2" takes priority: such a user goes to phone
                                // binding even if data_state is also "2".
                                if(bean.getMobile_state().equals("2")){
                                    bundle.putString("type", "登录"); // 未绑定手机号可以进入绑定手机页面
                                    gotoActivity(BindPhoneActivity.class, bundle);
                                }else if(bean.getData_state().equals("2")){
                                    bundle.putString("isLogin", "完善资料"); // 完善资料
                                    gotoActivity(MineInfoActivity.class, bundle);
                                }else{
                                    // is_login is set only on this branch, after the home screen
                                    // is started.
                                    gotoActivity(TabHomeActivity.class);
                                    mDataManager.saveBooleanTempData("is_login", true);
                                }
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;

            case R.id.tvDisclaimer:
                // The Agreement extra tells the agreement page which text to show.
                Bundle bundle = new Bundle();
                bundle.putString("Agreement","登录免责");
                gotoActivity(AgreementDetailActivity.class,bundle);

                break;
        }
    }
}

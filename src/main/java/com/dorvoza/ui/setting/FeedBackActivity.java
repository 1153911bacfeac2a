/*
 * Collects user feedback and posts it through UserModel. The toolbar's submit button and the
 * keyboard's send, done or enter key all call requestFeedbackUpload. That method checks the text,
 * appends device and app details, and adds the stored user and org ids and an optional phone. It
 * closes the screen once the server confirms. ButterKnife binds the input in onCreate after
 * super.onCreate returns.
 */
package com.dorvoza.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<UserModel> {

    @Bind(R.id.etEditValueMulti)
    EditText etEditValueMulti;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_feedback, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("意见反馈");
        znzToolBar.setNavRightText("提交");
        znzToolBar.setOnNavRightClickListener(v -> {
            requestFeedbackUpload();
        });
    }

    private void requestFeedbackUpload() {
        // Rejects blank text first, then text under 15 characters; for example, a 14-character
        // message shows the length toast and sends nothing.
        if (StringUtil.isBlank(mDataManager.getValueFromView(etEditValueMulti))) {
            mDataManager.showToast("请输入反馈内容");
            return;
        } else if (mDataManager.getValueFromView(etEditValueMulti).length() < 15) {
            mDataManager.showToast("反馈内容不能少于15字");
            return;
        }
        // Device model, OS release and app version name go on separate lines after the typed text,
        // so the server receives one combined content string.
        String finContent = mDataManager.getValueFromView(etEditValueMulti) + "\n设备型号" + Build.MODEL +
                "\n系统版本" + Build.VERSION.RELEASE + "\n应用版本" + StringUtil.getVersionName(activity);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        params.put("content", finContent);
        // phone is sent only when a stored mobile number is not blank.
        if (!StringUtil.isBlank(mDataManager.readTempData("mobile"))) {
            params.put("phone", mDataManager.readTempData("mobile"));
        }
        mModel.requestUserFeedBack(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                // The screen closes only on success; on failure it stays open with the typed text
                // intact, so the user can submit again.
                super.onSuccess(responseOriginal);
                mDataManager.showToast("提交成功");
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void initializeView() {
        mDataManager.toggleInputSoft();
        etEditValueMulti.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEditValueMulti.setOnEditorActionListener((textView, actionId, event) -> {
            // Send, done, or an enter key-down event hides the keyboard and submits; the listener
            // returns false either way, so the event is not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                requestFeedbackUpload();
            }
            return false;
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

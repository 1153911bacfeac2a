/*
 * Shows one disclaimer text, chosen by the "Agreement" intent extra. It also decides whether the
 * confirm button is enabled at once (server says already read) or only after a countdown. For the
 * login disclaimer no server status is read and the countdown always runs. A confirm tap stores a
 * local read flag, reports type 1 to 4 to the server and finishes on success. The login case just
 * finishes. Any running countdown is cancelled in onDestroy.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.AgreementStatusBean;
import com.dorvoza.model.CommonModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AgreementDetailActivity extends BaseActivity<CommonModel> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_agreement, 1};
    }

    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Expected values are Agreement1, Agreement2, Agreement3, 登录免责 and 圈子属性. It stays null when
     * the extra is absent, and three methods switch on it.
     */
    private String Agreement;

    private CountDownTimer timer;

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("Agreement")) {
            Agreement = getIntent().getStringExtra("Agreement");
        }
        mModel = new CommonModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("免责声明");
    }

    @Override
    protected void initializeView() {
        // The login disclaimer shares Agreement1's text and 圈子属性 maps to Agreement4. Any other key
        // leaves the text view as the layout defines it.
        switch (Agreement) {
            case "Agreement1":
            case "登录免责":
                tvAgreement.setText(R.string.Agreement1);
                break;
            case "Agreement2":
                tvAgreement.setText(R.string.Agreement2);
                break;
            case "Agreement3":
                tvAgreement.setText(R.string.Agreement3);
                break;
            case "圈子属性":
                tvAgreement.setText(R.string.Agreement4);
                break;
        }
    }

    private void readLimit() {
        // Runs 11000 ms with 1000 ms ticks. The label uses integer division, e.g. 10998 ms / 1000
        // = 10, so it counts down from about 10s. The button is re-disabled on every tick and
        // enabled, with the red background, only in onFinish.
        timer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSubmit.setText("请仔细阅读免责声明内容(" + millisUntilFinished / 1000 + "s)");
                tvSubmit.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSubmit.setText("我已阅读并同意免责声明相关条款");
                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                tvSubmit.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void loadDataFromServer() {
        // The login disclaimer always goes straight to the countdown, with no server status
        // request.
        if (Agreement.equals("登录免责")) {
            readLimit();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", mDataManager.readTempData("user_id"));
            mModel.requestAgreementStatus(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    AgreementStatusBean bean = JSON.parseObject(responseObject.toString(), AgreementStatusBean.class);
                    switch (Agreement) {
                        case "Agreement1":
                            // State "1" means already read: the read time is shown and the button
                            // is enabled immediately. Any other value starts the countdown.
                            if (bean.getRegister_state().equals("1")) {
                                tvSubmit.setText(bean.getRegister_time() + " 已阅读");
                                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                                tvSubmit.setEnabled(true);
                            } else {
                                readLimit();
                            }
                            break;
                        case "Agreement2":
                            if (bean.getDis_state().equals("1")) {
                                tvSubmit.setText(bean.getDis_time() + " 已阅读");
                                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                                tvSubmit.setEnabled(true);
                            } else {
                                readLimit();
                            }
                            break;
                        case "Agreement3":
                            if (bean.getPlay_state().equals("1")) {
                                tvSubmit.setText(bean.getPlay_time() + " 已阅读");
                                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                                tvSubmit.setEnabled(true);
                            } else {
                                readLimit();
                            }
                            break;
                        case "圈子属性":
                            // A blank circle state takes neither branch, so the button keeps its
                            // layout state and no countdown starts.
                            if (!StringUtil.isBlank(bean.getCircle_state())) {
                                if (bean.getCircle_state().equals("1")) {
                                    tvSubmit.setText(bean.getCircle_time() + " 已阅读");
                                    tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                                    tvSubmit.setEnabled(true);
                                } else {
                                    readLimit();
                                }
                            }
                            break;
                    }

                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The local flag is saved before the server call, so it is set even if the request later
        // fails.
        switch (Agreement) {
            case "Agreement1":
                mDataManager.saveBooleanTempData("isReadingAgreement1", true);
                // The type sent is "1" to "4", matching Agreement1 to Agreement3 and 圈子属性 in that
                // order.
                requestChangeAgreementStatus("1");
                break;
            case "Agreement2":
                mDataManager.saveBooleanTempData("isReadingAgreement2", true);
                requestChangeAgreementStatus("2");
                break;
            case "Agreement3":
                mDataManager.saveBooleanTempData("isReadingAgreement3", true);
                requestChangeAgreementStatus("3");
                break;
            case "圈子属性":
                mDataManager.saveBooleanTempData("isReadingAgreement4", true);
                requestChangeAgreementStatus("4");
                break;
            case "登录免责":
                // The login disclaimer closes without any server request or local flag.
                finish();
                break;
        }
    }

    private void requestChangeAgreementStatus(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("user_id", mDataManager.readTempData("user_id"));
        // The activity closes only on success; on failure it stays open and the user can tap
        // again.
        mModel.requestChangeAgreement(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when readLimit never ran, e.g. when the server reported the agreement
        // as already read.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Lets the user pick a recharge amount and a payment method, then creates an order and starts
 * WeChat Pay or Alipay for it. Amount clicks and the method group update the money and payType
 * fields. The confirm click sends both to requestOrderAdd, then uses the returned order code to
 * fetch payment parameters for the chosen method and hands them to the payment utility. Success
 * comes back either as an EventPay on the event bus or as a broadcast carrying ALIPAY_STATUS. Both
 * paths post a refresh event and open PaySuccessActivity with the current money and payType, and
 * onCreate registers for both while onDestroy undoes it.
 */
package com.dorvoza.ui.unuse.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.OrderBean;
import com.dorvoza.event.EventPay;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzpay.alipay.AliPayUtil;
import com.znz.compass.znzpay.wxpay.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户充值选择支付方式
 */
public class PayBalanceActivity extends BaseActivity<UserModel> {
    @Bind(R.id.rbMoney1)
    RadioButton rbMoney1;
    @Bind(R.id.rbMoney2)
    RadioButton rbMoney2;
    @Bind(R.id.rbMoney3)
    RadioButton rbMoney3;
    @Bind(R.id.rbMoney4)
    RadioButton rbMoney4;
    @Bind(R.id.rbPayWX)
    RadioButton rbPayWX;
    @Bind(R.id.rbPayAli)
    RadioButton rbPayAli;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Defaults to "3", so confirming without touching the method group goes down the Alipay
     * branch. This screen only ever assigns "2" or "3".
     */
    private String payType = "3";//1.余额；2.微信；3.支付宝
    /**
     * Sent as the order amount and shown later on the success screen. The default "5000" equals
     * what rbMoney1 sets, and each amount button overwrites it with its own string.
     */
    private String money = "5000";//5000,2000,1000,500

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_select, 1};
    }

    @Override
    protected void initializeVariate() {
        // Every request made from onClick goes through this model.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("账户充值");
    }

    @Override
    protected void initializeView() {
        // Only radioGroup1 is watched. Because the switch has no default, a checked id other than
        // the two payment buttons leaves payType unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbPayAli:
                        payType = "3";
                        break;
                    case R.id.rbPayWX:
                        payType = "2";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tvConfirm, R.id.rbMoney2, R.id.rbMoney3, R.id.rbMoney4, R.id.rbMoney1})
    public void onClick(View view) {
        // Each amount case sets all four buttons explicitly, so only the clicked one stays
        // checked. For example, tapping rbMoney3 leaves money as "1000" with rbMoney1, 2 and 4
        // unchecked.
        switch (view.getId()) {
            case R.id.rbMoney1:
                rbMoney1.setChecked(true);
                rbMoney2.setChecked(false);
                rbMoney3.setChecked(false);
                rbMoney4.setChecked(false);
                money = "5000";
                break;
            case R.id.rbMoney2:
                rbMoney1.setChecked(false);
                rbMoney2.setChecked(true);
                rbMoney3.setChecked(false);
                rbMoney4.setChecked(false);
                money = "2000";
                break;
            case R.id.rbMoney3:
                rbMoney1.setChecked(false);
                rbMoney2.setChecked(false);
                rbMoney3.setChecked(true);
                rbMoney4.setChecked(false);
                money = "1000";
                break;
            case R.id.rbMoney4:
                rbMoney1.setChecked(false);
                rbMoney2.setChecked(false);
                rbMoney3.setChecked(false);
                rbMoney4.setChecked(true);
                money = "500";
                break;
            case R.id.tvConfirm:
                // Marks the pending payment as a recharge in temp data under the key pay_type,
                // which is separate from the payType request parameter.
                mDataManager.saveTempData("pay_type", "充值");
                Map<String, String> params = new HashMap<>();
                // user_id and org_id come from temp data stored elsewhere. b_res and type are
                // fixed at "3" for every order sent from here.
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("org_id", mDataManager.readTempData("org_id"));
                params.put("b_res", "3");
                params.put("type", "3");
                params.put("pay_type", payType);
                params.put("money", money);
                // The requests are chained because both payment-parameter calls need the
                // order_code that only this reply provides.
                mModel.requestOrderAdd(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // responseObject is inherited from ZnzHttpListener and is read only after
                        // super.onSuccess has run.
                        OrderBean orderBean = JSON.parseObject(responseObject.toString(), OrderBean.class);
                        Map<String, String> params = new HashMap<>();
                        // payType is read when the order reply arrives, not when confirm was
                        // tapped. A method change made in between therefore selects the other
                        // branch.
                        switch (payType) {
                            case "2"://微信支付
                                params.put("order_code", orderBean.getOrder_code());
                                params.put("t", "APP");
                                mModel.requestPayWxParams(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        Map<String, String> params = new HashMap<>();
                                        // The seven payment fields are copied from the server
                                        // reply and passed to startWXPay under the same key names.
                                        params.put("appid", responseObject.getString("appid"));
                                        params.put("partnerid", responseObject.getString("partnerid"));
                                        params.put("prepayid", responseObject.getString("prepayid"));
                                        params.put("packageStr", responseObject.getString("packageStr"));
                                        params.put("nonceStr", responseObject.getString("nonceStr"));
                                        params.put("timeStamp", responseObject.getString("timeStamp"));
                                        params.put("paySign", responseObject.getString("paySign"));
                                        WXPayUtil.getInstance(activity).startWXPay(params);
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
                            case "3"://阿里支付
                                params.put("order_code", orderBean.getOrder_code());
                                mModel.requestPayAliParams(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The Alipay branch takes the order string from the raw
                                        // reply's object key rather than from responseObject.
                                        AliPayUtil.getInstance(activity).startAliPay(responseOriginal.getString("object"));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
                            // Any other payType starts no payment.
                            default:
                                break;
                        }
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
     * 注册支付宝支付结果广播接收器
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onMessageEvent receive EventPay; this registration is paired with the unregister
        // call in onDestroy.
        EventManager.register(this);
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only hears broadcasts with this exact action string.
        intentFilter.addAction("ALIPAY_ACTION_0x222");
        context.registerReceiver(receiver, intentFilter);
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the event-bus and broadcast registrations are undone here, so no success callback
        // reaches a destroyed activity.
        EventManager.unregister(this);
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * 支付结果事件接收
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        // Only flag 1024 leads to the success screen; any other flag is ignored.
        if (event.getFlag() == 1024) {
            //支付成功
            EventBus.getDefault().post(new EventRefresh<>(533));
            // money and payType are read at completion time, so the success screen shows whatever
            // values are current then.
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("payType", payType);
            gotoActivity(PaySuccessActivity.class, bundle);
        }
    }

    /**
     * A field initializer runs before onCreate, so the receiver already exists when onCreate
     * registers it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the status string "成功" posts the refresh and opens the success screen; any
            // other status does nothing.
            String paySuccess = intent.getStringExtra("ALIPAY_STATUS");
            switch (paySuccess) {
                case "成功":
                    //支付成功
                    EventBus.getDefault().post(new EventRefresh<>(533));
                    Bundle bundle = new Bundle();
                    bundle.putString("money", money);
                    bundle.putString("payType", payType);
                    gotoActivity(PaySuccessActivity.class, bundle);
                    break;
            }
        }
    };
}

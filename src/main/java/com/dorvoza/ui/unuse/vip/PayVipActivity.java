/*
 * Lets the user pay for a chosen VIP level with account balance, WeChat Pay or Alipay. The level
 * arrives as a serializable intent extra, and the balance is fetched on load. The three option
 * rows act as a radio group that sets payType. Paying first creates an order on the server. For
 * balance, that order is treated as the whole payment; the other two methods use the order code to
 * fetch payment parameters and hand them to the payment utilities. The balance branch, the status
 * broadcast and EventPay flag 1024 each open PaySuccessActivity and post EventRefresh 532, which
 * makes this screen query the balance again.
 */
package com.dorvoza.ui.unuse.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.bean.OrderBean;
import com.dorvoza.bean.VIPLevelBean;
import com.dorvoza.event.EventPay;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzpay.alipay.AliPayUtil;
import com.znz.compass.znzpay.wxpay.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：支付方式
 */

public class PayVipActivity extends BaseActivity<UserModel> {
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.cbBalance)
    CheckBox cbBalance;
    @Bind(R.id.cbPayAli)
    CheckBox cbPayAli;
    @Bind(R.id.cbPayWX)
    CheckBox cbPayWX;
    @Bind(R.id.tvVIPLevel)
    TextView tvVIPLevel;
    @Bind(R.id.tvVIPMoney)
    TextView tvVIPMoney;
    @Bind(R.id.llPayBalance)
    LinearLayout llPayBalance;
    @Bind(R.id.llPayAli)
    LinearLayout llPayAli;
    @Bind(R.id.llPayWX)
    LinearLayout llPayWX;

    /**
     * payType, not the checkbox state, decides which payment branch runs and is sent as the
     * order's pay_type. It starts as balance.
     */
    private String payType = "1";//支付方式 1余额2微信3支付宝

    /**
     * Set only when the "bean" extra is present, otherwise null; the pay button refuses to create
     * an order while it is null.
     */
    private VIPLevelBean vipLevelBean;
    /**
     * Holds the last balance response; it is null until requestQueryMoney succeeds.
     */
    private MoneyBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_way, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        if (getIntent().hasExtra("bean")) {
            vipLevelBean = (VIPLevelBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("支付方式");
    }

    @Override
    protected void initializeView() {
        // Without a level the price and level labels keep whatever the layout gives them.
        if (vipLevelBean != null) {
            mDataManager.setValueToView(tvVIPLevel, "购买" + vipLevelBean.getName());
            mDataManager.setValueToView(tvVIPMoney, vipLevelBean.getMoney() + "元");
        }
    }

    @Override
    protected void loadDataFromServer() {
        requestQueryMoney();
    }

    /**
     * Queries the balance for the stored user_id and shows its assets string. It runs on load and
     * again on each EventRefresh 532, so the figure reflects a payment just made.
     */
    private void requestQueryMoney() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        ((UserModel) mModel).requestQueryMoney(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseObject.toString(), MoneyBean.class);
                mDataManager.setValueToView(tvBalance, bean.getAssets());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, paired with unregister in onDestroy, limits the two EventBus
        // subscribers below to the activity's lifetime.
        EventManager.register(this);
        IntentFilter filter = new IntentFilter();
        // receiver only hears broadcasts with this action and reads the payment status from their
        // ALIPAY_STATUS extra.
        filter.addAction("ALIPAY_ACTION_0x222");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * One handler serves the pay button and the three option rows. The rows only change the
     * selection; the button validates the input and starts the order.
     */
    @OnClick({R.id.tvPay, R.id.llPayBalance, R.id.llPayAli, R.id.llPayWX})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                if (vipLevelBean == null) {
                    mDataManager.showToast("请选择购买的会员等级");
                    return;
                }
                // Only a balance payment is checked on the client. For example, assets "50"
                // against a price "99" gives 50 < 99, so the toast shows and no order is created.
                if (payType.equals("1")) {
                    if (StringUtil.stringToDouble(bean.getAssets()) < StringUtil.stringToDouble(vipLevelBean.getMoney())) {
                        mDataManager.showToast("您的余额不足");
                        return;
                    }
                }
                // Marks the pending payment as a membership purchase. onMessageEvent(EventPay)
                // returns early unless this temp value is still "会员".
                mDataManager.saveTempData("pay_type", "会员");
                final Map<String, String> params = new HashMap<>();
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("org_id", mDataManager.readTempData("org_id"));
                params.put("b_res", "2");
                params.put("type", "2");
                params.put("pay_type", payType);//支付方式 1余额2微信3支付宝
                // The selected level's id ties the new order to that level.
                params.put("bk_hydj_id", vipLevelBean.getId());
                ((UserModel) mModel).requestOrderAdd(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The created order supplies the order_code that both third-party
                        // parameter requests send.
                        OrderBean orderBean = JSON.parseObject(responseObject.toString(), OrderBean.class);
                        Map<String, String> params = new HashMap<>();
                        switch (payType) {
                            // For balance, the payment counts as done once the order is created,
                            // so the success page opens at once. EventRefresh 532 then refreshes
                            // the balance here and the member status in VIPActivity.
                            case "1"://余额
                                Bundle bundle = new Bundle();
                                bundle.putString("money", vipLevelBean.getMoney());
                                bundle.putString("payType", payType);
                                gotoActivity(PaySuccessActivity.class, bundle);
                                EventBus.getDefault().post(new EventRefresh<>(532));
                                break;
                            case "2"://微信
                                params.put("order_code", orderBean.getOrder_code());
                                params.put("t", "APP");
                                ((UserModel) mModel).requestPayWxParams(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // Copies the seven payment fields, including the paySign
                                        // signature, from the server's response into a map for
                                        // startWXPay. The client forwards these values without
                                        // computing any of them.
                                        Map<String, String> params = new HashMap<>();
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
                            case "3"://支付宝
                                params.put("order_code", orderBean.getOrder_code());
                                ((UserModel) mModel).requestPayAliParams(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // Unlike the other callbacks, this one reads the payment
                                        // string from the raw response's "object" field rather
                                        // than from responseObject.
                                        AliPayUtil.getInstance(activity).startAliPay(responseOriginal.getString("object"));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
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
            case R.id.llPayBalance:
                // Each row checks its own box, clears the other two and sets payType, which keeps
                // the boxes and payType in step. The Alipay row sets "3" and the WeChat row sets
                // "2".
                cbBalance.setChecked(true);
                cbPayAli.setChecked(false);
                cbPayWX.setChecked(false);
                payType = "1";
                break;
            case R.id.llPayAli:
                cbBalance.setChecked(false);
                cbPayAli.setChecked(true);
                cbPayWX.setChecked(false);
                payType = "3";
                break;
            case R.id.llPayWX:
                cbBalance.setChecked(false);
                cbPayAli.setChecked(false);
                cbPayWX.setChecked(true);
                payType = "2";
                break;
            default:
                break;
        }
    }

    /**
     * Handles the broadcast registered in onCreate. Only the status "成功" (success) opens
     * PaySuccessActivity with the price and payType and posts EventRefresh 532; "取消" (cancel),
     * "失败" (failure) and any other value leave the screen unchanged.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("ALIPAY_STATUS");
            switch (status) {
                case "成功":
                    Bundle bundle = new Bundle();
                    bundle.putString("money", vipLevelBean.getMoney());
                    bundle.putString("payType", payType);
                    gotoActivity(PaySuccessActivity.class, bundle);
                    EventBus.getDefault().post(new EventRefresh<>(532));
                    break;
                case "取消":
                    break;
                case "失败":
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Flag 532 is posted by this activity's own success paths. Reacting to it re-queries the
     * balance, and every other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 532:
                requestQueryMoney();
                break;
            default:
                break;
        }
    }

    /**
     * Handles EventPay flag 1024 the same way as a successful balance payment, but only while the
     * pay_type temp data holds "会员", the marker set just before this screen's order request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        if (!mDataManager.readTempData("pay_type").equals("会员")) {
            return;
        }
        switch (event.getFlag()) {
            case 1024:
                Bundle bundle = new Bundle();
                bundle.putString("money", vipLevelBean.getMoney());
                bundle.putString("payType", payType);
                gotoActivity(PaySuccessActivity.class, bundle);
                EventBus.getDefault().post(new EventRefresh<>(532));
                break;
            default:
                break;
        }

    }
}

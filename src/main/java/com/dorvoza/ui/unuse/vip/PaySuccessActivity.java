/*
 * Shows the amount and payment method of a finished payment, taken from the money and payType
 * extras, and returns to TabHomeActivity when tvFinish is tapped. initializeVariate reads the
 * extras, and initializeView turns them into labels.
 */
package com.dorvoza.ui.unuse.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvoza.R;
import com.dorvoza.ui.TabHomeActivity;
import com.znz.compass.znzlibray.base.BaseActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    private String payType;
    private String money;
    @Bind(R.id.tvPayType)
    TextView tvPayType;
    @Bind(R.id.tvMoney)
    TextView tvMoney;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_success, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only when present. A missing money extra leaves the field null, and
        // concatenation then prints "null" in the amount label.
        if (getIntent().hasExtra("money"))
            money = getIntent().getStringExtra("money");
        if (getIntent().hasExtra("payType"))
            payType = getIntent().getStringExtra("payType");
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("支付方式");
    }

    @Override
    protected void initializeView() {
        mDataManager.setValueToView(tvMoney, "支付金额：" + money + "元");
        // The codes match what PayBalanceActivity sends: "2" is WeChat Pay and "3" is Alipay. Any
        // unlisted code leaves tvPayType as the layout set it.
        switch (payType) {
            case "1":
                mDataManager.setValueToView(tvPayType, "支付方式：余额支付");
                break;
            case "2":
                mDataManager.setValueToView(tvPayType, "支付方式：微信支付");
                break;
            case "3":
                mDataManager.setValueToView(tvPayType, "支付方式：支付宝支付");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvFinish)
    public void onClick() {
        // 跳转到主页面
        Intent intent = new Intent(this, TabHomeActivity.class);
        // If a TabHomeActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it, including this screen, instead of stacking a new home on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

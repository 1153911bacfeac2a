/*
 * Shows a disclaimer whose confirm button stays disabled until a countdown ends. Once enabled, the
 * button opens AnalystApproveActivity and closes this screen. initializeView binds and disables
 * the button, loadDataFromServer starts the timer, and onDestroy cancels it.
 */
package com.dorvoza.ui.livetys.manager;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;

/**
 * The live-broadcast disclaimer shown before the analyst (live) certification: the text must be
 * read for 10 s, then "同意" opens AnalystApproveActivity and this screen closes. No extras.
 */
public class LiveAgreementActivity extends BaseActivity {
    private TextView tvSubmit;
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_agreement, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("直播免责声明");
    }

    @Override
    protected void initializeView() {
        TextView tvAgreement = bindViewById(R.id.tvAgreement);
        tvSubmit = bindViewById(R.id.tvSubmit);
        tvAgreement.setText(R.string.Agreement2);
        // Disabled from the start so the button cannot be tapped before the first tick arrives.
        tvSubmit.setEnabled(false);
        tvSubmit.setOnClickListener(v -> {
            gotoActivity(AnalystApproveActivity.class);
            finish();
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Ticks once a second and relies on tvSubmit already being bound in initializeView. The
        // remaining time is truncated to whole seconds, so for example 5400 ms left shows as "5s".
        timer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSubmit.setText("请仔细阅读免责声明内容(" + millisUntilFinished / 1000 + "s)");
                tvSubmit.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSubmit.setText("我已阅读并同意免责声明相关条款");
                // onFinish is the only place that enables the button and switches its background.
                tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                tvSubmit.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching the views after the screen is gone.
        // timer is null only if loadDataFromServer never ran.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

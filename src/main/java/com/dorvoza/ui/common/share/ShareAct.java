package com.dorvoza.ui.common.share;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorvoza.R;
import com.dorvoza.event.EventGoto;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.umeng.share.ShareBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The share sheet over the calling screen (extra "bean": the ShareBean). It holds the two share
 * pages and switches between them on EventGoto 770: "复制链接" and "二维码" show the QR code page
 * (in link or code mode, as ShareFrag saved isQRCode), "分享"/"返回" the main page. Both are added
 * at once (the hidden one keeps its event subscriptions), so the QR page is ready when asked for.
 */
public class ShareAct extends BaseActivity {
    private ShareFrag shareFrag;
    private ShareQRCodeFrag qrCodeFrag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_share};
    }

    @Override
    protected void initializeVariate() {
        ShareBean bean = (ShareBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new ShareBean();
        }
        shareFrag = ShareFrag.getInstance(bean);
        qrCodeFrag = ShareQRCodeFrag.getInstance(bean);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, qrCodeFrag).hide(qrCodeFrag)
                .add(R.id.container, shareFrag)
                .commitNow();
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void showPage(Fragment page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : new Fragment[]{shareFrag, qrCodeFrag}) {
            if (f == page) transaction.show(f);
            else transaction.hide(f);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto event) {
        if (event.getFlag() != 770 || event.getValue() == null) {
            return;
        }
        switch (event.getValue()) {
            case "复制链接":
            case "二维码":
                showPage(qrCodeFrag);
                break;
            case "分享":
            case "返回":
                showPage(shareFrag);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}

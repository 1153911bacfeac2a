/*
 * Covers the paid features of the personal centre. The centre helper signs a user in and waits for
 * the balance line, and the tests navigate from there by row label. The VIP test runs as user 3
 * with a balance of 0.00. Paying from the balance is refused with no order; switching to WeChat
 * Pay creates an unpaid order and ends with 支付未完成. The wallet test runs as user 1 and checks the
 * balance and a top-up bill.
 */
package com.dorvoza.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.unuse.vip.PayVipActivity;
import com.dorvoza.ui.unuse.vip.VIPActivity;
import com.dorvoza.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的 ▸ 会员服务 ▸ pay for a level (balance short, WeChat Pay unpaid); 我的钱包 shows balance and bills. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Signs userId in, opens MineAct and returns its view tree once the balance line reads 余额 plus
     * the expected balance, e.g. 余额0.00 for user 3.
     */
    private View centre(String userId, String balance) throws Exception {
        Screens.signIn(backend, userId);
        View root = Robolectric.buildActivity(MineAct.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "余额" + balance) != null));
        return root;
    }

    @Test
    public void vipWithNoBalanceIsShortAndWeChatPayEndsUnpaid() throws Exception {
        View centre = centre("3", "0.00");
        assertNotNull(Screens.findText(centre, "未开通"));
        Screens.clickRow(centre, "会员服务");
        VIPActivity vip = Screens.startNext(VIPActivity.class);
        View levels = vip.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(levels, "30天内会员直播免费") != null));
        // The greeting carries user 3's name.
        assertNotNull(Screens.findText(levels, "王磊你还不是会员"));
        vip.findViewById(R.id.tvPay).performClick();
        PayVipActivity pay = Screens.startNext(PayVipActivity.class);
        View root = pay.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "0.00") != null));
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        List<JSONObject> orders = backend.rows("orders");
        // A refused balance payment creates no order.
        assertTrue(orders.isEmpty());

        // the buttons take one click per frame (ButterKnife's debouncing)
        Screens.waitFor(() -> true);
        // Selects WeChat Pay as the method before paying again.
        pay.findViewById(R.id.llPayWX).performClick();
        Screens.waitFor(() -> true);
        pay.findViewById(R.id.tvPay).performClick();
        assertTrue(Screens.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        // The list fetched before the WeChat attempt now holds the order that attempt created:
        // pay_type 2, money 30.00 for the level, and state 0 until it is paid.
        assertEquals(1, orders.size());
        assertEquals("2", orders.get(0).getString("pay_type"));
        assertEquals("30.00", orders.get(0).getString("money"));
        assertEquals("0", orders.get(0).getString("state"));
        // WeChat comes back to the pay result screen with the cancel code: no success screen follows
        Screens.startNext(WXPayEntryActivity.class);
        Screens.waitFor(() -> true);
        // Null means nothing was started after the pay result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void walletShowsTheBalanceAndTheBills() throws Exception {
        // User 1 starts with a balance of 500.00.
        Screens.clickRow(centre("1", "500.00"), "我的钱包");
        MineMoneyActivity wallet = Screens.startNext(MineMoneyActivity.class);
        View root = wallet.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "购买直播") != null));
        // A top-up bill shows 充值 with a + sign and the amount 600.00 beside the 500.00 balance.
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("500.00", "充值", "+", "600.00")));
    }
}

package com.valrovex.topten.ui.personalinformation;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet, report and membership transfer jobs of the "Me" area, each from the Me tab through the
 * app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void signInAndOpenMe() throws Exception {
        server = AppHost.startBackend();
        host.launch(SplashActivity.class);
        for (int i = 0; i < 40 && !(host.current() instanceof MainActivity); i++) {
            host.waitFor(100);
        }
        host.signIn();
        host.tap("Me");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withdrawalGoesToTheOnlyBoundAccountAndShowsInWalletAndBills() throws Exception {
        host.data("api/withdrawal/addWithdrawalInfo", "type", "3", "zfuName", "Demo", "zfbNumber", "demo@alipay.example");
        host.tap("ll_wallet");
        host.tap("Withdraw");
        host.waitFor(500);
        host.type("et_price", "20");
        host.tap("btn_put_forward");
        host.waitFor(800);
        assertEquals("480.0", host.text("tv_price"));
        assertEquals("80.0\n可提现", host.text("tv_withdraw_balance"));
        host.tap("Bill");
        host.waitFor(500);
        assertTrue(host.visibleViews().contains("-  TextView  \"-20.0\""));
    }
}

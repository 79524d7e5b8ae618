/*
 * Tests the anti-fake scan flow. The QR image is built in code, written to a temporary PNG, and
 * its path is handed to the host's camera; the home tab's scan entry is then tapped and the
 * permission request granted. @Before opens Main for every test, and tests that need a user call
 * signIn before scan. A genuine code lands on IdentifyThroughActivity and a counterfeit one on
 * IdentifyActivity. From these screens the tests check the Back confirmation, the path to
 * validation and the share rewards.
 */
package com.valrovex.topten.ui.home;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.home.activity.IdentifyActivity;
import com.valrovex.topten.ui.home.activity.IdentifyThroughActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.me.activity.ValidationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Anti-fake scan jobs: scanning a code, its result screens, sharing a verified product for a reward. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void openMain() {
        host.openMain();
    }

    /** Holds the camera over a QR code of this text and scans it from the home tab's scan entry. */
    private void scan(String text) throws Exception {
        // Encodes the text at 240×240, one matrix cell per pixel: set cells are painted black (0)
        // and unset cells white (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // A temporary file, removed when the JVM exits, so repeated runs leave nothing behind.
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        host.camera(file.getPath());
        // Popups are closed first so the tap reaches the scan entry.
        host.closePopups();
        host.tap("view_scan");
        // Grants the camera request; waitFor then lets decoding and the result request finish.
        host.answerPermissions(true);
        host.waitFor(1500);
    }

    @Test
    public void genuineCodeShowsTheVerifiedProductAndBackAsksEachTime() throws Exception {
        // The code can be scanned inside a URL query (here) or as bare text (later tests); both
        // reach a result screen.
        scan("https://verify.example/qr?code=AF1001");
        assertEquals(IdentifyThroughActivity.class, host.current().getClass());
        assertEquals("扫描次数:3", host.text("scan_num_tv"));
        host.back();
        // Back on the result screen asks for confirmation instead of leaving.
        assertEquals("确认返回首页,放弃一切操作?", host.text("title_text"));
        host.tap("取消");
        // 取消 dismisses the confirmation and stays on the result screen.
        assertNull(host.popup());
        host.back();
        assertNotNull("the second Back asks again", host.popup());
        host.back();
        assertNull("Back on the popup closes it", host.popup());
        host.back();
        // the popup drops a tap within a second of the last (取消's)
        host.waitFor(1000);
        host.tap("确定");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void counterfeitResultLeadsToCoreValidation() throws Exception {
        host.signIn();
        scan("AF1003");
        assertEquals(IdentifyActivity.class, host.current().getClass());
        assertEquals("该产品为仿冒产品", host.text("results_title"));
        host.tap("results_left_btn");
        host.waitFor(800);
        assertEquals(ValidationActivity.class, host.current().getClass());
    }

    @Test
    public void sharingAVerifiedProductGivesTheRewardCoupon() throws Exception {
        host.signIn();
        // Edits coupon 4 in the host's table before scanning, so the reward popup renders in the
        // discount form asserted below.
        host.table("coupons").stream().filter(c -> c.get("id").getAsInt() == 4).forEach(c -> {
            c.addProperty("use_type", 3);
            c.addProperty("discount", 8.5);
        });
        scan("AF1001");
        host.tap("share_btn");
        host.tap("微信");
        host.waitFor(2000);
        assertEquals("the reward coupon shows", "满2件打8.5折券", host.text("discountType_text"));
        // Closes the reward popup so the same product can be shared again.
        host.tap("sure_btn");
        host.tap("share_btn");
        host.tap("微信");
        host.waitFor(1000);
        // A repeated share pays a commission instead of the coupon.
        assertEquals("a later share's reward", "佣金  +10元", host.text("price_num_text"));
    }
}

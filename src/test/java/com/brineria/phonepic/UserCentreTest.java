/*
 * Tests the user centre. Each menu row opens its screen, and logout and account deletion end the
 * session with different effects on stored data. The orders screen shows either a toast or the
 * orders the stub holds, through either of two calls. Clearing the cache deletes media files.
 * `centre()` reaches the screen from the main tile and is the shared setup.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.set.ClearActivity;
import com.brineria.phonepic.user.ContactUsActivity;
import com.brineria.phonepic.user.ReloginActivity;
import com.brineria.phonepic.user.UserCenterActivity;
import com.brineria.phonepic.user.UserOrderActivity;
import com.brineria.phonepic.user.UserXieyiActivity;
import com.brineria.phonepic.user.UserYinsiActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.common.ui.widget.GenericDialog;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;

public class UserCentreTest extends AppTestBase {

    private UserCenterActivity centre() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.grzx_ll);
        return next(main, UserCenterActivity.class);
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        UserCenterActivity centre = centre();
        // The name must match E, then digits, then -B438.
        assertTrue(texts(centre.findViewById(R.id.name_tv)).get(0).matches("E\\d+-B438"));
        ListView menu = centre.findViewById(R.id.listview);
        // Rows 0 to 6 map in order to these screens. Reading each next started intent also
        // consumes it, so each check sees only its own row's click.
        Class<?>[] targets = {PayByQrcodeActivity.class, UserOrderActivity.class, ReloginActivity.class,
                UserXieyiActivity.class, UserYinsiActivity.class, ContactUsActivity.class, ClearActivity.class};
        for (int i = 0; i < targets.length; i++) {
            menu.getAdapter().getView(i, null, menu).performClick();
            assertEquals(targets[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 7 opens a download link and also saves the app's QR image in the files directory.
        menu.getAdapter().getView(7, null, menu).performClick();
        Intent download = shadowOf(centre).getNextStartedActivity();
        assertTrue(download.getDataString().contains("downloadmax?"));
        assertTrue(new File(centre.getFilesDir(), "img_appqcode.jpg").length() > 0);
        // 推荐给朋友 goes to the WeChat SDK, which finds no WeChat here and sends nothing.
        menu.getAdapter().getView(8, null, menu).performClick();
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        UserCenterActivity centre = centre();
        // Logout clears only the in-memory id and leaves the stored id, unlike account deletion
        // below.
        click(centre, R.id.logout_bt);
        ((GenericDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertTrue(centre.isFinishing());
        assertEquals(0, MyApplication.appConfig.userId);
        assertTrue(!SharedPrefsUtils.getUserId(centre).isEmpty());
    }

    @Test
    public void deleteAccountClearsThePrefsAndLogsOut() throws Exception {
        UserCenterActivity centre = centre();
        click(centre, R.id.useroff_bt);
        ((GenericDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // Deletion finishes after the click, so the test polls for the screen finishing. By then
        // the stored id is empty as well.
        waitFor("logout", centre::isFinishing);
        assertEquals("", SharedPrefsUtils.getUserId(centre));
        assertEquals(0, MyApplication.appConfig.userId);
    }

    @Test
    public void ordersListTheRecordedOrdersOrSayThereAreNone() throws Exception {
        UserCenterActivity centre = centre();
        UserOrderActivity orders = start(new Intent(centre, UserOrderActivity.class));
        // A new user has no recorded orders, so the screen only toasts.
        waitFor("no orders", () -> "暂无订单记录".equals(lastToast()));

        // Adds a pipe-separated order row at the stub. Its `myorder` answer takes fields 0, 3, 4,
        // 5 and 8, so here `qrCode` is WX0001, `validPeriod` is 2026-01-02 and `payType` is 2.
        control("order", "userid=" + SharedPrefsUtils.getUserId(centre)
                + "&row=英语音标|自然拼读||WX0001|2025-01-02|2026-01-02|||2");
        orders = start(new Intent(centre, UserOrderActivity.class));
        ListView list = orders.findViewById(R.id.listview);
        waitFor("the order", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("有效期：2026-01-02"));

        // Not logged in during this run: the orders come from the signed call.
        MyApplication.getInstance().isLoginSuccess = false;
        // With `isLoginSuccess` false, the orders come from the signed `getpays` call, which
        // returns the same stored rows, so WX0001 appears.
        orders = start(new Intent(centre, UserOrderActivity.class));
        ListView list2 = orders.findViewById(R.id.listview);
        waitFor("the paid order", () -> list2.getAdapter() != null && list2.getAdapter().getCount() == 1);
        assertTrue(texts(list2.getAdapter().getView(0, null, list2)).toString().contains("WX0001"));
    }

    @Test
    public void clearCacheDeletesTheFiles() throws Exception {
        ClearActivity clear = start(new Intent(context(), ClearActivity.class));
        // A media file is created under `files/media` so that clearing has something to delete.
        File file = new File(clear.getFilesDir(), "media/438_A.mp4");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        click(clear, R.id.ll1);
        ((GenericDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The file may be removed after the click returns, so its absence is polled for rather
        // than checked at once.
        waitFor("the files deleted", () -> !file.exists());
    }
}

/*
 * Tests app start-up and the main screen. A first launch passes the login screen to the main
 * screen with a new user and book 438, and a second start keeps the stored user. The tests also
 * cover the banner, the update offer, the back key and a signed call made without a user. The
 * update tests raise the server's offered version and restore it in `finally`, because the stub
 * keeps that value for every later request.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brineria.phonepic.application.MyApplication;

import org.junit.Test;

import app.reader.mainAttrIds.utils.SharedPrefsUtils;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartLogsInAndReachesTheMainScreen() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        MainActivity main = next(login, MainActivity.class);
        String userId = SharedPrefsUtils.getUserId(main);
        // The stub hands out ids as 10001 plus the number of known devices, so any new id is above
        // 10000.
        assertTrue(Integer.parseInt(userId) > 10000);
        // The book id comes from the login answer. An unpaid book's status is stored as the string
        // "0".
        assertEquals(438, MyApplication.appConfig.curBook);
        assertEquals("0", SharedPrefsUtils.getBookStatus(main));
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("英文正音", "自然拼读", "绕口令", "国际音标", "个人中心")));
    }

    @Test
    public void secondStartKeepsTheStoredUser() throws Exception {
        MainActivity main = mainScreen();
        String userId = SharedPrefsUtils.getUserId(main);
        // Clearing the in-memory id before the second start checks that this start sets it again
        // from the stored user.
        MyApplication.appConfig.userId = 0;
        mainScreen();
        assertEquals(userId, SharedPrefsUtils.getUserId(main));
        assertEquals(Integer.parseInt(userId), MyApplication.appConfig.userId);
    }

    @Test
    public void bannerShowsTheFirstAppAdAndOpensItsLink() throws Exception {
        MainActivity main = mainScreen();
        android.widget.ImageView banner = main.findViewById(R.id.ad_iv);
        // The banner is shown, and clicking it starts an intent whose data is the ad's link.
        assertEquals(android.view.View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals("https://www.example.com/course", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerVersionIsOfferedAndInstalled() throws Exception {
        // 10500000 is above the 10400900 restored below. The stub's login answer offers an update
        // only when its innerversion exceeds the one the app sends.
        control("version", "innerversion=10500000");
        try {
            Activity login = launch();
            waitFor("the update offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            app.common.ui.widget.GenericDialog offer = (app.common.ui.widget.GenericDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(texts(offer.getWindow().getDecorView()).contains("1.5.0：新增绕口令录音回放。"));
            offer.positiveButton.performClick();
            android.content.Intent[] install = new android.content.Intent[1];
            // The download finishes after the click, so the test polls for the install intent.
            waitFor("the install", () -> (install[0] = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()) != null);
            assertEquals(android.content.Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The APK is handed over through a content URI, and the file is written to the app's
            // external Download folder.
            assertEquals("content", install[0].getData().getScheme());
            assertTrue(new java.io.File(login.getExternalFilesDir("Download"), "phonepic-1.5.0.apk").length() > 0);
        } finally {
            control("version", "innerversion=10400900");
        }
    }

    @Test
    public void signedCallWithoutUserSaysSo() throws Exception {
        MyApplication.appConfig.userId = 0;
        // A signed call made while `userId` is 0 gives the invalid-user toast.
        app.core.base.net.ApiClient.getInstance(new android.os.Handler(android.os.Looper.getMainLooper())).getBookInfo(438);
        assertTrue(lastToast().startsWith("用户信息无效"));
    }

    @Test
    public void cancellingTheOfferGoesOnToTheMainScreen() throws Exception {
        control("version", "innerversion=10500000");
        try {
            Activity login = launch();
            waitFor("the update offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            ((app.common.ui.widget.GenericDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).negativeButton.performClick();
            // Declining the offer still continues to the main screen.
            next(login, MainActivity.class);
        } finally {
            control("version", "innerversion=10400900");
        }
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        MainActivity main = mainScreen();
        // The first back press leaves the activity open, and the second finishes it.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Tests the re-login screen, covering its WeChat QR sign-in dialog and the path from a returned
 * auth code to logging in again. That path runs through the list of paid records to the chosen
 * record's user. The activity's `loginDialog`, `loginCallback` and `recordDialog` fields are read
 * or called directly, so the flow runs without WeChat itself.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brineria.phonepic.user.ReloginActivity;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import org.junit.Test;

import app.reader.mainAttrIds.utils.SharedPrefsUtils;

public class ReloginTest extends AppTestBase {

    @Test
    public void wechatLoginDialogEndsInTheSdksMessage() throws Exception {
        mainScreen();
        ReloginActivity relogin = start(new Intent(context(), ReloginActivity.class));
        // The dialog appears after the activity starts, so it is polled for. Its title first shows
        // the QR-generating text.
        waitFor("the login dialog", () -> relogin.loginDialog != null);
        assertEquals("正在生成二维码...", relogin.loginDialog.titleView.getText().toString());
        // WeChat's sign-in servers are not here: the SDK's error ends in the message.
        android.widget.TextView text = relogin.findViewById(R.id.tvView);
        waitFor("the message", () -> text.getText().toString().startsWith("微信登录失败"));
        assertTrue(!relogin.loginDialog.dialog.isShowing());
    }

    @Test
    public void chosenPaidRecordLogsInAgainAsItsUser() throws Exception {
        mainScreen();
        ReloginActivity relogin = start(new Intent(context(), ReloginActivity.class));
        // Calls the SDK callback with a success code, as if the QR scan had succeeded.
        relogin.loginCallback.onLoginResult(OAuthErrCode.WechatAuth_Err_OK, "AUTH-CODE-1");
        waitFor("the records", () -> relogin.recordDialog != null);
        ListView records = relogin.recordDialog.contentView.findViewById(R.id.lvPayBook);
        assertEquals(3, records.getAdapter().getCount());
        // Picks the second record, which the login button then uses.
        records.performItemClick(records.getAdapter().getView(1, null, records), 1, 1);
        relogin.recordDialog.contentView.findViewById(R.id.btLogin).performClick();

        Intent login = shadowOf(relogin).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The chosen user id is stored twice: as a string through `SharedPrefsUtils`, and as an
        // int under `UserID` in the `5mice` prefs.
        assertEquals("20001", SharedPrefsUtils.getUserId(relogin));
        assertEquals(20001, relogin.getSharedPreferences("5mice", 0).getInt("UserID", 0));
        assertTrue(SharedPrefsUtils.getUser(relogin).contains("20001"));
    }
}

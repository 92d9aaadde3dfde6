/*
 * Robolectric tests of the activation screen, which shows two QR codes for an order and checks its
 * payment on a button press. One test answers unpaid, leaves the book status at "0", leads on to
 * login, and on reopening gets the same order number back. The other marks the user paid through
 * the test control first, then expects status "1" and a rating dialog whose button opens a view
 * intent and, once the screen resumes, login.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.common.ui.widget.GenericDialog;

import app.reader.mainAttrIds.utils.SharedPrefsUtils;

public class ActivationTest extends AppTestBase {

    /**
     * A code counts as shown only when the view holds a bitmap wider than 100 pixels; a missing
     * drawable, a drawable that is not a bitmap, or a small bitmap all fail.
     */
    private static boolean hasImage(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 100;
    }

    @Test
    public void showsBothCodesAndAnswersUnpaid() throws Exception {
        MainActivity main = mainScreen();
        PayByQrcodeActivity pay = start(new Intent(main, PayByQrcodeActivity.class));
        waitFor("both codes", () -> hasImage(pay.findViewById(R.id.iv)) && hasImage(pay.findViewById(R.id.iv2)));
        // Saved after the codes appear, so the reopened screen's order number can be compared with
        // it.
        String order = MyApplication.appConfig.wxOrderNo;
        assertNotNull(order);
        click(pay, R.id.bt1);
        waitFor("the unpaid answer", () -> "支付未成功，请稍后再试。".equals(lastToast()));
        // "0" is the not-activated status, against "1" in the paid test below.
        assertEquals("0", SharedPrefsUtils.getBookStatus(pay));
        next(pay, LoginActivity.class);

        // Within 90 minutes the codes are reused.
        start(new Intent(main, PayByQrcodeActivity.class));
        assertEquals(order, MyApplication.appConfig.wxOrderNo);
    }

    @Test
    public void paidAnswerActivatesTheBook() throws Exception {
        MainActivity main = mainScreen();
        // Marks this user paid before the screen opens, so the check behind bt2 finds the payment.
        control("paid", "userid=" + SharedPrefsUtils.getUserId(main));
        PayByQrcodeActivity pay = start(new Intent(main, PayByQrcodeActivity.class));
        waitFor("the codes", () -> hasImage(pay.findViewById(R.id.iv2)));
        click(pay, R.id.bt2);
        waitFor("the book activated", () -> "1".equals(SharedPrefsUtils.getBookStatus(pay)));

        // The rating dialog's store button sends the user to the store, and coming back logs in again.
        waitFor("the rating dialog", () -> ShadowDialog.getLatestDialog() instanceof GenericDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((GenericDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        // 1 records that coming back from the store must go through login, which onResume then
        // starts.
        assertEquals(1, SharedPrefsUtils.getShouldGoLogin(pay));
        assertEquals(Intent.ACTION_VIEW, shadowOf(pay).getNextStartedActivity().getAction());
        pay.onResume();
        next(pay, LoginActivity.class);
    }
}

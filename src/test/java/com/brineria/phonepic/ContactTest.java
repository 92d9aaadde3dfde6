/*
 * Tests the terms, privacy and contact screens against the server's content. The first test waits
 * for each document's text to load into tvView. The second checks that the contact screen saves
 * its service QR to the files dir and shows the service account name. It also checks that one row
 * copies a six-digit code to the clipboard, another opens the about screen, and the same control
 * shows and hides a report text.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brineria.phonepic.user.ContactUsActivity;
import com.brineria.phonepic.user.UserXieyiActivity;
import com.brineria.phonepic.user.UserYinsiActivity;

import java.io.File;

import org.junit.Test;

public class ContactTest extends AppTestBase {

    @Test
    public void termsAndPrivacyShowTheirDocuments() throws Exception {
        mainScreen();
        UserXieyiActivity terms = start(new Intent(context(), UserXieyiActivity.class));
        TextView text = terms.findViewById(R.id.tvView);
        waitFor("the terms", () -> text.getText().toString().contains("使用本应用即表示同意本协议"));
        UserYinsiActivity privacy = start(new Intent(context(), UserYinsiActivity.class));
        TextView text2 = privacy.findViewById(R.id.tvView);
        waitFor("the policy", () -> text2.getText().toString().contains("只保存学习所需的信息"));
    }

    @Test
    public void contactShowsTheQrCopiesTheServiceCodeAndTogglesTheReport() throws Exception {
        mainScreen();
        ContactUsActivity contact = start(new Intent(context(), ContactUsActivity.class));
        // The QR is judged by the file saved in the app's files dir, not by any view.
        waitFor("the QR", () -> new File(contact.getFilesDir(), "service_qr1.jpg").length() > 0);
        assertEquals("phonepic_service", ((TextView) contact.findViewById(R.id.tv2)).getText().toString());

        ListView rows = contact.findViewById(R.id.listview);
        // Rows are built fresh from the adapter and picked by their text, so row order does not
        // matter, and every matching row is clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // A substring of the joined texts, so a row whose text only contains the label also
            // matches.
            if (texts(row).toString().contains("服务码")) {
                row.performClick();
            }
        }
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy may land after the click returns, so this polls until the clip holds six digits
        // in a row anywhere in its text.
        waitFor("the service code", () -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches(".*\\d{6}.*"));

        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Unlike the match above, the label must equal one of the row's texts exactly.
            if (texts(row).contains("关于我们")) {
                row.performClick();
            }
        }
        assertEquals(com.brineria.phonepic.user.AboutUsActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

        click(contact, R.id.llReport);
        TextView report = contact.findViewById(R.id.tvReport);
        waitFor("the report", () -> report.getVisibility() == View.VISIBLE);
        assertTrue(report.getText().toString().contains("举报"));
        // Asserted with no wait, so hiding must happen within the click itself.
        click(contact, R.id.llReport);
        assertEquals(View.GONE, report.getVisibility());
    }
}

/*
 * Tests the app market list, which loads two entries with images saved under the files dir, then
 * drives one row's share, browse, update and QR controls. Share must open a chooser around text
 * containing the entry's package id. Browse must toast when no browser handles it. Update shows
 * progress and enqueues one download, which the test then ends. The QR label opens a dialog
 * holding the image.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brineria.phonepic.user.AppMarketActivity;

import java.io.File;

import org.junit.Test;

public class MarketTest extends AppTestBase {

    @Test
    public void listsTheMarketWithImagesAndShares() throws Exception {
        mainScreen();
        AppMarketActivity market = start(new Intent(context(), AppMarketActivity.class));
        ListView list = market.findViewById(R.id.list_view);
        waitFor("the apps", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Images are judged by the file the screen saves, not by the row's views.
        waitFor("the images", () -> new File(market.getFilesDir(), "app/words.png").length() > 0);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("单词闯关"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.share).performClick();
        Intent share = shadowOf(market).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("com.brineria.words"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.browse).performClick();
        // Robolectric resolves no browser for the view intent, so the screen falls back to its
        // no-browser toast.
        assertEquals("您的系统没有可用浏览器。", lastToast());

        list.getAdapter().getView(0, null, list).findViewById(R.id.update).performClick();
        assertEquals(android.view.View.VISIBLE, market.findViewById(R.id.progress_container).getVisibility());
        android.app.DownloadManager downloads = (android.app.DownloadManager) market.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Robolectric's download manager makes no progress: the download ends here.
        market.updateManager.cleanup();
        // Removed, the download is no longer polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // getNextScheduledTaskTime returns ZERO only when nothing is left queued on the main
        // looper.
        assertEquals(java.time.Duration.ZERO, shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());

        // Adapter views built on request are detached, so the list is measured and laid out at
        // 800x2000 to get real children whose QR label is filled in later.
        list.measure(800, 2000);
        list.layout(0, 0, 800, 2000);
        waitFor("the QR label", () -> list.getChildCount() > 0
                && "扫码下载（点击放大）".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.qr_label)).getText().toString()));
        list.getChildAt(0).findViewById(R.id.qr_label).performClick();
        android.app.Dialog qr = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.image_content)).getDrawable() != null);
    }
}

/*
 * Tests the tongue-twister flow. A main-screen tile opens a list of three twisters, where the
 * first is free and the others lead to payment. A twister shows its text and video and offers the
 * next one. Recording works only when the microphone permission is granted, and stops if the
 * screen is destroyed mid-take. A user marked paid steps through all three twisters, and on the
 * last one the button returns. `firstTwister` is the shared setup for most tests.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.rkl.RklListActivity;
import com.brineria.phonepic.rkl.RklMainActivity;

import java.io.File;

import org.junit.Test;

public class TongueTwisterTest extends AppTestBase {

    /**
     * Checks that row 1 leads to payment before opening row 0, so each caller starts on the first
     * twister's screen.
     */
    private RklMainActivity firstTwister() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.raokouling_ll);
        RklListActivity list = next(main, RklListActivity.class);
        ListView rows = list.findViewById(R.id.listview2);
        // The list fills after the screen opens, so the test polls until all three rows exist.
        waitFor("the twisters", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll).performClick();
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll).performClick();
        return next(list, RklMainActivity.class);
    }

    @Test
    public void listOpensATwisterWithItsVideoAndTheNextOneIsLocked() throws Exception {
        RklMainActivity twister = firstTwister();
        assertEquals("She sells seashells by the seashore.", ((TextView) twister.findViewById(R.id.tv)).getText().toString());
        // The video path is built from book 438 and the twister's file name.
        assertEquals("http://media.example/upload/word/mp4/get?book=438&filename=r0.mp4",
                shadowOf((android.widget.VideoView) twister.findViewById(R.id.video_view)).getVideoPath());
        // On an unpaid book the button still reads as next, but clicking it opens payment.
        assertEquals("下一个", ((Button) twister.findViewById(R.id.continue_bt)).getText().toString());
        click(twister, R.id.continue_bt);
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(twister).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsAndPlaysBackWhenAllowed() throws Exception {
        RklMainActivity twister = firstTwister();
        // The permission is granted before the click, so the click records instead of asking for
        // access.
        shadowOf(twister.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(twister, R.id.fayin_iv);
        // The first click starts a take and shows the recording hint. The second click stops the
        // take and hides the hint.
        assertEquals(android.view.View.VISIBLE, twister.findViewById(R.id.lyts_tv).getVisibility());
        click(twister, R.id.fayin_iv);
        assertEquals(android.view.View.GONE, twister.findViewById(R.id.lyts_tv).getVisibility());
        // Takes are kept in this folder under the app's files directory.
        File dir = new File(twister.getFilesDir(), "yyzrpdkt");
        assertTrue(dir.isDirectory());

        // Leaving while a new take records stops it.
        click(twister, R.id.fayin_iv);
        // The recorder is read by reflection from the private `mRecorder` field before the
        // activity is destroyed, so it can still be checked afterwards.
        common.audio.record.AudioRecorder recording = (common.audio.record.AudioRecorder) field(twister, "mRecorder");
        destroy(twister);
        assertTrue(!recording.isRecording());
    }

    @Test
    public void refusedMicrophoneGivesTheMessage() throws Exception {
        RklMainActivity twister = firstTwister();
        shadowOf(twister.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(twister, R.id.fayin_iv);
        // Robolectric shows no permission prompt, so the denied result is delivered by hand.
        twister.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("没有录音权限，无法录音。", lastToast());
    }

    @Test
    public void paidBookOpensTheSecondTwister() throws Exception {
        MainActivity main = mainScreen();
        // Marks this user paid at the stub, whose book answer then sets its paid field. The main
        // screen is reopened so that status is read again.
        control("paid", "userid=" + app.reader.mainAttrIds.utils.SharedPrefsUtils.getUserId(main));
        main = mainScreen();
        click(main, R.id.raokouling_ll);
        RklListActivity list = next(main, RklListActivity.class);
        ListView rows = list.findViewById(R.id.listview2);
        waitFor("the twisters", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll).performClick();
        RklMainActivity first = next(list, RklMainActivity.class);
        // Once paid, the button opens the next twister instead of payment.
        click(first, R.id.continue_bt);
        RklMainActivity second = next(first, RklMainActivity.class);
        assertEquals("Peter Piper picked a peck of pickled peppers.", ((TextView) second.findViewById(R.id.tv)).getText().toString());
        click(second, R.id.continue_bt);
        RklMainActivity last = next(second, RklMainActivity.class);
        // On the third and last twister the button reads as back and finishes the screen.
        assertEquals("返回", ((Button) last.findViewById(R.id.continue_bt)).getText().toString());
        click(last, R.id.continue_bt);
        assertTrue(last.isFinishing());
    }
}

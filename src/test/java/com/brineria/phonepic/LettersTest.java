/*
 * Tests the letters screen opened from the main screen's tile, the lock on later letters of an
 * unpaid book, the error toasts for a missing book and an empty unit, and the full-screen player
 * the screen hands videos to. Each test starts from a fresh install through mainScreen(), so the
 * book is unpaid unless a test changes that.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.zimu.ZimuMainActivity;

import org.junit.Test;

public class LettersTest extends AppTestBase {

    @Test
    public void tileOpensTheLettersAndPlaysEachLetter() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.yingwen_ll);
        ZimuMainActivity zimu = next(main, ZimuMainActivity.class);
        assertEquals("26个英文字母", ((TextView) zimu.findViewById(R.id.title_tv)).getText().toString());
        GridView grid = zimu.findViewById(R.id.gridView);
        // Eight entries come back for book 438. The first is selected on load, which sets the Aa
        // title and A's video path.
        waitFor("the words", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        assertEquals("Aa", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());
        String url = shadowOf((android.widget.VideoView) zimu.findViewById(R.id.video_view)).getVideoPath();
        assertEquals("http://media.example/upload/word/mp4/get?book=438&filename=A.mp4", url);

        // Tapping the second tile selects it in place, and the video path follows it to B.mp4.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("Bb", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());

        // qp_bt opens FilmPlayOnActivity with the current letter's url as an extra.
        click(zimu, R.id.qp_bt);
        Intent player = shadowOf(zimu).getNextStartedActivity();
        assertEquals(FilmPlayOnActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("url").endsWith("filename=B.mp4"));

        // A letter without a video plays none, not the last one.
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals("", shadowOf((android.widget.VideoView) zimu.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void fourthLetterOfAnUnpaidBookOpensActivation() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.yingwen_ll);
        ZimuMainActivity zimu = next(main, ZimuMainActivity.class);
        GridView grid = zimu.findViewById(R.id.gridView);
        waitFor("the words", () -> grid.getAdapter() != null);
        // Drops the intents queued so far, so the next one read is the one started by the fourth
        // tile.
        shadowOf(zimu).clearNextStartedActivities();
        // Index 3 is the fourth letter, which is locked for an unpaid book, so activation opens
        // and the selection stays on Aa.
        grid.getAdapter().getView(3, null, grid).performClick();
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(zimu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Aa", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());
    }

    @Test
    public void missingUnitsAndWordsShowTheirMessages() throws Exception {
        MainActivity main = mainScreen();
        core.common.base.config.AppConfig config = com.brineria.phonepic.application.MyApplication.appConfig;
        // With book 999 the units request fails, and opening the tile toasts the units error.
        config.curBook = 999;
        click(main, R.id.yingwen_ll);
        waitFor("the units message", () -> "获取单元出错！".equals(lastToast()));

        config.curBook = 438;
        // Writes a one-unit list straight into preferences, so the screen opened next asks only
        // for that unit's letters and toasts when none come back.
        app.reader.mainAttrIds.utils.SharedPrefsUtils.setUnits(main, "[{\"title\":\"空\",\"content\":\"4040\"}]");
        start(new Intent(main, ZimuMainActivity.class));
        waitFor("the words message", () -> "未获取到字母详情！".equals(lastToast()));
    }

    @Test
    public void playerPlaysPausesTogglesItsBarsSeeksAndClosesAtTheEnd() throws Exception {
        Intent intent = new Intent(context(), FilmPlayOnActivity.class)
                .putExtra("title", "Aa").putExtra("url", "http://media.example/upload/word/mp4/get?book=438&filename=A.mp4");
        FilmPlayOnActivity player = start(intent);
        com.brineria.phonepic.videoplay.FullScreenVideoView video = player.findViewById(R.id.videoview);
        assertEquals("Aa", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        android.media.MediaPlayer mp = new android.media.MediaPlayer();
        // The test fires the prepared callback itself with a fresh MediaPlayer, and the view must
        // start playing in response.
        shadowOf(video).getOnPreparedListener().onPrepared(mp);
        assertTrue(video.isPlaying());

        click(player, R.id.play_btn);
        assertTrue(!video.isPlaying());
        click(player, R.id.play_btn);
        assertTrue(video.isPlaying());

        android.view.View top = player.findViewById(R.id.top_layout);
        // A tap with the same start and end point toggles the top and bottom bars.
        touch(video, 300, 300, 300, 300);
        waitFor("the bars hidden", () -> top.getVisibility() == android.view.View.GONE);
        // Hidden by hand, the bars stay hidden past the auto-hide.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(android.view.View.GONE, top.getVisibility());
        touch(video, 300, 300, 300, 300);
        assertEquals(android.view.View.VISIBLE, top.getVisibility());

        android.media.AudioManager audio = (android.media.AudioManager) player.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 0, 0);
        // Dragging up 300px, away from the left edge, must raise the music volume from 0 and show
        // the volume toast.
        touch(video, 300, 400, 300, 100);
        assertTrue(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 0);
        assertTrue(org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.volumnView) != null);

        android.provider.Settings.System.putInt(player.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 100);
        // Dragging down at x 20, near the left edge, must lower the brightness setting below 100.
        touch(video, 20, 100, 20, 400);
        assertTrue(android.provider.Settings.System.getInt(player.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS) < 100);

        // Completion finishes the player screen.
        shadowOf(video).getOnCompletionListener().onCompletion(mp);
        assertTrue(player.isFinishing());
        // Gone, the screen gets no more progress ticks.
        destroy(player);
        // Real time is let pass after destroy, and the handler must then hold no message 1, the
        // progress tick.
        Thread.sleep(1500);
        assertTrue(!player.handler.hasMessages(1));
    }

    /** A touch from one point to another on the view. */
    private static void touch(android.view.View view, float x1, float y1, float x2, float y2) {
        // All three events share one down time and are spaced 50ms apart; the final argument is
        // the meta state, left at 0.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
    }
}

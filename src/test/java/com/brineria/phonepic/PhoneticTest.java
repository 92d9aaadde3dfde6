/*
 * Tests the phonetic chart opened from the main screen's tile and the chain of screens behind a
 * free item: reading words, following sentences, exercises, then saying fast, each started by the
 * previous screen's continue button. Along the way it checks that destroying each screen moves its
 * clip player to END. It also checks that a locked item opens activation, that the intro video
 * shows its controls when it ends, that an item without exercises returns to the chart with a
 * toast, and that a recorded take is scored into a band of visible stars.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.main.DoExerciseActivity;
import com.brineria.phonepic.main.DoFollowMainActivity;
import com.brineria.phonepic.main.DoReadMainActivity;
import com.brineria.phonepic.main.DoSayFastActivity;
import com.brineria.phonepic.phonetic.PhoneticMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PhoneticTest extends AppTestBase {

    private PhoneticMainActivity chart() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.yinbiao_ll);
        return next(main, PhoneticMainActivity.class);
    }

    /**
     * A fresh view each time, so assertions see the adapter's current data rather than an earlier
     * row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void freeItemLeadsThroughReadingFollowingExercisesAndSayingFast() throws Exception {
        PhoneticMainActivity chart = chart();
        // fuyin_bt shows its own list and hides yuanyin's; yuanyin_bt then switches back before an
        // item is picked.
        click(chart, R.id.fuyin_bt);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.fuyin_ll).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.yuanyin_ll).getVisibility());
        click(chart, R.id.yuanyin_bt);

        click(chart, R.id.tv_50435);
        DoReadMainActivity read = next(chart, DoReadMainActivity.class);
        ListView words = read.findViewById(R.id.listview);
        assertTrue(texts(row(words, 0)).toString(), texts(row(words, 0)).contains("see"));
        // Each screen's clip player is released when the screen goes.
        row(words, 0).findViewById(R.id.ll).performClick();
        // Read right after the click that creates it, so this same object can be checked once the
        // screen is gone.
        Object wordPlayer = field(read, "mediaPlayer");
        click(read, R.id.continue_bt);

        DoFollowMainActivity follow = next(read, DoFollowMainActivity.class);
        // The test destroys the old screen itself, as the system would once it finishes, and that
        // destroy is what must end its player.
        destroy(read);
        assertEquals(ShadowMediaPlayer.State.END, player(wordPlayer));
        ListView sentences = follow.findViewById(R.id.listview);
        assertEquals(2, sentences.getAdapter().getCount());
        assertEquals("I see a tree.", texts(row(sentences, 0)).get(0));
        click(follow, R.id.continue_bt);

        DoExerciseActivity exercise = next(follow, DoExerciseActivity.class);
        ListView options = exercise.findViewById(R.id.listview);
        assertEquals(3, options.getAdapter().getCount());
        click(exercise, R.id.play_iv);
        Object clipPlayer = field(exercise, "mediaPlayer");
        // Picking the first option marks it with the error icon and shows the correct icon on the
        // second row.
        row(options, 0).findViewById(R.id.ll).performClick();
        ImageViewState wrong = new ImageViewState(row(options, 0));
        assertEquals(R.mipmap.word_error, wrong.icon);
        assertEquals(R.mipmap.word_correct, new ImageViewState(row(options, 1)).icon);
        click(exercise, R.id.continue_bt);
        // Continue moves on to the next question, which has two options.
        assertEquals(2, options.getAdapter().getCount());
        row(options, 0).findViewById(R.id.ll).performClick();
        assertEquals(R.mipmap.word_correct, new ImageViewState(row(options, 0)).icon);
        // After a right answer the other row's icon area is INVISIBLE, hidden but still taking its
        // space.
        assertEquals(View.INVISIBLE, row(options, 1).findViewById(R.id.iv_ll).getVisibility());
        click(exercise, R.id.continue_bt);

        DoSayFastActivity sayFast = next(exercise, DoSayFastActivity.class);
        destroy(exercise);
        assertEquals(ShadowMediaPlayer.State.END, player(clipPlayer));
        ListView fast = sayFast.findViewById(R.id.listview);
        assertEquals(2, fast.getAdapter().getCount());
        row(fast, 0).findViewById(R.id.ll).performClick();
        Object fastPlayer = field(sayFast, "mediaPlayer");
        click(sayFast, R.id.continue_bt);
        next(sayFast, PhoneticMainActivity.class);
        destroy(sayFast);
        assertEquals(ShadowMediaPlayer.State.END, player(fastPlayer));
    }

    @Test
    public void lockedItemOpensActivationAndTheIntroPlays() throws Exception {
        PhoneticMainActivity chart = chart();
        ((ViewGroup) chart.findViewById(R.id.ll1)).getChildAt(0).performClick();
        // The first child of ll1, tapped just above, is locked while the book is unpaid, so
        // activation opens instead.
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
        // Opened with no extras at all, the intro is left without a video.
        start(new android.content.Intent(chart, YuelanActivity.class));
        // jieshao_bt opens the intro with extras, and its video path is built for book 438.
        click(chart, R.id.jieshao_bt);
        YuelanActivity intro = next(chart, YuelanActivity.class);
        android.widget.VideoView video = intro.findViewById(R.id.video_view);
        assertEquals("http://media.example/upload/word/mp4/get?book=438&filename=intro.mp4", shadowOf(video).getVideoPath());
        // Robolectric's video view does not hand itself to its controller, as Android's does.
        ((android.widget.MediaController) field(intro, "controller")).setMediaPlayer(video);
        shadowOf(video).getOnCompletionListener().onCompletion(new android.media.MediaPlayer());
        // When the video ends, the overlay and the replay icon appear.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.hy_rl).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.play_iv).getVisibility());
        click(intro, R.id.continue_bt);
        next(intro, PhoneticMainActivity.class);
    }

    @Test
    public void itemWithoutExercisesGoesBackToTheChart() throws Exception {
        PhoneticMainActivity chart = chart();
        // This item has words but no exercises, so continue from reading returns to the chart and
        // shows a toast.
        click(chart, R.id.tv_50436);
        DoReadMainActivity read = next(chart, DoReadMainActivity.class);
        click(read, R.id.continue_bt);
        next(read, PhoneticMainActivity.class);
        assertEquals("数据整理中..", lastToast());
    }

    /** The answer icon a row of an exercise shows. */
    private static class ImageViewState {
        final int icon;

        /**
         * Reads the drawable resource id the row's img view was created from, through
         * Robolectric's drawable shadow.
         */
        ImageViewState(View row) {
            icon = shadowOf(((android.widget.ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
        }
    }

    @Test
    public void recordingIsScoredIntoAStarBand() throws Exception {
        PhoneticMainActivity chart = chart();
        click(chart, R.id.tv_50435);
        DoReadMainActivity read = next(chart, DoReadMainActivity.class);
        click(read, R.id.continue_bt);
        DoFollowMainActivity follow = next(read, DoFollowMainActivity.class);
        // Granted before the first tap, so that tap can start recording.
        shadowOf(follow.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ListView sentences = follow.findViewById(R.id.listview);
        row(sentences, 0).findViewById(R.id.fayin_iv).performClick();

        // The host's recorder writes nothing: the test leaves the take where the recorder writes.
        java.io.File take = new java.io.File(follow.getFilesDir(), "yinbiao/" + field(follow, "record_path"));
        // 2000 zero bytes give the take a nonzero size; the second tap ends the take, and the
        // score arrives later.
        java.nio.file.Files.write(take.toPath(), new byte[2000]);
        row(sentences, 0).findViewById(R.id.fayin_iv).performClick();

        // The test waits on star 6 because the score arrives asynchronously; the expected band is
        // stars 4 to 6 shown, with star 1 hidden.
        waitFor("the score", () -> row(sentences, 0).findViewById(R.id.iv_s6).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(sentences, 0).findViewById(R.id.iv_s4).getVisibility());
        assertEquals(View.VISIBLE, row(sentences, 0).findViewById(R.id.iv_s5).getVisibility());
        assertEquals(View.GONE, row(sentences, 0).findViewById(R.id.iv_s1).getVisibility());

        // Read before destroy, as in the first test, so the released player can still be checked.
        Object playback = field(follow, "mediaPlayer");
        destroy(follow);
        assertEquals(ShadowMediaPlayer.State.END, player(playback));
    }
}

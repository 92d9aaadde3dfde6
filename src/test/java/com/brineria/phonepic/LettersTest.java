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
        waitFor("the words", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        assertEquals("Aa", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());
        String url = shadowOf((android.widget.VideoView) zimu.findViewById(R.id.video_view)).getVideoPath();
        assertEquals("http://media.example/upload/word/mp4/get?book=438&filename=A.mp4", url);

        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("Bb", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());

        click(zimu, R.id.qp_bt);
        Intent player = shadowOf(zimu).getNextStartedActivity();
        assertEquals(FilmPlayOnActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("url").endsWith("filename=B.mp4"));
    }

    @Test
    public void fourthLetterOfAnUnpaidBookOpensActivation() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.yingwen_ll);
        ZimuMainActivity zimu = next(main, ZimuMainActivity.class);
        GridView grid = zimu.findViewById(R.id.gridView);
        waitFor("the words", () -> grid.getAdapter() != null);
        shadowOf(zimu).clearNextStartedActivities();
        grid.getAdapter().getView(3, null, grid).performClick();
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(zimu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Aa", ((TextView) zimu.findViewById(R.id.tt_tv)).getText().toString());
    }
}

/*
 * Robolectric tests of the phonics flow. A main-screen tile opens a list of units. A free unit
 * opens its word grid, and a locked unit opens the QR payment screen. Grid cells change the title,
 * the video and the highlighted cell. Started with no unit or an unknown unit, the words screen
 * ends in a toast. Each test begins from the main screen that `mainScreen()` returns.
 */
package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.pindu.PinduListActivity;
import com.brineria.phonepic.pindu.PinduMainActivity;

import org.junit.Test;

public class PhonicsTest extends AppTestBase {

    /**
     * Builds a fresh row view from the adapter each time, with no recycled view, so the row shows
     * the adapter's current state when it is inspected or clicked.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tileOpensAUnitAndPlaysItsWords() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.ziranpingdu_ll);
        PinduListActivity units = next(main, PinduListActivity.class);
        ListView list = units.findViewById(R.id.listview);
        // There are two units. The first is free, with its lock hidden, and the second is locked,
        // with its lock shown.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lock_ll).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lock_ll).getVisibility());

        // Clicking the locked unit starts the QR payment screen instead of the words.
        row(list, 1).findViewById(R.id.ll).performClick();
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(units).getNextStartedActivity().getComponent().getClassName());

        row(list, 0).findViewById(R.id.ll).performClick();
        PinduMainActivity words = next(units, PinduMainActivity.class);
        GridView grid = words.findViewById(R.id.gridView);
        // The words arrive after the screen opens, so the grid is polled until its six cells
        // exist. The title already shows word 0.
        waitFor("the words", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        assertEquals("cat", ((TextView) words.findViewById(R.id.tt_tv)).getText().toString());

        // Cell 2 sets the title and a video path built from book 438 and that word's file name.
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals("pig", ((TextView) words.findViewById(R.id.tt_tv)).getText().toString());
        assertEquals("http://media.example/upload/word/mp4/get?book=438&filename=p2.mp4",
                shadowOf((android.widget.VideoView) words.findViewById(R.id.video_view)).getVideoPath());
        // A word without a video plays none, not the last one.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("", shadowOf((android.widget.VideoView) words.findViewById(R.id.video_view)).getVideoPath());

        // Back to word 0: the grid marks it again.
        grid.getAdapter().getView(0, null, grid).performClick();
        // A new view is fetched after the click, so its background shows the highlight the adapter
        // now keeps for word 0.
        TextView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv);
        assertEquals(words.getColor(R.color.colorAccent), ((ColorDrawable) cell.getBackground()).getColor());

        // Earlier started intents are cleared, so the next assertion sees only the one from cell
        // 4, which leads to payment.
        shadowOf(words).clearNextStartedActivities();
        grid.getAdapter().getView(4, null, grid).performClick();
        assertEquals(PayByQrcodeActivity.class.getName(),
                shadowOf(words).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingUnitOrWordsShowTheirMessages() throws Exception {
        mainScreen();
        // With no extras, the screen toasts an error and finishes itself.
        PinduMainActivity words = start(new Intent(context(), PinduMainActivity.class));
        assertEquals("结果异常", lastToast());
        assertEquals(true, words.isFinishing());

        // The stub answers an unknown unit id with an empty word list, so the no-details toast is
        // polled for.
        start(new Intent(context(), PinduMainActivity.class).putExtra("name", "空").putExtra("unit_id", "4040"));
        waitFor("the words message", () -> "未获取到拼读详情！".equals(lastToast()));
    }
}

/*
 * Shows the unit list for one book and sends each tap either to that unit's player or to a payment
 * screen. onCreate reads the stored book record and unit list from SharedPrefsUtils and hands the
 * units to PinduListAdapter. The adapter binds each row through a reusable PinduListItemHolder.
 * The same four-part lock test decides both whether a row shows a padlock and, at tap time, which
 * activity opens. The first row is never locked.
 */
package com.brineria.phonepic.pindu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import core.common.base.adapter.ListBaseAdapter;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.OrderRecord;
import app.core.mainAttrIds.order.Payload;

@ContentView(R.layout.activity_zrpd_list)
public class PinduListActivity extends BaseActivity {

    @ViewInject(R.id.listview)
    private ListViewForScrollView listView;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;

    /**
     * Parsed in onCreate before the adapter exists; the adapter reads isActive() on every bind and
     * tap, so it must be set before any row is drawn.
     */
    private OrderRecord book;

    /**
     * Shared application config whose autoLogin flag, when true, makes the lock test fail for
     * every row.
     */
    private final AppConfig myuser = MyApplication.appConfig;

    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.statusBarView(R.id.toolbar);
        statusBar.keyboardEnable(true);
        statusBar.init();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        back_ll.setVisibility(View.VISIBLE);

        title_tv.setText("自然拼读");

        book = JsonUtil.fromJson(SharedPrefsUtils.getBook(this), OrderRecord.class);

        ArrayList<Payload> videos = null;
        String units = SharedPrefsUtils.getUnits(this);
        // An empty stored string leaves the list with no adapter, so nothing is shown.
        if (units.length() > 0) {
            videos = JsonUtil.parseJson(units, Payload.class);
            if (videos != null && videos.size() > 0) {
                // The last parsed unit is dropped before display, so five stored units give four
                // rows.
                videos.remove(videos.size() - 1);

                PinduListAdapter adapter = new PinduListAdapter(this, videos);
                listView.setAdapter(adapter);
            }
        }
    }

    public void setListener() {
        super.setListener();

        back_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Keeps the three row views so each inflated row is searched with findViewById only once, not
     * on every rebind.
     */
    public static class PinduListItemHolder {
        public LinearLayout lockLayout;
        public TextView titleView;
        public LinearLayout contentLayout;

        public PinduListItemHolder(TextView titleView, LinearLayout contentLayout, LinearLayout lockLayout){
            this.lockLayout = lockLayout;
            this.titleView = titleView;
            this.contentLayout = contentLayout;
        }
    }

    public class PinduListAdapter extends ListBaseAdapter<Payload> {

        public PinduListAdapter(Context context, ArrayList<Payload> videos) {
            super(context, videos);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final PinduListItemHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.video_play_item, parent, false);
                TextView titleView = view.findViewById(R.id.tv);
                LinearLayout contentLayout = view.findViewById(R.id.ll);
                LinearLayout lockLayout = view.findViewById(R.id.lock_ll);
                holder = new PinduListItemHolder(titleView, contentLayout, lockLayout);

                // The holder is kept on the view's tag, so a recycled row gets its views back in
                // the else branch.
                view.setTag(holder);
            } else {
                holder = (PinduListItemHolder) view.getTag();
            }

            final Payload item = items.get(position);
            holder.titleView.setText(item.getTitle());

            // A row is locked only when the book is inactive, the stored book status is not "1",
            // the row is not the first and autoLogin is off. For example, on an unpaid book
            // without autoLogin, row 2 shows the padlock and row 0 does not.
            if (!book.isActive() && !SharedPrefsUtils.getBookStatus(PinduListActivity.this).equals("1")
                    && position != 0 && !myuser.autoLogin) {
                holder.lockLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lockLayout.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the one from the row's earlier
            // position, so position and item always refer to the row now shown.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The lock test runs again at tap time, so a status change after binding still
                    // decides where the tap goes.
                    if (!book.isActive() && !SharedPrefsUtils.getBookStatus(PinduListActivity.this).equals("1")
                            && position != 0 && !myuser.autoLogin) {
                        intent = new Intent(PinduListActivity.this, PayByQrcodeActivity.class);
                    } else {
                        intent = new Intent(PinduListActivity.this, PinduMainActivity.class);
                        // PinduMainActivity reads these two extras in onCreate; an empty unit_id
                        // there closes that screen with a toast.
                        intent.putExtra("name", item.getTitle());
                        intent.putExtra("unit_id", item.getContent());
                    }
                    startActivity(intent);
                }
            });

            return view;
        }
    }
}

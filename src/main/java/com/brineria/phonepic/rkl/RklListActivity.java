/*
 * Shows a list of entries fetched through ApiClient and opens the chosen one in RklMainActivity,
 * or in PayByQrcodeActivity when the entry is locked. onCreate parses the stored book record first
 * and then sends one request, picked by myuser.nightMode. The result comes back as a Message on
 * wordHandler3, which runs on the main looper. The handler fills words3, either from a ready list
 * or by turning JSON rows into OrderOptions, and then installs a WordListAdapter over it. The
 * adapter uses one unlock test both to show the lock overlay and to choose where a tap leads.
 */
package com.brineria.phonepic.rkl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.common.ui.widget.ToastUtil;
import core.common.base.adapter.ListBaseAdapter;
import core.common.base.config.AppConfig;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.order.OrderOptions;
import app.core.mainAttrIds.order.OrderRecord;

@ContentView(R.layout.activity_rkl_list)
public class RklListActivity extends BaseActivity {
    /**
     * Shared app config. nightMode picks the request in onCreate, and autoLogin lifts every lock
     * in the adapter.
     */
    private final AppConfig myuser = MyApplication.appConfig;
    @ViewInject(R.id.listview2)
    private ListViewForScrollView listview2;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    /**
     * Replaced as a whole by each handler message. The adapter built afterwards keeps a reference
     * to this same list.
     */
    private List<OrderOptions> words3;
    /**
     * Parsed once in onCreate from SharedPrefsUtils. Its isActive flag is one of the ways a row
     * gets unlocked.
     */
    private OrderRecord book;

    @Override
    public void initImmersionBar() {
        StatusBarHelper helper = StatusBarHelper.with(this);
        helper.titleBar(R.id.toolbar);
        helper.statusBarDarkFont(true);
        helper.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("绕口令");
        words3 = new ArrayList<>();
        // The book is read before the request is sent, so it is already set when the handler
        // builds the adapter and the rows test book.isActive().
        book = JsonUtil.fromJson(SharedPrefsUtils.getBook(this), OrderRecord.class);
        // Both requests report back through wordHandler3, which accepts either reply shape:
        // message code 5 with a list, or code 131 with a JSONArray.
        if (myuser.nightMode) ApiClient.getInstance(wordHandler3).getWordsUnit("1", "3150");
        else ApiClient.getInstance(wordHandler3).getWordList("13566", 0);
    }

    @Override
    public void setListener() {
        super.setListener();
        back_ll.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * An inner, non-static class, so each row can read book and myuser and start activities from
     * the enclosing screen.
     */
    public class WordListAdapter extends ListBaseAdapter<OrderOptions> {
        public WordListAdapter(Context context, List<OrderOptions> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids follow list order and are not tied to an
            // entry.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // Rows are recycled. The holder is stored in the view tag, so the three findViewById
            // lookups run only when a row is inflated.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.video_play_item, parent, false);
                TextView title = convertView.findViewById(R.id.tv);
                LinearLayout ll = convertView.findViewById(R.id.ll);
                LinearLayout lock_ll = convertView.findViewById(R.id.lock_ll);
                viewHolder = new ItemViewHolder(title, ll, lock_ll);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) convertView.getTag();
            }
            OrderOptions item = items.get(position);
            viewHolder.tv.setText(item.getToken());
            // Only the first item is free unless the book is unlocked
            viewHolder.lockLl.setVisibility(!book.isActive() && !SharedPrefsUtils.getBookStatus(RklListActivity.this).equals("1") && position != 0 && !myuser.autoLogin ? View.VISIBLE : View.GONE);
            // A tap applies the same four-part test as the lock overlay, so a row that shows a
            // lock always opens the payment screen. For example, with an inactive book, a status
            // other than "1" and autoLogin off, row 0 opens the player and row 1 opens payment.
            viewHolder.ll.setOnClickListener((v) -> {
                Intent intent = null;
                if (!book.isActive() && !SharedPrefsUtils.getBookStatus(RklListActivity.this).equals("1") && position != 0 && !myuser.autoLogin) {
                    intent = new Intent(RklListActivity.this, PayByQrcodeActivity.class);
                } else {
                    intent = new Intent(RklListActivity.this, RklMainActivity.class);
                    intent.putExtra("title", "绕口令");
                    // The whole list is sent as JSON together with the tapped position, so the
                    // player can step to the next entry without fetching again.
                    intent.putExtra("datas", JsonUtil.toJsonString(this.items));
                    intent.putExtra("index_", position);
                }
                startActivity(intent);
            });
            return convertView;
        }
    }

    /**
     * Caches the row container, the lock overlay and the title view of one inflated row.
     */
    public static class ItemViewHolder {
        public LinearLayout ll;
        public LinearLayout lockLl;
        public TextView tv;

        public ItemViewHolder(TextView tv, LinearLayout ll, LinearLayout lockLl) {
            this.lockLl = lockLl;
            this.tv = tv;
            this.ll = ll;
        }
    }

    /**
     * Bound to the main looper, so setAdapter and the toast run on the UI thread whichever thread
     * ApiClient replies from. A null message is ignored.
     */
    public Handler wordHandler3 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != msg) {
                switch (msg.what) {
                    case 5:
                        // Code 5 already carries the entries and they are taken as they are,
                        // through an unchecked cast.
                        RklListActivity.this.words3 = (List) msg.obj;
                        break;
                    case 131:
                        // Code 131 carries raw rows. A null array leaves words3 as it was before
                        // this message.
                        JSONArray arr3 = (JSONArray) msg.obj;
                        if (null != arr3) {
                            RklListActivity.this.words3 = new ArrayList();
                            // Each row is a JSON array of word columns
                            for (int i = 0; i < arr3.length(); i++) {
                                OrderOptions w = new OrderOptions();
                                JSONArray json2 = arr3.optJSONArray(i);
                                // Columns are read by position, with 0 or "" as the default when a
                                // column is missing. Only some of the values read here are copied
                                // into the entry below.
                                int id = json2.optInt(0, 0);
                                String zjid = json2.optString(1, "");
                                String name2 = json2.optString(2, "");
                                String sessionid = json2.optString(3, "");
                                String md5 = json2.optString(4, "");
                                String status = json2.optString(5, "");
                                String filesize = json2.optString(6, "");
                                String filetime = json2.optString(7, "");
                                String kjm = json2.optString(8, "");
                                String image = json2.optString(9, "");
                                String title = json2.optString(10, "");
                                String yinbiao = json2.optString(11, "");
                                String mp3 = json2.optString(12, "");
                                String cipinjie = json2.optString(13, "");
                                String shiyi1 = json2.optString(14, "");
                                String shiyi2 = json2.optString(15, "");
                                String shiyi3 = json2.optString(16, "");
                                String shiyiyy1 = json2.optString(17, "");
                                String shiyiyy2 = json2.optString(18, "");
                                String shiyiyy3 = json2.optString(19, "");
                                String juli = json2.optString(20, "");
                                String reading = json2.optString(21, "");
                                String grapheme = json2.optString(22, "");
                                String kjm2 = json2.optString(23, "");
                                String reading2 = json2.optString(24, "");
                                // Each entry is stamped with the current book and the fixed list
                                // id. Column 1 becomes the token shown as the row title.
                                w.setUnusedOption8(String.valueOf(myuser.curBook));
                                w.setUnusedOption2("13566");
                                w.setUnusedOption10(String.valueOf(id));
                                w.setToken(zjid);
                                w.setUnusedOption11(name2);
                                w.setUnusedOption1(sessionid);
                                w.setUnusedOption5(md5);
                                w.setUnusedOption4(filesize);
                                w.setUnusedOption7(filesize);
                                w.setUnusedOption12(kjm);
                                // Column 9 goes into unusedFlag, which RklMainActivity uses as the
                                // base of the proxy address.
                                w.unusedFlag = image;
                                w.setUnusedOption3(mp3);
                                w.setUnusedOption6("0");
                                // Column 10 becomes the session id. RklMainActivity builds the
                                // video path and the cache file name from it.
                                w.setSessionId(title);
                                RklListActivity.this.words3.add(w);
                            }
                        }
                        break;
                }
                // Unknown message codes fall through to this check too. A null or empty list shows
                // a toast and leaves the list view untouched.
                if (null != RklListActivity.this.words3 && RklListActivity.this.words3.size() > 0) {
                    RklListActivity.this.listview2.setAdapter(new RklListActivity.WordListAdapter(RklListActivity.this, RklListActivity.this.words3));
                } else {
                    ToastUtil.showShortToast("未获取到内容！");
                }
            }
        }
    };
}

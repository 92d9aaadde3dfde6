/*
 * Shows a phonetic chart screen with a vowel panel and a consonant panel, switched by tab buttons,
 * plus an intro button. onCreate reads the stored book record and hides twenty-one rows when the
 * book counts as active. A tap on a chart item parses the item's tag into an id and an id list,
 * checks access, and sends an ApiClient request whose reply reaches wordHandler. wordHandler turns
 * the reply into OrderDetail entries and opens DoReadMainActivity with them as JSON. The intro
 * button instead goes through onewordHandler, which opens YuelanActivity with a local or proxied
 * video path. The fields word_id and ids are set by the click and read later by wordHandler, so a
 * newer click overwrites what an older reply will see.
 */
package com.brineria.phonepic.phonetic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.YuelanActivity;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.main.DoReadMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.common.ui.widget.ToastUtil;
import core.common.base.config.AppConfig;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.order.OrderDetail;
import app.core.mainAttrIds.order.OrderRecord;

/**
 * Phonetic chart screen with vowel and consonant tabs, an intro entry and item views that fetch
 * lesson data and open DoReadMainActivity with it.
 */
@ContentView(R.layout.activity_phonetic_main)
public class PhoneticMainActivity extends BaseActivity {

    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.yuanyin_bt)
    private TextView yuanyin_bt;
    @ViewInject(R.id.fuyin_bt)
    private TextView fuyin_bt;
    @ViewInject(R.id.jieshao_bt)
    private TextView jieshao_bt;
    @ViewInject(R.id.yuanyin_ll)
    private LinearLayout yuanyin_ll;
    @ViewInject(R.id.fuyin_ll)
    private LinearLayout fuyin_ll;

    /**
     * These twenty-one rows change only in onCreate, where they are hidden together when any of
     * the three access conditions holds.
     */
    @ViewInject(R.id.ll1)
    private LinearLayout ll1;
    @ViewInject(R.id.ll2)
    private LinearLayout ll2;
    @ViewInject(R.id.ll3)
    private LinearLayout ll3;
    @ViewInject(R.id.ll4)
    private LinearLayout ll4;
    @ViewInject(R.id.ll5)
    private LinearLayout ll5;
    @ViewInject(R.id.ll6)
    private LinearLayout ll6;
    @ViewInject(R.id.ll7)
    private LinearLayout ll7;
    @ViewInject(R.id.ll8)
    private LinearLayout ll8;
    @ViewInject(R.id.ll9)
    private LinearLayout ll9;
    @ViewInject(R.id.ll10)
    private LinearLayout ll10;
    @ViewInject(R.id.ll11)
    private LinearLayout ll11;
    @ViewInject(R.id.ll12)
    private LinearLayout ll12;
    @ViewInject(R.id.ll13)
    private LinearLayout ll13;
    @ViewInject(R.id.ll14)
    private LinearLayout ll14;
    @ViewInject(R.id.ll15)
    private LinearLayout ll15;
    @ViewInject(R.id.ll16)
    private LinearLayout ll16;
    @ViewInject(R.id.ll17)
    private LinearLayout ll17;
    @ViewInject(R.id.ll18)
    private LinearLayout ll18;
    @ViewInject(R.id.ll19)
    private LinearLayout ll19;
    @ViewInject(R.id.ll20)
    private LinearLayout ll20;
    @ViewInject(R.id.ll21)
    private LinearLayout ll21;

    /**
     * The config object is read once when the activity is built; autoLogin, nightMode and curBook
     * are then read from it at each use.
     */
    private final AppConfig myuser = MyApplication.appConfig;
    /**
     * Set by the last chart-item click and stamped as the order number on the first entry built
     * from a code 169 reply. The intro branch declares a local variable with the same name, so it
     * does not change this field.
     */
    private String word_id;
    /**
     * Parts of the last clicked item's tag split on "_"; wordHandler reads elements from index 1
     * on to filter code 3 replies.
     */
    private String[] ids;

    /**
     * Places the status bar over the toolbar with dark icons. The settings take effect only when
     * init() runs after them.
     */
    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("国际音标");

        //初始化状态当前课本是否激活
        final String book = (SharedPrefsUtils.getBook(this));
        OrderRecord order_record = JsonUtil.fromJson(book, OrderRecord.class);
        // Any one of three conditions is enough: the stored record is active, the stored book
        // status is "1", or autoLogin is set.
        if (order_record.isActive() || SharedPrefsUtils.getBookStatus(this).equals("1") || myuser.autoLogin) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            ll6.setVisibility(View.GONE);
            ll7.setVisibility(View.GONE);
            ll8.setVisibility(View.GONE);
            ll9.setVisibility(View.GONE);
            ll10.setVisibility(View.GONE);
            ll11.setVisibility(View.GONE);
            ll12.setVisibility(View.GONE);
            ll13.setVisibility(View.GONE);
            ll14.setVisibility(View.GONE);
            ll15.setVisibility(View.GONE);
            ll16.setVisibility(View.GONE);
            ll17.setVisibility(View.GONE);
            ll18.setVisibility(View.GONE);
            ll19.setVisibility(View.GONE);
            ll20.setVisibility(View.GONE);
            ll21.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        super.setListener();

        //返回点击事件
        back_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Tab and intro buttons return early, and every other view reaching this method must carry a
     * tag that holds at least two "_"-separated parts.
     */
    public void onClick(View view) {
        // These three ids only switch panels or open the intro, so they never read a tag or touch
        // word_id and ids.
        if (view.getId() == R.id.yuanyin_bt || view.getId() == R.id.fuyin_bt || view.getId() == R.id.jieshao_bt) {
            if (view.getId() == R.id.yuanyin_bt) { //元音
                yuanyin_ll.setVisibility(View.VISIBLE);
                fuyin_ll.setVisibility(View.GONE);
                fuyin_bt.setBackgroundResource(R.drawable.ripple_bt2_bg);
                jieshao_bt.setBackgroundResource(R.drawable.ripple_bt2_bg);
                yuanyin_bt.setBackgroundResource(R.drawable.ripple_bt_bg);

            } else if (view.getId() == R.id.fuyin_bt) { //辅音
                fuyin_ll.setVisibility(View.VISIBLE);
                yuanyin_ll.setVisibility(View.GONE);
                yuanyin_bt.setBackgroundResource(R.drawable.ripple_bt2_bg);
                jieshao_bt.setBackgroundResource(R.drawable.ripple_bt2_bg);
                fuyin_bt.setBackgroundResource(R.drawable.ripple_bt_bg);

            } else if (view.getId() == R.id.jieshao_bt) { //介绍
                // In night mode the intro screen opens with no video extra; otherwise the intro
                // item is fetched first and onewordHandler opens the screen.
                if (myuser.nightMode) {
                    Intent intent = new Intent(this, YuelanActivity.class);
                    startActivity(intent);
                } else {
                    String word_id = "58480"; //国际音标介绍
                    ApiClient client = ApiClient.getInstance(onewordHandler);
                    client.getOneWord(word_id);
                }
            }
            return;
        }

        // Example: the tag "x_50435_50435_50436" gives ids ["x","50435","50435","50436"], so
        // word_id becomes "50435" and appendId becomes "50435,50436". Part 0 is never read.
        String tag = (String) view.getTag();
        ids = tag.split("_");
        word_id = ids[1];

        StringBuilder appendId = new StringBuilder();
        // The first part appended replaces the builder and each later part adds a comma first. A
        // tag with only two parts leaves appendId empty.
        for (int i = 2; i < ids.length; i++) {
            if (i == 2) {
                appendId = new StringBuilder(ids[i]);
            } else {
                appendId.append(",").append(ids[i]);
            }
        }
        // Unless the book status is "1" or autoLogin is set, only the six listed item views go on,
        // and any other item opens the payment screen instead.
        if (!SharedPrefsUtils.getBookStatus(this).equals("1") && !myuser.autoLogin &&
                view.getId() != R.id.tv_50435 && view.getId() != R.id.tv_50436 && view.getId() != R.id.tv_50437 &&
                view.getId() != R.id.tv_50444 && view.getId() != R.id.tv_50445 && view.getId() != R.id.tv_50446) {
            Intent intent = new Intent(this,com.brineria.phonepic.alipay.PayByQrcodeActivity.class);
            startActivity(intent);
            return;
        }

        // Night mode requests the whole id list in one call, while day mode requests only word_id.
        // Both send their replies to wordHandler.
        if (myuser.nightMode) {
            ApiClient client = ApiClient.getInstance(wordHandler);
            client.getWords("51", appendId.toString());

        } else {
            ApiClient client = ApiClient.getInstance(wordHandler);
            client.getOneWord(word_id);
        }
    }

    /**
     * Runs on the main looper so startActivity and toasts happen on the UI thread. Code 169
     * carries a JSONArray of rows and code 3 carries a List of OrderDetail.
     */
    public Handler wordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // Only the first row of the reply is read, and any further rows are ignored.
                if (msg.what == 169) {
                    JSONArray data = (JSONArray) msg.obj;
                    if (data == null || data.length() <= 0) return;
                    List<OrderDetail> orders = new ArrayList<>();
                    OrderDetail order;
                    JSONArray jsonArray;
                    jsonArray = data.optJSONArray(0);

                    // Columns are read by position, and what reaches OrderDetail depends on the
                    // column index, not on the local variable's name. Columns 6, 10, 13 to 16 and
                    // 20 are read and thrown away.
                    String placeholder8 = jsonArray.optString(0, "");
                    String create_date = jsonArray.optString(1, "");
                    String pay_time = jsonArray.optString(2, "");
                    String place_holder_e = jsonArray.optString(3, "");
                    String place_holder_d = jsonArray.optString(4, "");
                    String message_id = jsonArray.optString(5, "");
                    jsonArray.optString(6, "");
                    String shop_address = jsonArray.optString(7, "");
                    String place_holder_c = jsonArray.optString(8, "");
                    String contact = jsonArray.optString(9, "");
                    jsonArray.optString(10, "");
                    String order_status = jsonArray.optString(11, "");
                    String place_holder_a = jsonArray.optString(12, "");
                    jsonArray.optString(13, "");
                    jsonArray.optString(14, "");
                    jsonArray.optString(15, "");
                    jsonArray.optString(16, "");
                    String display_names = jsonArray.optString(17, "");
                    String customer_remarks = jsonArray.optString(18, "");
                    String remarks_order = jsonArray.optString(19, "");
                    jsonArray.optString(20, "");
                    String create_dates = jsonArray.optString(21, "");
                    String pay_time_s = jsonArray.optString(22, "");
                    String order_status_s = jsonArray.optString(23, "");

                    order = new OrderDetail();
                    order.setOrderNo(word_id);
                    order.setPlaceholderB(String.valueOf(myuser.curBook));
                    order.setReceiver(placeholder8);
                    order.setAddress(create_date);
                    order.setCreateTime(pay_time);
                    order.setCustomerName(place_holder_e);
                    order.placeholderD = place_holder_d;
                    order.setMessageId(message_id);
                    // The same column 5 value fills both the message id and the pay time.
                    order.setPayTime(message_id);
                    order.setShopName(shop_address);
                    order.placeholderC = place_holder_c;
                    order.setStatus(order_status);
                    order.placeholderA = place_holder_a;
                    order.setPlaceholderE(contact);
                    List<OrderDetail.OrderGoods> orderGoods = new ArrayList<>();
                    // Goods are built only when columns 17 and 18 each hold more than three
                    // characters. Example: column 17 "a##img1\r\nb" with column 18 "n1##n2" gives
                    // goods (id a, image img1, name n1) and (id b, name n2).
                    if (display_names.length() > 3 && customer_remarks.length() > 3) {
                        String[] item_id_array = display_names.split("\r\n");
                        String[] item_arrays = customer_remarks.split("##");
                        String[] remark_array = remarks_order.split("##");
                        for (int i = 0; i < item_id_array.length; i++) {
                            OrderDetail.OrderGoods goods = new OrderDetail.OrderGoods();
                            int index = item_id_array[i].indexOf("##");
                            // A line that starts with "##" has index 0, so its whole text becomes
                            // the goods id with no image. Names and tags missing at a position are
                            // left unset.
                            if (index > 0) {
                                goods.setGoodsId(item_id_array[i].substring(0, index));
                                goods.setGoodsImage(item_id_array[i].substring(index + 2));
                            } else {
                                goods.setGoodsId(item_id_array[i]);
                            }
                            if (i < item_arrays.length)
                                goods.setGoodsName(item_arrays[i]);
                            if (i < remark_array.length)
                                goods.goodsTag = remark_array[i];
                            orderGoods.add(goods);
                        }
                    }
                    order.setGoods(orderGoods);
                    orders.add(order);

                    // Each pair of lines in column 21 becomes one extra entry after the main one.
                    // Example: "w1\r\nw2\r\nw3" gives entry one with receiver w1 and create time
                    // w2, and entry two with receiver w3 only.
                    if (create_dates.length() > 3 && pay_time_s.length() > 3) {
                        String[] word_arrays = create_dates.split("\r\n");
                        String[] consignee_arrays = pay_time_s.split("##");
                        String[] remarks_category_arrays = order_status_s.split("##");

                        // even lines start a new entry, odd lines complete it
                        OrderDetail order2 = null;
                        for (int i = 0; i < word_arrays.length; i++) {
                            if (i % 2 == 0) {
                                order2 = new OrderDetail();
                                order2.setReceiver(word_arrays[i]);
                                if (i < consignee_arrays.length)
                                    order2.setCustomerName(consignee_arrays[i]);
                                if (i < remarks_category_arrays.length)
                                    order2.placeholderD = remarks_category_arrays[i];
                                // The entry is added before its odd line is read, so the odd
                                // branch changes an object already in the list.
                                orders.add(order2);
                            } else {
                                order2.setCreateTime(word_arrays[i]);
                                if (i < consignee_arrays.length)
                                    order2.setPayTime(consignee_arrays[i]);
                                if (i < remarks_category_arrays.length)
                                    order2.secondTag = remarks_category_arrays[i];
                            }
                        }
                    }

                    // By this point the list holds the main entry plus any pair entries. The whole
                    // list goes to the reader as one JSON string under "datas".
                    if (orders.size() > 0) {
                        Intent intent = new Intent(PhoneticMainActivity.this, DoReadMainActivity.class);
                        intent.putExtra("datas", JsonUtil.toJsonString(orders));
                        startActivity(intent);
                    }
                } else if (msg.what == 3) {
                    List<OrderDetail> orders = (List<OrderDetail>) msg.obj;

                    List<OrderDetail> orders1 = new ArrayList<>();
                    if (orders == null || orders.size() <= 0) {
                        ToastUtil.showShortToast("未获取到内容！");
                        return;
                    }

                    // A single result is passed on unchecked. With more results, ids from index 1
                    // on choose and order them. Example: ids ["x","50435","50435","50436"] give
                    // the 50435 entry twice, then the 50436 entry, and results matching no id are
                    // dropped.
                    if (orders.size() != 1) {
                        for (int i = 1; i < ids.length; i++) {
                            for (int ii = 0; ii < orders.size(); ii++) {
                                if (orders.get(ii).getOrderNo().equals(ids[i])) {
                                    orders1.add(orders.get(ii));
                                }
                            }
                        }
                        orders = orders1;
                    }

                    Intent intent = new Intent(PhoneticMainActivity.this, DoReadMainActivity.class);
                    intent.putExtra("datas", JsonUtil.toJsonString(orders));
                    startActivity(intent);

                }
            }
        }
    };

    /**
     * Handles only code 169 and uses the first row, where column 7 is the video file name and
     * column 8 is the server path. An empty name opens nothing.
     */
    public Handler onewordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what == 169) {
                    JSONArray data = (JSONArray) msg.obj;

                    if (data == null || data.length() <= 0) return;

                    JSONArray jsonArray = data.optJSONArray(0);
                    String url_v = jsonArray.optString(7, "");
                    String server_path = jsonArray.optString(8, "");

                    if (TextUtils.isEmpty(url_v))
                        return;
                    // The cached copy is looked up under the current book. For example, curBook 3
                    // and "a.mp4" give audioDir + "3_a.mp4".
                    String video_path = MyApplication.audioDir + myuser.curBook + "_" + url_v;
                    File file = new File(video_path);
                    // With no cached file, the proxy is given the server path with "&filename="
                    // and the name appended, and its returned URL is passed to the player instead.
                    if (!file.exists()) {
                        video_path = MyApplication.getProxy().getProxyUrl(server_path + "&filename=" + url_v);
                    }
                    Intent intent = new Intent(PhoneticMainActivity.this, YuelanActivity.class);
                    intent.putExtra("yulanvideo", video_path);
                    startActivity(intent);
                }
            }
        }
    };

}

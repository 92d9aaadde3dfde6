/*
 * Shows the signed-in user's purchase orders, or a general pay list when nobody is logged in, in a
 * scrolling list. onCreate picks one of two ApiClient requests and hands it myorderHandler, which
 * later receives the reply on the main thread. The handler turns the reply into the shared
 * userOrders list, either taken as is or built from JSON rows. It then either binds a new
 * UserOrderAdapter or shows a toast. The adapter fills five text views per row and reuses them
 * through OrderViewHolder.
 */
package com.brineria.phonepic.user;

import android.content.Context;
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
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import core.common.base.adapter.ListBaseAdapter;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.pay.PayOrder;
import app.common.ui.widget.ToastUtil;
import core.ui.bar.StatusBarHelper;

@ContentView(R.layout.activity_userorder_list)
public class UserOrderActivity extends BaseActivity {
    /**
     * Bound to the main looper so the reply can touch listview directly. Any what value other than
     * 18 or 120 leaves userOrders as it was, but the list is still rebound or the toast shown.
     */
    public Handler myorderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                int mark = msg.what;
                // 18 carries a ready order list, 120 carries raw JSON rows
                if (mark == 18) {
                    userOrders = (ArrayList<PayOrder>) msg.obj;
                } else if (mark == 120) {
                    JSONArray array = (JSONArray) msg.obj;
                    if (array != null) {
                        userOrders = new ArrayList<PayOrder>();
                        for (int i = 0; i < array.length(); i++) {
                            PayOrder payOrder = new PayOrder();
                            JSONArray jArray = array.optJSONArray(i);
                            // Columns 0 and 1 are joined with one space, so ["A","B",…] gives "A
                            // B". A missing column becomes "", so a row with only "A" gives "A ".
                            payOrder.setPayId(jArray.optString(0, "") + " " + jArray.optString(1, ""));
                            payOrder.setQrCode(jArray.optString(3, ""));
                            payOrder.setPayUrl(jArray.optString(4, ""));
                            payOrder.validPeriod = jArray.optString(5, "");
                            // Falls back to -1 when column 8 is missing or not a number.
                            payOrder.setPayType(jArray.optInt(8, -1));
                            userOrders.add(payOrder);
                        }
                    }
                }
                // A null list, or a reply with zero rows, shows a long toast instead of a list.
                if (userOrders != null && userOrders.size() > 0) {
                    // Each reply builds a fresh adapter over the current userOrders.
                    listview.setAdapter(new UserOrderAdapter(getBaseContext(), userOrders));
                } else {
                    ToastUtil.showLongToast("暂无订单记录");
                }
            }
        }
    };
    @ViewInject(R.id.back_ll)
    private LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.listview)
    public ListViewForScrollView listview;
    /**
     * Written only by the handler and read by the adapter it creates. It stays null until the
     * first reply arrives.
     */
    public ArrayList<PayOrder> userOrders;

    @Override
    public void initImmersionBar() {
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views are used only after super.onCreate has run.
        title_tv.setText("我的订单");
        back_ll.setVisibility(View.VISIBLE);
        // A logged-in user gets their own orders, looked up by the stored user id. Otherwise
        // getPays is requested; both replies go to myorderHandler.
        if (MyApplication.instance.isLoginSuccess) {
            ApiClient.getInstance(myorderHandler).getMyOrder(SharedPrefsUtils.getUserId(UserOrderActivity.this));
        } else {
            ApiClient.getInstance(myorderHandler).getPays();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Caches a row's five text views in the row's tag, so recycled rows skip findViewById.
     */
    public static class OrderViewHolder {
        public TextView nameView;
        public TextView payView;
        public TextView orderNoView;
        public TextView dateView;
        public TextView validView;

        public OrderViewHolder(TextView nameView, TextView payView, TextView orderNoView, TextView dateView, TextView validView) {
            this.nameView = nameView;
            this.payView = payView;
            this.orderNoView = orderNoView;
            this.dateView = dateView;
            this.validView = validView;
        }
    }

    public static class UserOrderAdapter extends ListBaseAdapter<PayOrder> {

        public UserOrderAdapter(Context context, ArrayList<PayOrder> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable key, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderViewHolder holder = null;
            if (convertView == null) {
                // Passing parent with false gives the row its parent's layout params without
                // attaching it; the ListView attaches it itself.
                convertView = inflater.inflate(R.layout.order_list_item, parent, false);
                TextView nameView = convertView.findViewById(R.id.tv);
                TextView payView = convertView.findViewById(R.id.tv1);
                TextView orderNoView = convertView.findViewById(R.id.tv2);
                TextView dateView = convertView.findViewById(R.id.tv3);
                TextView validView = convertView.findViewById(R.id.tv4);
                holder = new OrderViewHolder(nameView, payView, orderNoView, dateView, validView);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }
            PayOrder ass = items.get(position);
            holder.nameView.setText(ass.getPayId());
            holder.payView.setText("支付方式：" + ass.getTypeLabel());
            // On the JSON path this shows column 3 and the date line shows column 4, because those
            // are stored as qr code and pay url.
            holder.orderNoView.setText("订单号：" + ass.getQrCode());
            holder.dateView.setText("购买日期：" + ass.getPayUrl());
            holder.validView.setText("有效期：" + ass.validPeriod);
            return convertView;
        }
    }
}

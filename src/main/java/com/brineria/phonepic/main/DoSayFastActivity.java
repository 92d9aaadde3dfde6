/*
 * Shows a list of entries parsed from the JSON string in the "datas" intent extra and plays each
 * entry's audio when its row is tapped. onCreate parses the extra, keeps the matching entries of
 * the first parsed record and gives them to SayFastAdapter. Each row's click handler builds an
 * audio source and passes it to playAudio. playAudio drives one MediaPlayer that the whole screen
 * shares: it is created on the first tap, reset on later taps and released in onDestroy.
 */
package com.brineria.phonepic.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.phonetic.PhoneticMainActivity;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.util.json.JsonUtil;
import app.common.ui.widget.ToastUtil;
import core.common.base.adapter.ListBaseAdapter;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.OrderDetail;
import core.ui.bar.StatusBarHelper;

/**
 * The layout comes from the xUtils ContentView annotation, and the ViewInject fields below are
 * read in onCreate and setListener, so they depend on injection having run before those methods
 * use them.
 */
@ContentView(R.layout.activity_do_sayfast)
public class DoSayFastActivity extends BaseActivity {
    /**
     * This holds the user reference from when the activity was built. A later reassignment of
     * MyApplication.appConfig is not seen here.
     */
    private final AppConfig myuser = MyApplication.appConfig;

    /**
     * Stays null until the first row is tapped; after that the same instance serves every row.
     */
    private MediaPlayer mediaPlayer;

    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.continue_bt)
    private Button continue_bt;
    @ViewInject(R.id.listview)
    private ListViewForScrollView listview;

    /**
     * Caches a row's three views and is stored as the row view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ItemViewHolder {
        public TextView textView;
        public ImageView playIcon;
        public LinearLayout itemLayout;

        public ItemViewHolder(TextView textView, ImageView playIcon, LinearLayout itemLayout) {
            this.textView = textView;
            this.playIcon = playIcon;
            this.itemLayout = itemLayout;
        }

    }
    /**
     * Binds each OrderItem to a row; items and inflater come from ListBaseAdapter.
     */
    public class SayFastAdapter extends ListBaseAdapter<OrderDetail.OrderItem> {

        public SayFastAdapter(Context context, List<OrderDetail.OrderItem> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it only identifies an item while the list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.do_sayfast_item, parent, false);
                TextView tv = convertView.findViewById(R.id.tv);
                ImageView play_iv = convertView.findViewById(R.id.play_iv);
                LinearLayout item_ll = convertView.findViewById(R.id.ll);
                holder = new ItemViewHolder(tv, play_iv, item_ll);
                convertView.setTag(holder);
            } else {
                // A recycled row view already carries the holder set when it was first inflated.
                holder = (DoSayFastActivity.ItemViewHolder) convertView.getTag();
            }

            final OrderDetail.OrderItem item = items.get(position);
            // 设置控件
            holder.textView.setText(item.getItemCode());
            // holder is assigned in two branches, so it is not effectively final and cannot be
            // captured by the anonymous listener; this final copy can be.
            final ItemViewHolder clickHolder = holder;
            // The listener is replaced on every bind, so a recycled row plays the item now at its
            // position.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When nightMode is set the audio always streams from the server path plus the
                    // price. Otherwise a local file is tried first.
                    if (myuser.nightMode) {
                        playAudio("http://files.example/upload/exercise/mp3/" + item.getPrice(),clickHolder.playIcon);
                    } else {
                        // The local file name is curBook, an underscore, then the item price. For
                        // example, book 5 with price "a1.mp3" gives audioDir + "5_a1.mp3".
                        String audioName = MyApplication.audioDir + myuser.curBook+"_" + item.getPrice();
                        File audioFile = new File(audioName);
                        // 本地文件不存在时通过缓存代理播放
                        if (!audioFile.exists()) {
                            // The proxy URL is built from extraNoteA plus "&filename=" and the
                            // price, for example price "a1.mp3" appends "&filename=a1.mp3".
                            audioName = MyApplication.getProxy().getProxyUrl(item.extraNoteA + "&filename=" + item.getPrice());
                        }
                        playAudio(audioName,clickHolder.playIcon);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Both branches set the source, call prepareAsync and attach the same three listeners. Only
     * the tapped row's icon changes: icon_play when playback starts, role_hf0 when it ends. An
     * icon from an earlier tap is left as it was.
     */
    private void playAudio(String url, final ImageView icon) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        icon.setImageResource(R.mipmap.icon_play);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        icon.setImageResource(R.mipmap.role_hf0);
                    }
                });

                // Returning false tells MediaPlayer the error was not handled, so the completion
                // listener then runs and the icon goes back to role_hf0.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // reset returns the player to the idle state; setDataSource is only allowed from
                // that state, so a second tap would fail without it.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        icon.setImageResource(R.mipmap.icon_play);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        icon.setImageResource(R.mipmap.role_hf0);
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pads the toolbar under the status bar and uses dark status-bar text.
     */
    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("看谁说的快");
        // JsonUtil parses the extra into a list. A null or empty result takes the toast-and-finish
        // branch below.
        String datas_str = getIntent().getStringExtra("datas");
        List<OrderDetail> lesson_config_data =  JsonUtil.parseJson(datas_str, OrderDetail.class);
        if (lesson_config_data != null && lesson_config_data.size() > 0 ) {

            List<OrderDetail.OrderItem> orderItems = new ArrayList<>();
            // Only the first OrderDetail is used. If it has no images, the list stays empty.
            if (lesson_config_data.get(0).getImages() != null && lesson_config_data.get(0).getImages().size() > 0) {

                // 只保留类型为 "3" 的条目
                for (int i = 0; i < lesson_config_data.get(0).getImages().size(); i++) {
                    // Matching is by exact string, so only an id of "3" is kept; "03" or "3 " is
                    // dropped.
                    if (lesson_config_data.get(0).getImages().get(i).getItemId().equals("3")) {
                        orderItems.add(lesson_config_data.get(0).getImages().get(i));
                    }
                }
            }

            SayFastAdapter adapter = new SayFastAdapter(this, orderItems);
            listview.setAdapter(adapter);
        } else {
            // finish does not end onCreate early, so the button text below is still set before the
            // activity closes.
            ToastUtil.showShortToast("数据初始化失败");
            finish();
        }

        continue_bt.setText("回到主页");




    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released with the screen.
        if (mediaPlayer != null) {
            // After release the instance cannot be reused, which is acceptable because the
            // activity is ending.
            mediaPlayer.release();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The back area closes this screen and returns to whatever launched it.
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoSayFastActivity.this.finish();
            }
        });
        continue_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so it stays on the back stack below the
                // phonetic main screen.
                Intent intent = new Intent(DoSayFastActivity.this, PhoneticMainActivity.class);
                startActivity(intent);
            }
        });
    }

}

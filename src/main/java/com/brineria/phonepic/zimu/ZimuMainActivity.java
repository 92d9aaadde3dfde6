/*
 * Shows one unit's letters in a grid and plays the selected letter's video in an embedded
 * VideoView. onCreate reads the last saved unit from shared preferences and asks ApiClient for its
 * word list, with wordsHandler as the callback. When the list arrives, the handler builds the grid
 * adapter and selects item 0 through init. Grid taps call init again, which either plays the
 * item's video or opens the payment screen. The current title and url stay in fields so the
 * full-screen button can pass them on.
 */
package com.brineria.phonepic.zimu;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.FilmPlayOnActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import core.common.base.adapter.ListBaseAdapter;
import app.core.base.net.ApiClient;
import app.core.mainAttrIds.order.OrderOptions;
import app.core.mainAttrIds.order.OrderRecord;
import app.core.mainAttrIds.order.Payload;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import app.common.ui.widget.ToastUtil;
import core.common.base.config.AppConfig;
import core.ui.bar.StatusBarHelper;
import app.util.json.JsonUtil;

/**
 * 字母视频页：加载当前单元的字母列表并播放选中字母的视频
 */
@ContentView(R.layout.activity_zimu_main)
public class ZimuMainActivity extends BaseActivity {
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.video_view)
    private VideoView videoView;

    @ViewInject(R.id.gridView)
    private MyGridView gridView;


    private GridImgAdapter gridImgAdapter;
    private MediaController controller;
    /**
     * Index of the last item passed to init, or -1 before any selection; onResume uses it to
     * decide whether to restart playback.
     */
    private int now_index = -1;

    /**
     * Filled only by wordsHandler, so it stays null until the first list arrives; init and the
     * adapter both index into it.
     */
    private ArrayList<OrderOptions> words;
    public String unit_id;

    //传到qp里用的
    private String title;
    /**
     * Set by init to a local file path, a proxy URL, a remote URL or an empty string; it is null
     * until init runs.
     */
    private String url;

    @ViewInject(R.id.tt_tv)
    private TextView tt_tv;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.qp_bt)
    private Button qp_bt;

    /**
     * Parsed from shared preferences in onCreate; its isActive flag is one of the unlock
     * conditions in init and in the grid's lock overlay.
     */
    private OrderRecord book;

    private final AppConfig myuser = MyApplication.appConfig;

    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBarHelper = StatusBarHelper.with(this);
        statusBarHelper.titleBar(R.id.toolbar);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        // An empty units string means no unit was chosen, so the else branch shows a toast and
        // closes the screen.
        String unit_str = SharedPrefsUtils.getUnits(this);
        book = JsonUtil.fromJson(SharedPrefsUtils.getBook(this), OrderRecord.class);
        if (unit_str.length() > 0) {
            List<Payload> payloads = JsonUtil.parseJson(unit_str, Payload.class);
            if (payloads != null && payloads.size() > 0) {
                // The last entry in the saved list supplies both the header title and the unit id
                // sent to the server.
                title_tv.setText(payloads.get(payloads.size() - 1).getTitle());
                unit_id = payloads.get(payloads.size() - 1).getContent();
                // The night-mode flag picks which ApiClient request loads the unit, and init later
                // uses the same flag to pick the video source.
                if (myuser.nightMode) {
                    ApiClient.getInstance(wordsHandler).getWordsUnitSilent(SharedPrefsUtils.getUserId(this), unit_id);
                } else {
                    ApiClient.getInstance(wordsHandler).getWordList(unit_id, 0);
                }
            }
            // The controller is attached even when the unit list parses empty, but in that case no
            // request is sent and the grid stays blank.
            controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    controller.show(); //播放完成则显示控制栏
                }
            });
        } else {
            ToastUtil.showShortToast("结果异常");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video after returning from another screen, only once a selection exists and
        // the list has loaded.
        if (now_index != -1 && words != null)
            videoView.start();
    }

    @Override
    public void setListener() {
        super.setListener();
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qp_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the embedded player before the full-screen activity starts, which then
                // receives the current title and url.
                videoView.pause();
                Intent intent = new Intent(ZimuMainActivity.this, FilmPlayOnActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    //未解锁时只能播放前三个，其余跳转到支付页
    private void init(int position) {
        now_index = position;
        // An item plays if any one condition holds: the book is active, the stored book status is
        // "1", the index is below 3, or autoLogin is set. For example, index 4 with none of the
        // other flags set opens the payment screen. now_index is still set to 4.
        if (book.isActive() || SharedPrefsUtils.getBookStatus(this).equals("1") || position < 3 || myuser.autoLogin) {
            OrderOptions session = words.get(position);
            title = session.getToken();
            tt_tv.setText(title);
            if (!myuser.nightMode) {
                if (session.getSessionId() != null && !session.getSessionId().equals("")) {
                    // Cached files are named audioDir + curBook + "_" + session id, so curBook 7
                    // and session id "a.mp4" look for audioDir + "7_a.mp4".
                    String savePath = MyApplication.audioDir + myuser.curBook + "_" + session.getSessionId();
                    // The proxy request joins unusedFlag, which the handler fills from row column
                    // 9, with "&filename=" and the session id.
                    url = new File(savePath).exists() ? savePath : MyApplication.getProxy().getProxyUrl(session.unusedFlag + "&filename=" + session.getSessionId());//本地没有缓存文件时通过代理地址播放
                } else {
                    // No session id, no video: an empty path plays nothing instead of the last one
                    url = "";
                }
            } else {
                url = "http://video.example/upload/word/mp4/" + session.getSessionId();
            }
            // Only the chosen index is marked logged in, and the adapter uses that flag to
            // highlight a single cell.
            for (int i = 0; i < words.size(); i++) {
                words.get(i).setLoggedIn(i == position);
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            videoView.setVideoPath(url);
            videoView.start();
            // The adapter is null during the first call from the handler, because init(0) runs
            // before this field is assigned.
            if (gridImgAdapter != null) {
                gridImgAdapter.notifyDataSetChanged();
            }
        } else {
            startActivity(new Intent(this, PayByQrcodeActivity.class));

        }
    }

    /**
     * Bound to the main looper, so ApiClient results are handled on the UI thread, where the views
     * can be changed.
     */
    public Handler wordsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    // Each row is a positional JSON array, and opt calls return 0 or "" for
                    // missing columns. Columns that are read but not stored are discarded.
                    case 131:
                        JSONArray jsonArray = (JSONArray) msg.obj;
                        if (jsonArray != null) {
                            words = new ArrayList<>();
                            int size = jsonArray.length();
                            for (int k = 0; k < size; k++) {
                                OrderOptions session = new OrderOptions();
                                JSONArray jsonArray1 = jsonArray.optJSONArray(k);//每一项就是一个数组
                                int id = jsonArray1.optInt(0, 0);
                                String title_tmp = jsonArray1.optString(1, "");
                                String oral_tmp = jsonArray1.optString(2, "");
                                String mp3 = jsonArray1.optString(3, "");
                                String interception_tmp = jsonArray1.optString(4, "");
                                jsonArray1.optString(5, "");
                                String token_tmp = jsonArray1.optString(6, "");
                                jsonArray1.optString(7, "");
                                String flag = jsonArray1.optString(8, "");
                                String meaning = jsonArray1.optString(9, "");
                                String unit_title = jsonArray1.optString(10, "");
                                jsonArray1.optString(11, "");
                                String word_timers = jsonArray1.optString(12, "");
                                jsonArray1.optString(13, "");
                                jsonArray1.optString(14, "");
                                jsonArray1.optString(15, "");
                                jsonArray1.optString(16, "");

                                jsonArray1.optString(17, "");
                                jsonArray1.optString(18, "");
                                jsonArray1.optString(19, "");
                                jsonArray1.optString(20, "");
                                jsonArray1.optString(21, "");
                                jsonArray1.optString(22, "");
                                jsonArray1.optString(23, "");
                                jsonArray1.optString(24, "");
                                session.setUnusedOption8(String.valueOf(myuser.curBook));
                                session.setUnusedOption2(unit_id);
                                session.setUnusedOption10(String.valueOf(id));
                                session.setToken(title_tmp);
                                session.setUnusedOption11(oral_tmp);
                                session.setUnusedOption1(mp3);
                                session.setUnusedOption5(interception_tmp);
                                session.setUnusedOption4(token_tmp);
                                session.setUnusedOption7(token_tmp);

                                session.setUnusedOption12(flag);
                                // Column 9 goes into unusedFlag, which init later uses as the
                                // proxy request prefix.
                                session.unusedFlag = meaning;

                                session.setUnusedOption3(word_timers);
                                session.setUnusedOption6("0");
                                // Column 10 becomes the session id that names the video file in
                                // both the local and remote paths.
                                session.setSessionId(unit_title);
                                words.add(session);
                            }
                        }
                        break;
                    case 4:
                        // This message code carries a ready-made list that replaces words
                        // directly.
                        words = (ArrayList<OrderOptions>) msg.obj;
                        break;
                }
                // This step runs for every message, including codes not handled by the switch. It
                // rebuilds the adapter and auto-plays item 0 whenever words is non-empty.
                if (words != null && words.size() > 0) {
                    // Marking item 0 here keeps the highlight in step before init(0) runs, because
                    // the new adapter does not exist yet when init checks for it.
                    words.get(0).setLoggedIn(true);
                    gridImgAdapter = new GridImgAdapter(ZimuMainActivity.this, words);
                    gridView.setAdapter(gridImgAdapter);
                    init(0);
                } else {
                    ToastUtil.showShortToast("未获取到字母详情！");
                }

            }
        }
    };

    /**
     * Grid adapter over the same list object that init updates, so notifyDataSetChanged shows the
     * new selection highlight.
     */
    public class GridImgAdapter extends ListBaseAdapter<OrderOptions> {

        public GridImgAdapter(Context context, ArrayList<OrderOptions> datas) {
            super(context, datas);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                // Rows are inflated once and then reused through the ViewHolder stored in the
                // view's tag.
                view = inflater.inflate(R.layout.tt_item, parent, false);
                TextView textView = view.findViewById(R.id.tv);
                LinearLayout ll = view.findViewById(R.id.ll);
                holder = new ViewHolder(textView, ll);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            LinearLayout vipL = ViewHolder.getLayout(holder);
            // The lock overlay follows the unlock rule in init: it is visible only for index 3 or
            // above, when the book is inactive, the stored status is not "1" and autoLogin is off.
            if (position >= 3 && !book.isActive() && !SharedPrefsUtils.getBookStatus(ZimuMainActivity.this).equals("1")) {
                if (!myuser.autoLogin) {
                    vipL.setVisibility(View.VISIBLE);
                } else {
                    vipL.setVisibility(View.GONE);
                }
            } else {
                vipL.setVisibility(View.GONE);
            }

            OrderOptions session = items.get(position);

            ViewHolder.getTextView(holder).setText(session.getToken());
            // The selected item gets the accent color and all others get the ripple background, so
            // a recycled view always has its background reset.
            if (session.isLoggedIn())
                ViewHolder.getTextView(holder).setBackgroundResource(R.color.colorAccent);
            else
                ViewHolder.getTextView(holder).setBackgroundResource(R.drawable.ripple_white_bg);

            // The listener is set again on every bind, so a recycled view always triggers init
            // with its current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZimuMainActivity.this.init(position);
                }
            });
            return view;
        }

    }

    /**
     * Static holder for the row's text and lock-overlay views, read through the static getters in
     * getView.
     */
    public static class ViewHolder {
        public final TextView textView;
        public final LinearLayout layout;

        public ViewHolder(TextView textView, LinearLayout layout) {
            this.textView = textView;
            this.layout = layout;
        }

        public static LinearLayout getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static TextView getTextView(ViewHolder holder) {
            return holder.textView;
        }
    }
}

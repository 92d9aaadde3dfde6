/*
 * Plays the phonics videos for one unit and lets the user step through its words in a grid.
 * onCreate takes the unit id from the launching intent, requests the word list through ApiClient
 * with wordsHandler, and wires a MediaController to the VideoView. wordsHandler turns the reply
 * into OrderOptions, builds WordGridAdapter and calls init(0). init works out a video url for the
 * chosen word, plays it and refreshes the grid, and each grid tap calls init again. The words
 * list, now_index, url and title are state shared by these steps. From the fourth word on, a
 * locked book sends the user to PayByQrcodeActivity instead.
 */
package com.brineria.phonepic.pindu;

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

@ContentView(R.layout.activity_pindu_main)
public class PinduMainActivity extends BaseActivity {

    @ViewInject(R.id.video_view)
    private VideoView videoView;
    @ViewInject(R.id.gridView)
    private MyGridView gridView;

    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.qp_bt)
    private Button qp_bt;
    @ViewInject(R.id.tt_tv)
    private TextView tt_tv;

    /**
     * Copied into each parsed word, so every item carries its unit.
     */
    private String unit_id = "";
    /**
     * Null until wordsHandler fills it; init and onResume rely on it.
     */
    private ArrayList<OrderOptions> words;
    private WordGridAdapter gridImgAdapter;

    private OrderRecord book;

    /**
     * Index last passed to init, or -1 before the first call; onResume uses it to avoid starting a
     * player that has no path.
     */
    private int now_index = -1;

    private MediaController controller;
    /**
     * The current word's video source and token, which the full-screen button passes on.
     */
    private String url, title;
    private final AppConfig myuser = MyApplication.appConfig;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        back_ll.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        if (name != null && name.length() > 0) {
            title_tv.setText(name);
        }
        unit_id = intent.getStringExtra("unit_id");
        // A missing or empty unit id ends the screen with a toast, since no request can be made
        // without it.
        if (unit_id != null && unit_id.length() > 0) {

            title_tv.setText(name);

            // Night mode fetches the unit with the user id through getWordsUnitSilent; otherwise
            // getWordList is called with the unit and a second argument of 0.
            if (myuser.nightMode) {
                ApiClient.getInstance(wordsHandler).getWordsUnitSilent(SharedPrefsUtils.getUserId(this), unit_id);
            } else {
                ApiClient.getInstance(wordsHandler).getWordList(unit_id, 0);
            }

            controller = new MediaController(this);
            controller.setAnchorView(videoView);

            videoView.setMediaController(controller);
            // When a video ends, the controller is shown again so the user can replay without
            // first tapping the view.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    controller.show();
                }
            });
        } else {
            ToastUtil.showShortToast("结果异常");
            finish();
        }

        // book is parsed after the request is sent. wordsHandler runs on the main looper, so
        // handleMessage cannot run until onCreate returns, and init therefore always sees a parsed
        // book.
        book = JsonUtil.fromJson(SharedPrefsUtils.getBook(this), OrderRecord.class);
    }

    /**
     * What code 4 carries a ready OrderOptions list and code 131 a JSON array of rows mapped
     * column by column. Any other code leaves words as it was when the check below runs.
     */
    public Handler wordsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message != null) {
                if (message.what == 4) {
                    words = (ArrayList<OrderOptions>) message.obj;
                } else if (message.what == 131) {
                    JSONArray obj = (JSONArray) message.obj;
                    if (obj != null) {
                        words = new ArrayList<>();
                        // Each row is itself an array; a missing column falls back to 0 or an
                        // empty string through optInt and optString.
                        for (int i = 0; i < obj.length(); i++) {
                            OrderOptions aw_item = new OrderOptions();
                            JSONArray objJSONArray = obj.optJSONArray(i);
                            int id = objJSONArray.optInt(0, 0);
                            String token = objJSONArray.optString(1, "");
                            String flagValue = objJSONArray.optString(9, "");
                            String sessionId = objJSONArray.optString(10, "");
                            String content = objJSONArray.optString(2, "");
                            String cn_content = objJSONArray.optString(3, "");
                            String en_content = objJSONArray.optString(4, "");
                            String pt = objJSONArray.optString(5, "");
                            String gf_content = objJSONArray.optString(6, "");
                            String gf_cn_content = objJSONArray.optString(7, "");
                            String pm_content = objJSONArray.optString(8, "");
                            String pm_png = objJSONArray.optString(12, "");
                            String image1Url = objJSONArray.optString(13, "");
                            String image2Url = objJSONArray.optString(14, "");
                            String sentence1Url = objJSONArray.optString(15, "");
                            String sentence2Url = objJSONArray.optString(16, "");
                            String image3Url = objJSONArray.optString(17, "");
                            String image4Url = objJSONArray.optString(18, "");
                            String sentence3Url = objJSONArray.optString(19, "");
                            String sentence4Url = objJSONArray.optString(20, "");
                            String image5Url = objJSONArray.optString(21, "");
                            String image6Url = objJSONArray.optString(22, "");
                            String sentence5Url = objJSONArray.optString(23, "");
                            String sentence6Url = objJSONArray.optString(24, "");
                            // Every word records the current book and unit, and its option 6
                            // starts as "0".
                            aw_item.setUnusedOption8(String.valueOf(myuser.curBook));
                            aw_item.setUnusedOption2(unit_id);
                            aw_item.setUnusedOption10(String.valueOf(id));
                            aw_item.setToken(token);
                            aw_item.setUnusedOption9(content);
                            aw_item.setUnusedOption11(cn_content);
                            aw_item.setUnusedOption1(en_content);
                            aw_item.setUnusedOption3(gf_content);
                            aw_item.setUnusedOption4(gf_cn_content);
                            aw_item.setUnusedOption12(pm_content);
                            // unusedFlag holds the base play URL. init combines it with the session
                            // id.
                            aw_item.unusedFlag = flagValue;
                            aw_item.setPmPng(pm_png);
                            aw_item.setUnusedOption6("0");
                            aw_item.setSessionId(sessionId);
                            words.add(aw_item);
                        }
                    }
                }

                // An empty or absent list only shows a toast; otherwise the first word is marked
                // and played.
                if (words != null && words.size() > 0) {
                    OrderOptions options = words.get(0);
                    options.setLoggedIn(true);
                    gridImgAdapter = new WordGridAdapter(PinduMainActivity.this, words);
                    gridView.setAdapter(gridImgAdapter);
                    init(0);
                } else {
                    ToastUtil.showShortToast("未获取到拼读详情！");
                }
            }
        }
    };

    /**
     * Selects the word at index and plays it. It is called only from wordsHandler and from grid
     * taps, so words is already filled and index lies within it.
     */
    private void init(int index) {
        now_index = index;
        // Words at index 3 and above fall under the same lock test the grid uses, so index 2 plays
        // and index 3 opens the payment screen. now_index has already been updated by that point.
        if (!book.isActive() && !SharedPrefsUtils.getBookStatus(this).equals("1")
                && index >= 3 && !myuser.autoLogin) {

            Intent intent = new Intent(this, PayByQrcodeActivity.class);
            startActivity(intent);
        } else {
            OrderOptions options = words.get(index);
            String tt = options.getToken();
            title = tt;
            tt_tv.setText(tt);
            String flag = options.unusedFlag;
            String session = options.getSessionId();
            // Outside night mode, an empty session id gives an empty path, so no earlier video
            // plays.
            if (myuser.nightMode) {
                // Night mode streams straight from the fixed host by session id and skips the
                // cache check.
                url = "http://files.example/upload/word/mp4/" + session;
            } else if (session != null && !session.equals("") ) {
                // Cached file name, for example book 2 and session "a.mp4" give audioDir +
                // "2_a.mp4".
                String path = MyApplication.audioDir +myuser.curBook +"_"+ session;
                // With no cached file, the row's base play URL gets the session as its filename
                // and is routed through the app proxy. For example, base F and session "a.mp4"
                // become the proxied form of F + "&filename=a.mp4".
                if (!new File(path).exists()) {
                    String playUrl = flag + "&filename=" + session;
                    playUrl = MyApplication.getProxy().getProxyUrl(playUrl);
                    url = playUrl;
                } else {
                    url = path;
                }
            } else {
                url = "";
            }
            // Exactly one word is flagged, and the adapter paints that word with the accent
            // colour.
            for (int i = 0; i < words.size(); i++) {
                OrderOptions options1 = words.get(i);
                options1.setLoggedIn(i == index);
            }
            // The running video is paused before its path is swapped. The new video then starts,
            // and the grid is redrawn so the highlight moves.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            videoView.setVideoPath(url);
            videoView.start();
            gridImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initImmersionBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.statusBarView(R.id.toolbar);
        statusBar.keyboardEnable(true);
        statusBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes on return, for example from the full-screen player, but only once a
        // word has been chosen and the list has loaded.
        if (now_index != -1 && words != null) videoView.start();
    }

    public void setListener() {
        super.setListener();

        back_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        qp_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The inline video is paused so that only the full-screen player is heard; that
                // player gets the current title and url.
                videoView.pause();

                Intent intent = new Intent(PinduMainActivity.this, FilmPlayOnActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds a grid cell's title and lock views; the static getters just return those fields.
     */
    public static class WordHolder {

        public final TextView titleView;
        public final LinearLayout lockLayout;

        public WordHolder(TextView titleView, LinearLayout lockLayout) {
            this.titleView = titleView;
            this.lockLayout = lockLayout;
        }

        public static LinearLayout getLockLayout(WordHolder viewHolder) {
            return viewHolder.lockLayout;
        }

        public static TextView getTitleView(WordHolder viewHolder) {
            return viewHolder.titleView;
        }
    }

    public class WordGridAdapter extends ListBaseAdapter<OrderOptions> {

        public WordGridAdapter(Context context, ArrayList<OrderOptions> payloadArray) {
            super(context, payloadArray);
        }

        @Override
        public long getItemId(int i) {
            // The item id is the position.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final WordHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.tt_item, parent, false);
                TextView titleView = view.findViewById(R.id.tv);
                LinearLayout lockLayout = view.findViewById(R.id.ll);

                holder = new WordHolder(titleView, lockLayout);
                view.setTag(holder);
            } else {
                holder = (WordHolder) view.getTag();
            }

            // Cells 3 and up show the lock overlay under the same test init applies, so a visible
            // padlock matches a redirect on tap.
            if (position >= 3 && !book.isActive() && !SharedPrefsUtils.getBookStatus(PinduMainActivity.this).equals("1") && !myuser.autoLogin) {
                WordHolder.getLockLayout(holder).setVisibility(View.VISIBLE);
            } else {
                WordHolder.getLockLayout(holder).setVisibility(View.GONE);
            }

            OrderOptions item = items.get(position);
            WordHolder.getTitleView(holder).setText(item.getToken());
            // The word flagged by init gets the accent background, and every other word gets the
            // ripple background.
            if (item.isLoggedIn()) {
                WordHolder.getTitleView(holder).setBackgroundResource(R.color.colorAccent);
            } else {
                WordHolder.getTitleView(holder).setBackgroundResource(R.drawable.ripple_white_bg);
            }

            // Taps go through init, which itself decides between playing the word and opening the
            // payment screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    init(position);
                }
            });
            return view;
        }
    }


}

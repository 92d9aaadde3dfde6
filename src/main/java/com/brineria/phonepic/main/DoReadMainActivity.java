/*
 * Shows a word-reading screen built from a list of OrderDetail entries passed as JSON in the
 * "datas" intent extra: an optional video from the first entry, then a list of words and example
 * sentences whose rows play audio when tapped. The nightMode flag of the shared AppConfig changes
 * the whole flow. It picks remote URLs or local-file-with-proxy fallback for media, a flattened
 * multi-entry word list or the first entry's goods, and what the continue button does. In
 * nightMode the button forwards the words straight to DoFollowMainActivity. Otherwise it requests
 * exercises through ApiClient, and wordExerciseHandler converts the reply into items on the first
 * entry before moving on. All rows share one MediaPlayer, which is created on first use and
 * released in onDestroy.
 */
package com.brineria.phonepic.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.phonetic.PhoneticMainActivity;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import core.common.base.config.AppConfig;
import app.core.base.net.ApiClient;
import core.common.base.adapter.ListBaseAdapter;
import app.core.mainAttrIds.order.OrderDetail;
import app.common.ui.widget.ToastUtil;
import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;

/**
 * The layout comes from the annotation and the views below are bound by ViewInject; onCreate uses
 * them right after super.onCreate, so they must be bound by then.
 */
@ContentView(R.layout.activity_do_read_main)
public class DoReadMainActivity extends BaseActivity {

    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.listview)
    private ListViewForScrollView listview;
    @ViewInject(R.id.continue_bt)
    private Button continue_bt;
    @ViewInject(R.id.video_view)
    private VideoView videoView;
    @ViewInject(R.id.video_ll)
    private LinearLayout video_ll;
    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;

    /**
     * Parsed once in onCreate and used later by the handler and the continue button. Index 0
     * carries the order number, the video status and the default goods; in nightMode, entries from
     * index 1 on supply the list rows.
     */
    private List<OrderDetail> words;
    /**
     * The reference is captured when the activity is constructed, but nightMode and curBook are
     * read from it each time they are used.
     */
    private final AppConfig myuser = MyApplication.appConfig;
    /**
     * Created lazily by playAudio, reset and reused for every row tap, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Only created when the first entry has a video status; the video listeners use it, so they
     * are registered only inside that same branch.
     */
    private MediaController controller;


    /**
     * Bound to the main looper so the list building and startActivity below run on the UI thread.
     * It reacts only to message code 170 whose obj is a JSONArray; other messages and a null array
     * do nothing.
     */
    public Handler wordExerciseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 170) {
                JSONArray arr = (JSONArray) msg.obj;
                if (arr != null) {
                    List<OrderDetail.OrderItem> items = new ArrayList<>();
                    // Each element is itself an array of columns. Columns 2, 5 and 10 are read but
                    // their values are discarded; the other columns are copied into one OrderItem
                    // per element.
                    for (int i = 0; i < arr.length(); i++) {
                        OrderDetail.OrderItem info = new OrderDetail.OrderItem();
                        JSONArray arr2 = arr.optJSONArray(i);
                        int id = arr2.optInt(0, 0);
                        int type = arr2.optInt(1, 0);
                        arr2.optString(2, "");
                        String url = arr2.optString(3, "");
                        String filename = arr2.optString(4, "");
                        arr2.optString(5, "");
                        String textData = arr2.optString(6, "");
                        String pic = arr2.optString(7, "");
                        String pic2 = arr2.optString(8, "");
                        String placeHolderA = arr2.optString(9, "");
                        arr2.optString(10, "");
                        // Two type codes are remapped before storing and all others pass through;
                        // for example a row with type 17 ends up with itemId "3".
                        if (type == 8) {
                            type = 1;
                        } else if (type == 17) {
                            type = 3;
                        }
                        // The id and the type are stored as strings, and every item gets the first
                        // entry's order number so the next screen can tie it to that order.
                        info.setReserved1(String.valueOf(id));

                        info.setReserved2(words.get(0).getOrderNo());
                        info.setItemId(String.valueOf(type));
                        info.setItemCode(url);
                        info.setSpec(filename);
                        info.setItemName(textData);
                        info.setPrice(pic);
                        info.extraNoteA = pic2;
                        info.extraNoteB = placeHolderA;
                        items.add(info);
                    }
                    // Replaces the first entry's images so that the re-serialized words below
                    // carry the new items to DoFollowMainActivity.
                    words.get(0).setImages(items);
                    Intent ss = null;
                    // An empty array shows a toast and opens PhoneticMainActivity without passing
                    // any words.
                    if (items.size() > 0) {
                        ss = new Intent(DoReadMainActivity.this, DoFollowMainActivity.class);
                        ss.putExtra("datas", JsonUtil.toJsonString(words));
                    } else {
                        ToastUtil.showShortToast("数据整理中..");
                        ss = new Intent(DoReadMainActivity.this, PhoneticMainActivity.class);
                    }
                    startActivity(ss);
                }
            }
        }
    };

    @Override
    public void initImmersionBar() {
        // Configures the helper with the toolbar as title bar and dark status-bar text; init
        // applies these settings, so it has to come last.
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("跟我读");
        // A missing or unparsable extra leaves words null or empty, which falls through to the
        // toast and finish in the else branch below.
        words = JsonUtil.parseJson(getIntent().getStringExtra("datas"), OrderDetail.class);
        if (words != null && words.size() > 0) {
            // The video area is shown only when the first entry has a non-empty status, which
            // serves as the video file name; otherwise the whole video block is hidden.
            if (words.get(0).getStatus() != null && words.get(0).getStatus().length() > 0) {
                controller = new MediaController(this);
                controller.setAnchorView(videoView);
                videoView.setMediaController(controller);
                if (myuser.nightMode) {
                    // In nightMode the video always streams from a fixed remote folder plus the
                    // status name, with no local lookup.
                    videoView.setVideoPath("http://media.example/upload/word/mp4/" + words.get(0).getStatus());
                } else {
                    // The local file is named audioDir + curBook + "_" + status, e.g. book "b1"
                    // and status "v.mp4" give audioDir + "b1_v.mp4". If that file is absent,
                    // the proxy URL is used instead.
                    String path = MyApplication.audioDir + myuser.curBook + "_" + words.get(0).getStatus();
                    boolean temp = new File(path).exists();
                    if (!temp) {
                        // The proxy URL is built from the entry's placeholderA followed by
                        // "&filename=" and the status name.
                        path = MyApplication.getProxy().getProxyUrl(words.get(0).placeholderA + "&filename=" + words.get(0).getStatus());
                    }
                    videoView.setVideoPath(path);

                }


                // Playback starts and is immediately paused, so the video waits paused with the
                // controller visible, and the scroll view is reset to the top.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoView.start();
                        videoView.requestFocus();
                        videoView.pause();
                        controller.show();
                        scrollView.scrollTo(0, 0);
                    }
                });

                // Showing the controller again after playback ends lets the user replay without
                // tapping the video first.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        controller.show();
                    }
                });
            } else {
                video_ll.setVisibility(View.GONE);
            }
            List<OrderDetail.OrderGoods> gs;
            // nightMode flattens entries 1 onward into one list: for each entry with goods, a
            // header row whose goodsId is the entry's receiver, then that entry's goods. For
            // example, entry 1 (receiver "Unit 1", two goods) and entry 2 (no goods) give [header,
            // g1, g2]. Entry 0 is skipped here.
            if (myuser.nightMode) {
                gs = new ArrayList<>();
                for (int i = 1; i < words.size(); i++) {
                    if (words.get(i).getGoods() != null && words.get(i).getGoods().size() > 0) {
                        OrderDetail.OrderGoods goods = new OrderDetail.OrderGoods();
                        goods.setGoodsId(words.get(i).getReceiver());
                        gs.add(goods);
                        gs.addAll(words.get(i).getGoods());
                    }
                }
            } else {
                gs = words.get(0).getGoods();
            }

            // The adapter reads myuser.nightMode itself, so the list shape chosen above and the
            // row rendering stay in step.
            WordListAdapter adapter = new WordListAdapter(this, gs);
            listview.setAdapter(adapter);
        } else {
            ToastUtil.showShortToast("数据初始化失败");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Back only closes this screen; the previous activity stays on the stack.
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        continue_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // In nightMode the words already hold everything the next screen needs. Otherwise
                // the exercises are fetched for the first entry's order number, and
                // wordExerciseHandler is handed over so the reply reaches handleMessage.
                if (myuser.nightMode) {
                    Intent ss = new Intent(DoReadMainActivity.this, DoFollowMainActivity.class);
                    ss.putExtra("datas", JsonUtil.toJsonString(words));
                    startActivity(ss);
                } else {
                    ApiClient.getInstance(wordExerciseHandler).getWordExercises(words.get(0).getOrderNo());
                }
            }
        });
    }

    // 播放音频
    private void playAudio(String path, final ImageView imageView) {
        // A reused player has to be reset back to its idle state before setDataSource can be
        // called again, so only the first call creates a new instance.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(path);
            // Preparation is asynchronous. The icon switches to icon_play once prepared and
            // playing, and back to role_hf0 when playback completes.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    imageView.setImageResource(R.mipmap.icon_play);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    imageView.setImageResource(R.mipmap.role_hf0);
                }
            });

            // Returning false makes MediaPlayer call the completion listener after an error, so
            // the icon is still reset to role_hf0.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    return false;
                }
            });
        } catch (IOException e) {
            // A bad data source is only logged; the icon is left unchanged and no message is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Renders OrderDetail.OrderGoods rows in three layouts: word with one example, word with
     * example and translation, or word only. A tap on a row plays its audio through playAudio.
     */
    public class WordListAdapter extends ListBaseAdapter<OrderDetail.OrderGoods> {

        public WordListAdapter(Context context, List<OrderDetail.OrderGoods> list) {
            super(context, list);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position itself as the row id.
            return i;
        }

        @Override
        public View getView(final int i, final View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            View v;
            // Recycled row views keep their ViewHolder as the tag, so the row's views are looked
            // up only when a new row is inflated.
            if (view == null) {
                v = inflater.inflate(R.layout.do_read_list_item, viewGroup, false);
                TextView tv1 = v.findViewById(R.id.tv1);
                TextView tv2 = v.findViewById(R.id.tv2);
                TextView tv3 = v.findViewById(R.id.tv3);
                ImageView iv = v.findViewById(R.id.play_iv);
                LinearLayout linearLayout = v.findViewById(R.id.ll);
                holder = new ViewHolder(tv1, tv2, tv3, iv, linearLayout);
                v.setTag(holder);
            } else {
                v = view;
                holder = (ViewHolder) v.getTag();
            }
            final OrderDetail.OrderGoods goods = items.get(i);
            // Visibility is set explicitly on every bind because a recycled row may still have
            // views hidden by a previous item.
            if (goods.getGoodsImage() != null && goods.getGoodsImage().length() > 0) {//有例句和翻译
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.tertiaryText.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.VISIBLE);
                if (myuser.nightMode) {
                    // the text between '@' and '$' is highlighted, the markers themselves are removed
                    String str = goods.getGoodsId();
                    // '@' and '$' mark the highlight. For "a@pp$le", start is 1 and end is 4, then
                    // 3. The text becomes "apple", and the span [1,3) colors "pp". The decrement
                    // makes up for the '@' removed before '$'.
                    int start = str.indexOf("@");
                    int end = str.indexOf("$");
                    end--;
                    String s = str.replaceAll("@", "").replaceAll("\\$", "");
                    holder.primaryText.setText(s);
                    SpannableString spannableString = new SpannableString(holder.primaryText.getText().toString());
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d83b36")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.primaryText.setText(spannableString);
                    String tempStr = goods.getGoodsImage();
                    // The example text is split on '^'. The first part goes to the second line and
                    // the second part to the third, with '#' shown as a space and each part
                    // highlighted the same way as the word. Parts beyond the second are not shown.
                    String[] strs = tempStr.split("\\^");
                    if (strs.length == 1) {
                        holder.tertiaryText.setVisibility(View.GONE);
                        String stema = strs[0].replaceAll("#", " ");
                        int tempstart = stema.indexOf("@");
                        int tempend = stema.indexOf("$");
                        tempend--;
                        String ss = stema.replaceAll("@", "").replaceAll("\\$", "");
                        holder.secondaryText.setText(ss);
                        SpannableString spannableString2 = new SpannableString(holder.secondaryText.getText().toString());
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#d83b36")), tempstart, tempend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.secondaryText.setText(spannableString2);
                    } else {
                        String stema = strs[0].replaceAll("#", " ");
                        int tempstart = stema.indexOf("@");
                        int tempend = stema.indexOf("$");
                        tempend--;
                        String ss = stema.replaceAll("@", "").replaceAll("\\$", "");
                        holder.secondaryText.setText(ss);
                        SpannableString spannableString2 = new SpannableString(holder.secondaryText.getText().toString());
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#d83b36")), tempstart, tempend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.secondaryText.setText(spannableString2);
                        String sstemb = strs[1].replaceAll("#", " ");
                        tempstart = sstemb.indexOf("@");
                        tempend = sstemb.indexOf("$");
                        tempend--;
                        ss = sstemb.replaceAll("@", "").replaceAll("\\$", "");
                        holder.tertiaryText.setText(ss);
                        spannableString2 = new SpannableString(holder.tertiaryText.getText().toString());
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#d83b36")), tempstart, tempend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tertiaryText.setText(spannableString2);

                    }
                } else {
                    // Outside nightMode, the word and its example are rendered as HTML, and there
                    // is never a third line.
                    holder.primaryText.setText(Html.fromHtml(goods.getGoodsId()));
                    holder.primaryText.setTextColor(Color.RED);
                    holder.secondaryText.setText(Html.fromHtml(goods.getGoodsImage()));
                    holder.tertiaryText.setVisibility(View.GONE);
                }

            } else {//只有单词
                // Word-only rows show plain red text. In nightMode their play icon is hidden and
                // tapping them plays nothing, because the click handler requires example text.
                holder.primaryText.setText(goods.getGoodsId());
                holder.primaryText.setTextColor(Color.RED);
                holder.secondaryText.setVisibility(View.GONE);
                holder.tertiaryText.setVisibility(View.GONE);
                if (myuser.nightMode) {
                    holder.playIcon.setVisibility(View.GONE);
                } else {
                    holder.playIcon.setVisibility(View.VISIBLE);
                }
            }
            final ViewHolder finalHolder = holder;
            // The listener is replaced on every bind and captures this row's goods, so a recycled
            // view plays the item it currently shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myuser.nightMode) {
                        if (goods.getGoodsImage() != null && goods.getGoodsImage().length() > 0) {
                            playAudio("http://media.example/upload/word/example/" + goods.getGoodsName(), finalHolder.playIcon);
                        }
                    } else {
                        // The local name follows the same pattern as the video: for book "b1" and
                        // goodsName "w.mp3" it is audioDir + "b1_w.mp3". If that file is missing,
                        // the proxy URL built from goodsTag is used.
                        String path = MyApplication.audioDir + myuser.curBook + "_" + goods.getGoodsName();
                        boolean temp = new File(path).exists();
                        if (!temp) {
                            path = MyApplication.getProxy().getProxyUrl(goods.goodsTag + "&filename=" + goods.getGoodsName());
                        }

                        playAudio(path, finalHolder.playIcon);

                    }

                }
            });

            return v;
        }
    }

    /**
     * Holds the five views of one row so getView can rebind a recycled view without looking them
     * up again.
     */
    public static class ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
        public TextView tertiaryText;
        public ImageView playIcon;
        public LinearLayout itemLayout;

        public ViewHolder(TextView tv1, TextView tv2, TextView tv3, ImageView iv, LinearLayout ll) {
            primaryText = tv1;
            secondaryText = tv2;
            tertiaryText = tv3;
            playIcon = iv;
            itemLayout = ll;
        }
    }


}

/*
 * Runs a multiple-choice exercise screen. onCreate parses the "datas" intent extra into
 * OrderDetail entries, keeps the first entry's images whose item id is "4" as the exercise list,
 * and shows the first one through initEx. initEx builds one SettingsBean per option, marks the
 * option at the index parsed from the item name as the enabled one, and hands the list to
 * OptionAdapter, whose rows show right or wrong marks once tapped. The continue button steps
 * through the exercises, then opens DoSayFastActivity with the same data when if_next is set, or
 * PhoneticMainActivity otherwise. One lazily created MediaPlayer plays each exercise's audio and
 * is released in onDestroy.
 */
package com.brineria.phonepic.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import core.ui.bar.StatusBarHelper;
import app.common.ui.widget.ToastUtil;
import app.core.mainAttrIds.order.OrderDetail;
import app.core.mainAttrIds.settings.mainAttrIds.SettingsBean;
import app.util.json.JsonUtil;
import core.common.base.adapter.ListBaseAdapter;
import core.common.base.config.AppConfig;

/**
 * The exercise being shown lives in now_index_, nowExercisesBean and if_next, which initEx
 * rewrites on each call, and the adapter and click listeners read it from there.
 */
@ContentView(R.layout.activity_do_exercise)
public class DoExerciseActivity extends BaseActivity {

    @ViewInject(R.id.title_tv)
    private TextView title_tv;

    @ViewInject(R.id.play_iv)
    private ImageView play_iv;

    @ViewInject(R.id.listview)
    private ListViewForScrollView listview;

    @ViewInject(R.id.continue_bt)
    private Button continue_bt;

    @ViewInject(R.id.tv)
    private TextView textView;

    private OptionAdapter listViewAdapter;

    private MediaPlayer mediaPlayer;

    /**
     * Filled once in onCreate and only read afterwards; its order sets the order of the exercises.
     */
    private List<OrderDetail.OrderItem> exercisesBeanList;//题目集合
    private OrderDetail.OrderItem nowExercisesBean;//当前题目
    /**
     * Changed by initEx and by the continue click, which only increments it while a later exercise
     * exists.
     */
    private int now_index_ = 0;//当前下标
    /**
     * Recomputed only when the last exercise is shown, so it stays false before that.
     */
    private boolean if_next=false;//是否进入快速说话

    @ViewInject(R.id.back_ll)//返回键
    public LinearLayout back_ll;

    private final AppConfig myuser = MyApplication.appConfig;

    /**
     * Kept whole so the continue button can serialize it again for the next screen.
     */
    private List<OrderDetail> words;

    /**
     * Reuses one MediaPlayer for every URL; the icon is switched to the playing image when
     * preparation finishes and back when playback completes.
     */
    private void playAudio(String url, final ImageView playIcon) {
        // The first call creates the player; later calls take the else branch.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);//播放的音频资源
                mediaPlayer.prepareAsync();//准备播放（异步）
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start(); //开始播放
                        playIcon.setImageResource(R.mipmap.icon_play);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) { //播放完毕的监听
                        playIcon.setImageResource(R.mipmap.role_hf0);
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false makes MediaPlayer also call the completion listener, so
                        // the icon is reset after an error too.
                        return false;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // reset returns the player to its idle state, which setDataSource needs before a
                // new source can be set.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);//播放的音频资源
                mediaPlayer.prepareAsync();//准备播放（异步）
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start(); //开始播放
                        playIcon.setImageResource(R.mipmap.icon_play);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) { //播放完毕的监听
                        playIcon.setImageResource(R.mipmap.role_hf0);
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
     * Expects exercisesBeanList to be non-empty and index in range; get throws otherwise.
     */
    public void initEx(int index) {
        now_index_ = index;
        nowExercisesBean = exercisesBeanList.get(index);
        List<SettingsBean> options = new ArrayList<>();
        // In this mode itemCode holds the question and its options as "question^opt1#opt2", so
        // "Q^a#b" shows "Q" and yields values a and b, with key i taken from line i of spec.
        if (myuser.nightMode) {
            textView.setText(nowExercisesBean.getItemCode().split("\\^")[0]);
            String[] Options=nowExercisesBean.getItemCode().split("\\^")[1].split("#");
            for (int i = 0; i < Options.length; i++) {
                SettingsBean bean = new SettingsBean();
                // If spec has fewer CRLF-separated lines than there are options, indexing here
                // throws ArrayIndexOutOfBoundsException.
                bean.setKey(nowExercisesBean.getSpec().split("\\r\\n")[i]);
                bean.setValue(Options[i]);
                // itemName is the zero-based index of the correct option, so "1" enables the
                // second one; a non-numeric name makes parseInt throw NumberFormatException.
                if(i==Integer.parseInt(nowExercisesBean.getItemName())) {
                    bean.setEnabled(true);
                }
                options.add(bean);
            }
        } else {
            textView.setText(nowExercisesBean.getItemCode());

            // The option count comes from the spec lines here; values only fills rows it covers.
            String[] specs=nowExercisesBean.getSpec().split("\r\n");
            String[] values;
            // Values are split on CRLF when extraNoteB contains one, otherwise on the literal
            // "&nbsp;".
            if(nowExercisesBean.extraNoteB.contains("\r\n")) {
                values=nowExercisesBean.extraNoteB.split("\r\n");
            } else {
                values=nowExercisesBean.extraNoteB.split("&nbsp;");
            }
            for (int i = 0; i < specs.length; i++) {
                SettingsBean bean = new SettingsBean();
                bean.setKey(specs[i]);
                // Rows past the end of values get no value and show an empty secondary text.
                if(i<values.length) {
                    bean.setValue(values[i]);
                }
                if(i==Integer.parseInt(nowExercisesBean.getItemName())) {
                    bean.setEnabled(true);//主问题的第i个选项作为正确答案
                }
                // Not yet tapped, so the adapter shows no mark for this row until it is clicked.
                bean.setVisible(false);
                options.add(bean);
            }
        }
        // The play icon is shown only when the audio file name is non-null and non-empty.
        if (nowExercisesBean.getPrice() != null) {
            if (nowExercisesBean.getPrice().length() > 0) {
                play_iv.setVisibility(View.VISIBLE);
            } else {
                play_iv.setVisibility(View.GONE);
            }
        } else {
            play_iv.setVisibility(View.GONE);
        }
        // Only at the last exercise: if_next becomes true when any image of the first entry has
        // item id "3", and without one the button label is changed.
        if (now_index_ == exercisesBeanList.size() - 1) {
            if_next=false;
            if(words.get(0).getImages()!=null&&words.get(0).getImages().size()>0)
                for(int i=0;i<words.get(0).getImages().size();i++)
                    if (words.get(0).getImages().get(i).getItemId().equals("3")) {
                        if_next=true;
                        break;
                    }

            if(!if_next) {
                continue_bt.setText("回到主页");
            }
        }
        // A new adapter per exercise replaces the previous option rows entirely.
        listViewAdapter = new OptionAdapter(DoExerciseActivity.this, options);
        listview.setAdapter(listViewAdapter);
    }


    @Override
    public void initImmersionBar() {
        // Uses the toolbar as the title bar and dark status bar icons.
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("练一练");

        // The activity that starts this screen must pass the JSON under the "datas" key.
        String json_data=getIntent().getStringExtra("datas");

        // "datas" is a JSON list of OrderDetail. Only the first entry's images are used here and in
        // initEx.
        words= JsonUtil.parseJson(json_data,OrderDetail.class);
        // Without the return, the rest of onCreate would still run on the null or empty list after
        // finish.
        if(words==null||words.size()<=0) {
            ToastUtil.showShortToast("数据初始化失败");
            finish();
            return;
        }
        exercisesBeanList=new ArrayList<>();
        // Only images with item id "4" become exercises; other ids are ignored here.
        if(words.get(0).getImages()!=null&&words.get(0).getImages().size()>0)
            for(int i=0;i<words.get(0).getImages().size();i++)
                if (words.get(0).getImages().get(i).getItemId().equals("4")) {
                    exercisesBeanList.add(words.get(0).getImages().get(i));
                }

        // With no matching image, initEx is never called and no exercise is shown.
        if(exercisesBeanList.size()>0) {
            initEx(0);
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
        back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        continue_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before switching so the previous exercise's audio does not
                // continue, and the icon is set back to its idle image.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play_iv.setImageResource(R.mipmap.role_hf0);
                }
                // Before the last exercise the index is advanced; on the last one the next screen
                // is started.
                if (now_index_ < exercisesBeanList.size() - 1) {
                    initEx(++now_index_);
                } else if (now_index_ == exercisesBeanList.size() - 1) {
                    //进入下个阶段
                    Intent intent;
                    if (if_next){
                        intent = new Intent(DoExerciseActivity.this, DoSayFastActivity.class);
                        // Only DoSayFastActivity gets the parsed data, re-serialized from words.
                        intent.putExtra("datas", JsonUtil.toJsonString(words));
                    } else {
                        intent = new Intent(DoExerciseActivity.this, PhoneticMainActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });

        play_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source depends on nightMode: a remote path built from the file name, or a
                // local file whose name combines the current book and the file name.
                String url;
                if (myuser.nightMode) {
                    url = "http://audio.example/upload/exercise/mp3/" + nowExercisesBean.getPrice();
                    playAudio(url, play_iv);
                } else {
                    url = MyApplication.audioDir + myuser.curBook + "_" + nowExercisesBean.getPrice();
                    File file = new File(url);
                    // When the local file is missing, the URL is built from extraNoteA plus the
                    // file name and passed through the application's proxy.
                    if (!file.exists()) {
                        url = MyApplication.getProxy().getProxyUrl(nowExercisesBean.extraNoteA + "&filename=" + nowExercisesBean.getPrice());
                    }
                    playAudio(url, play_iv);
                }
            }
        });
    }

    /**
     * Caches the row's views so recycled rows skip the findViewById lookups.
     */
    public static class OptionViewHolder {
        public LinearLayout rowLayout;
        public LinearLayout iconLayout;
        public TextView primaryText;
        public TextView secondaryText;
        public ImageView icon;

        public OptionViewHolder(LinearLayout rowLayout, LinearLayout iconLayout, TextView primaryText, TextView secondaryText, ImageView icon) {
            this.rowLayout = rowLayout;
            this.iconLayout = iconLayout;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.icon = icon;
        }
    }

    /**
     * Renders each SettingsBean as a row whose key is the primary text and value the secondary
     * text, and reveals the answer marks once the current exercise is marked selected.
     */
    public class OptionAdapter extends ListBaseAdapter<SettingsBean> {

        public OptionAdapter(Context context, List<SettingsBean> settingsBeanList) {
            super(context, settingsBeanList);
        }

        @Override
        public long getItemId(int arg0) {
            // The position doubles as the row id.
            return arg0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            OptionViewHolder holder;
            // A new row is inflated only when no recycled view is offered; otherwise its cached
            // holder is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.word_option_item,viewGroup, false);
                TextView primaryText = convertView.findViewById(R.id.tv);
                TextView secondaryText = convertView.findViewById(R.id.tv2);
                ImageView icon = convertView.findViewById(R.id.img);
                LinearLayout rowLayout = convertView.findViewById(R.id.ll);
                LinearLayout iconLayout = convertView.findViewById(R.id.iv_ll);

                holder = new OptionViewHolder(rowLayout, iconLayout, primaryText, secondaryText, icon);
                convertView.setTag(holder);
            } else {
                holder = (OptionViewHolder) convertView.getTag();
            }

            final SettingsBean item = items.get(i);

            String primaryItem;
            // Null or empty keys and values become empty strings; others are trimmed.
            if(!TextUtils.isEmpty(item.getKey())) {
                primaryItem =item.getKey().trim();
            } else {
                primaryItem="";
            }
            String secondaryItem;
            if(!TextUtils.isEmpty(item.getValue())) {
                secondaryItem =item.getValue().trim();
            } else {
                secondaryItem="";
            }
            if (myuser.nightMode) {
                //@ 与 $ 之间的文字标红显示
                if (primaryItem.contains("@")) {
                    int start = primaryItem.indexOf("@");
                    int end = primaryItem.indexOf("$");
                    primaryItem = primaryItem.replaceAll("@", "").replaceAll("\\$", "");
                    holder.primaryText.setText(primaryItem);
                    SpannableString spanString = new SpannableString(holder.primaryText.getText().toString());
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#d83b36"));
                    spanString.setSpan(span, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.primaryText.setText(spanString);
                } else {
                    holder.primaryText.setText(primaryItem);
                }
                if (secondaryItem.contains("@")) {
                    int start = secondaryItem.indexOf("@");
                    int end = secondaryItem.indexOf("$");
                    secondaryItem = secondaryItem.replaceAll("@", "").replaceAll("\\$", "");
                    holder.secondaryText.setText(secondaryItem);
                    SpannableString spanString = new SpannableString(holder.secondaryText.getText().toString());
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#d83b36"));
                    spanString.setSpan(span, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.secondaryText.setText(spanString);
                } else {
                    holder.secondaryText.setText(secondaryItem);
                }
            } else {
                // Outside night mode the texts are treated as HTML.
                holder.primaryText.setText(Html.fromHtml(primaryItem));//显示内容
                holder.secondaryText.setText(Html.fromHtml(secondaryItem));//显示内容
            }
            // Once any row of this exercise was tapped, all secondary texts show, the tapped rows
            // get a correct or error mark, and the correct row is marked even if not tapped.
            if (nowExercisesBean.getSelected()) {
                holder.secondaryText.setVisibility(View.VISIBLE);
                if (item.isVisible()) {
                    if (item.isEnabled()) {
                        holder.icon.setImageResource(R.mipmap.word_correct);
                    } else {
                        holder.icon.setImageResource(R.mipmap.word_error);
                    }
                    holder.iconLayout.setVisibility(View.VISIBLE);
                } else if (!item.isEnabled()) {
                    holder.iconLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.icon.setImageResource(R.mipmap.word_correct);
                    holder.iconLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Before any tap, both the secondary text and the mark area take no space.
                holder.secondaryText.setVisibility(View.GONE);
                holder.iconLayout.setVisibility(View.GONE);
            }

            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks this row as tapped and the whole exercise as selected, which is what
                    // the branches above read on the redraw.
                    item.setVisible(true);
                    nowExercisesBean.setSelected(true);
                    if (item.isEnabled()) {
                        playRightAudio();
                    } else {
                        playErrorAudio();
                    }
                    // Redraws every row so the reveal applies to all options, not only the tapped
                    // one.
                    listViewAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }
}

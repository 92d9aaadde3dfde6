/*
 * Shows a follow-along practice screen where each row is one prompt that the user can hear, record
 * themselves reading, and get a score for. onCreate turns the "datas" intent extra into rows. Each
 * row's play icon streams or plays a reference clip through the single shared MediaPlayer. Its
 * record icon starts an AudioRecorder on the first tap; the next tap stops it, plays the take back
 * and sends it to stt. The score comes back through sttHandler, which stores it on the row and
 * refreshes the adapter, so getView redraws that row with stars and a replay button.
 */
package com.brineria.phonepic.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.view.ListViewForScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.reader.mainAttrIds.DoubleHolder;
import core.common.base.adapter.ListBaseAdapter;
import app.core.mainAttrIds.order.OrderDetail;
import app.core.base.net.ApiClient;
import core.common.base.config.AppConfig;
import app.common.ui.widget.ToastUtil;
import common.audio.record.AudioRecorder;
import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;

@ContentView(R.layout.activity_do_follow_main)
public class DoFollowMainActivity extends BaseActivity {

    /**
     * File name for the next recording, built from the current epoch milliseconds plus ".amr" so
     * that each take gets a new name.
     */
    String record_path;
    /**
     * Full path of the last finished recording; stt stores this on the row being scored, not its
     * File argument.
     */
    String audio_path;
    private DoFollowAdapter listViewAdapter;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.listview)
    private ListViewForScrollView listview;
    @ViewInject(R.id.continue_bt)
    private Button continue_bt;
    private List<OrderDetail> words;
    List<OrderDetail.OrderItem> exercisesBeanList;

    /**
     * Row that started the current recording, or -1 until the first recording starts; stt copies
     * it into scoring_index.
     */
    int now_playing_index;
    /** The row whose recording is being scored. */
    int scoring_index;
    /**
     * Shared app settings: nightMode picks remote or local audio and scoring, and curBook is part
     * of local clip file names.
     */
    private final AppConfig myuser = MyApplication.appConfig;

    /**
     * Receives the scoring result on the main thread and writes it into the row recorded by
     * scoring_index; what 26 carries a DoubleHolder, what 129 a JSONArray, and any other code
     * stores a fixed 61.
     */
    public Handler sttHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            Integer fen;

            // Closes the wait dialog opened by stt before anything else, so it is dismissed even
            // when the message is null.
            dialog.dismiss();

            if (message==null) {
                return;
            }

            if (message.what == 26) {
                DoubleHolder resp = (DoubleHolder) message.obj;
                double fenshu = resp.getValue();
                // The score is floored and anything under 20 is raised to 21, e.g. 19.7 becomes 19
                // and then 21, while 85.4 becomes 85.
                fen = (int)Math.floor(fenshu);
                if(fen<20){
                    fen = 21;
                }
                // scoring_index is the row whose recording was sent for scoring, so the score is
                // written to that row even if another row is recording by now.
                exercisesBeanList.get(scoring_index).setQuantity(fen);
            } else if (message.what==129) {

                JSONArray ar = (JSONArray) message.obj;
                // The first array element is read as text; if it is missing, the default "-1"
                // floors to -1 and is then raised to 21.
                float fenshu = Float.parseFloat(ar.optString(0,"-1"));
                fen = (int)Math.floor(fenshu);
                if(fen<20){
                    fen = 21;
                }
                exercisesBeanList.get(scoring_index).setQuantity(fen);
            } else {
                // A fixed 61 falls in the 60 to 79 band, so getView shows star4, star5 and star1
                // for this row.
                exercisesBeanList.get(scoring_index).setQuantity(61);
            }
            // Redraws the list so getView sees the new quantity; the row switches to the scored
            // layout only if its itemImage is also set.
            listViewAdapter.notifyDataSetChanged();
        }
    };

    /**
     * One player shared by every row, so starting a clip stops whatever was playing; released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Plays a local path or URL asynchronously and uses iv_hf as the progress icon: icon_play once
     * prepared and role_hf0 on completion. The first call creates the player; later calls reuse it
     * after reset.
     */
    final void playAudio(String filename, ImageView iv_hf) {
        if (mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(filename);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(
                        new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                iv_hf.setImageResource(R.mipmap.icon_play);
                            }
                        });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_hf.setImageResource(R.mipmap.role_hf0);
                    }
                });


                // 设置错误事件监听器
                mediaPlayer.setOnErrorListener(
                        new MediaPlayer.OnErrorListener() {
                            // Returning false tells MediaPlayer the error was not handled, which
                            // makes it call the completion listener, so the icon goes back to
                            // role_hf0.
                            public boolean onError(MediaPlayer mediaPlayer, int na, int nb) {
                                return false;
                            }
                        }
                );

            } catch (IOException e) {
                // A bad data source is only logged; the icon stays unchanged because onPrepared
                // never runs.
                e.printStackTrace();
            }
        } else {
            try {
                // reset returns the player to the idle state, which setDataSource requires when a
                // previous clip was loaded or is playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filename);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(
                        new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                iv_hf.setImageResource(R.mipmap.icon_play);
                            }
                        });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_hf.setImageResource(R.mipmap.role_hf0);
                    }
                });


                // 设置错误事件监听器
                mediaPlayer.setOnErrorListener(
                        new MediaPlayer.OnErrorListener() {
                            public boolean onError(MediaPlayer mediaPlayer, int na, int nb) {
                                return false;
                            }
                        }
                );

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    /**
     * Non-null only while a recording is in progress; the record button uses null to mean that the
     * next tap starts a recording.
     */
    AudioRecorder mRecorder;
    /**
     * Stops and drops the recorder so that the next record tap starts a new take; it does nothing
     * when no recorder exists.
     */
    final void resetRecording() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
    }

    @Override
    public void initImmersionBar() {
        StatusBarHelper styler = StatusBarHelper.with(this);
        styler.titleBar(R.id.toolbar);
        styler.statusBarDarkFont(true);
        styler.init();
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

        // Only the first OrderDetail's images whose itemId is "1" become rows. The list may end up
        // empty, which leaves the screen with no rows but does not close it.
        words = JsonUtil.parseJson(getIntent().getStringExtra("datas"), OrderDetail.class);
        // A missing or empty payload closes the screen, and exercisesBeanList is created only on
        // this path.
        if (words!=null && words.size()>0) {
            exercisesBeanList = new ArrayList<>();
            if (words.get(0).getImages()!=null && words.get(0).getImages().size()>0) {
                // 筛选类型为"1"的题目
                for (int i=0; i<words.get(0).getImages().size(); i++) {
                    // Compared by equals on the item, so an image whose itemId is null throws
                    // here.
                    if (words.get(0).getImages().get(i).getItemId().equals("1")) {
                        exercisesBeanList.add(words.get(0).getImages().get(i));
                    }
                }
            }

            listViewAdapter = new DoFollowAdapter(this, exercisesBeanList);
            listview.setAdapter(listViewAdapter);
            // No row has recorded yet, so stt is not called until a recording has been started.
            now_playing_index = -1;
        } else {
            ToastUtil.showShortToast("数据初始化失败");
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        resetRecording();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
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

        continue_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DoFollowMainActivity.this, DoExerciseActivity.class);
                // Passes the whole parsed list on under the same "datas" key that this screen
                // reads, re-serialized as JSON.
                intent.putExtra("datas", JsonUtil.toJsonString(words));
                startActivity(intent);
            }
        });


    }


    /**
     * Builds one row per practice item and wires its play, record and replay controls to the
     * activity's player, recorder and stt.
     */
    public class DoFollowAdapter extends ListBaseAdapter<OrderDetail.OrderItem> {


        public DoFollowAdapter(Context context, List<OrderDetail.OrderItem> items) {
            super(context, items);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final DoFollowMainActivity.ViewHolder holder;
            final OrderDetail.OrderItem item = items.get(position);
            // A recycled row already carries its ViewHolder as its tag, so it is reused instead of
            // looking up every view again.
            if (view != null) {
                // cached item, reuse its holder
                holder = (DoFollowMainActivity.ViewHolder) view.getTag();
            } else {
                // new item, create the item view and create the tags
                view = inflater.inflate(R.layout.do_follow_list_item, viewGroup, false);
                // The arguments are positional: score_ll becomes scoreLayout, ll2 becomes
                // bottomLayout, and ll1 fills the scoreLayout2 parameter, which the constructor
                // does not store.
                holder = new DoFollowMainActivity.ViewHolder(view.findViewById(R.id.tv1),
                        view.findViewById(R.id.tv2), view.findViewById(R.id.iv_s1),
                        view.findViewById(R.id.iv_s2), view.findViewById(R.id.iv_s4),
                        view.findViewById(R.id.iv_s5), view.findViewById(R.id.iv_s6),
                        view.findViewById(R.id.hf_iv),
                        view.findViewById(R.id.ll1), view.findViewById(R.id.ll2),
                        view.findViewById(R.id.score_ll), view.findViewById(R.id.plays_iv),
                        view.findViewById(R.id.fayin_iv));
                view.setTag(holder);
            }
            // set the item data to the views

            DoFollowMainActivity.ViewHolder.getMainText(holder).setText(Html.fromHtml(item.getItemCode()));

            // Both fields must be set: stt sets itemImage as soon as a recording is sent, but
            // quantity is set only when sttHandler gets the answer, so a row stays unscored while
            // it waits.
            if (item.getItemImage()!=null && item.getQuantity()!=null) {   // 录音并评分后
                // All five stars are hidden first so that a recycled row keeps none from its
                // previous score.
                DoFollowMainActivity.ViewHolder.getStar1(holder).setVisibility(View.GONE);
                DoFollowMainActivity.ViewHolder.getStar2(holder).setVisibility(View.GONE);
                DoFollowMainActivity.ViewHolder.getStar4(holder).setVisibility(View.GONE);
                DoFollowMainActivity.ViewHolder.getStar5(holder).setVisibility(View.GONE);
                DoFollowMainActivity.ViewHolder.getStar6(holder).setVisibility(View.GONE);
                // Three bands choose three of the five star views: 80 and above shows star4 to
                // star6, 60 to 79 shows star4, star5 and star1, and lower scores show star4, star1
                // and star2.
                if(item.getQuantity()>=80){
                    DoFollowMainActivity.ViewHolder.getStar4(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar5(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar6(holder).setVisibility(View.VISIBLE);
                }else if(item.getQuantity()>=60){
                    DoFollowMainActivity.ViewHolder.getStar4(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar5(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar1(holder).setVisibility(View.VISIBLE);
                }else{
                    DoFollowMainActivity.ViewHolder.getStar4(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar1(holder).setVisibility(View.VISIBLE);
                    DoFollowMainActivity.ViewHolder.getStar2(holder).setVisibility(View.VISIBLE);
                }
                DoFollowMainActivity.ViewHolder.getScoreLayout(holder).setVisibility(View.VISIBLE);
                DoFollowMainActivity.ViewHolder.getFeedbackIcon(holder).setVisibility(View.VISIBLE);

                // Tapping the row's bottom area replays the user's own recording, with the
                // feedback icon as its progress icon.
                DoFollowMainActivity.ViewHolder.getBottomLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playAudio(item.getItemImage(), DoFollowMainActivity.ViewHolder.getFeedbackIcon(holder));
                    }
                });

            } else {    // 未评分
                // Unscored rows use INVISIBLE for the stars, so they keep their space, but GONE
                // for the score area and feedback icon.
                DoFollowMainActivity.ViewHolder.getStar1(holder).setVisibility(View.INVISIBLE);
                DoFollowMainActivity.ViewHolder.getStar2(holder).setVisibility(View.INVISIBLE);
                DoFollowMainActivity.ViewHolder.getStar4(holder).setVisibility(View.INVISIBLE);
                DoFollowMainActivity.ViewHolder.getStar5(holder).setVisibility(View.INVISIBLE);
                DoFollowMainActivity.ViewHolder.getStar6(holder).setVisibility(View.INVISIBLE);
                DoFollowMainActivity.ViewHolder.getScoreLayout(holder).setVisibility(View.GONE);
                DoFollowMainActivity.ViewHolder.getFeedbackIcon(holder).setVisibility(View.GONE);
            }

            DoFollowMainActivity.ViewHolder.getPlayIcon(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In nightMode the reference clip is streamed from the remote mp3 folder,
                    // named by the item's price field.
                    if (myuser.nightMode) {
                        DoFollowMainActivity.this.playAudio("http://xx.service.example/upload/exercise/mp3/"+item.getPrice(),
                                DoFollowMainActivity.ViewHolder.getPlayIcon(holder));
                    } else {
                        // Otherwise the local copy under audioDir, named by the current book and
                        // price, is preferred; if it is absent, the proxy's URL built from
                        // extraNoteA is used instead.
                        String filename = MyApplication.audioDir+myuser.curBook+"_"+item.getPrice();
                        if (!new File(filename).exists()) {
                            filename = MyApplication.getProxy().
                                    getProxyUrl(item.extraNoteA+"&filename="+item.getPrice());
                        }
                        DoFollowMainActivity.this.playAudio(filename, DoFollowMainActivity.ViewHolder.getPlayIcon(holder));
                    }


                }
            });

            DoFollowMainActivity.ViewHolder.getRecordIcon(holder).setOnClickListener((View v) -> {
                // Each tap asks for RECORD_AUDIO with request code 1, and the callback acts only
                // for that code.
                requestPermission(1, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(int requestCode, int[] paramArrayOfInt) {
                        if (requestCode==1) {
                            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; a denial
                            // shows a toast and nothing is recorded.
                            if (paramArrayOfInt.length>0 && paramArrayOfInt[0]==0) {

                                if (mRecorder==null) {
                                    // Only the tap that starts a recording sets the row index, so
                                    // the take is scored against this row's text even if the stop
                                    // tap comes from a different row.
                                    now_playing_index = position;

                                    // Uses a timestamp name so takes do not overwrite each other
                                    // in the yinbiao folder.
                                    record_path = new Date().getTime() + ".amr";
                                    resetRecording();
                                    // The folder is created on demand under the app's private
                                    // files directory before the recorder writes into it.
                                    String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/yinbiao/";
                                    File dp = new File(path);
                                    if (!dp.exists()) {
                                        dp.mkdirs();
                                    }
                                    mRecorder = new AudioRecorder(path, record_path);
                                    mRecorder.start();
                                    DoFollowMainActivity.ViewHolder.getRecordIcon(holder).setImageResource(R.mipmap.icon_play);

                                    DoFollowMainActivity.ViewHolder.getSubText(holder).setVisibility(View.VISIBLE);
                                } else {
                                    // A recorder that exists but is no longer recording is left
                                    // alone by this tap.
                                    if (mRecorder.isRecording()) {
                                        DoFollowMainActivity.ViewHolder.getRecordIcon(holder).setImageResource(R.mipmap.role_record0);
                                        DoFollowMainActivity.ViewHolder.getSubText(holder).setVisibility(View.GONE);

                                        mRecorder.stop();
                                        audio_path = mRecorder.getFilePath();

                                        // The finished take is played back at once on the tapped
                                        // row's feedback icon while it is being scored.
                                        playAudio(audio_path, DoFollowMainActivity.ViewHolder.getFeedbackIcon(holder));
                                        // The check stops stt from reading row -1.
                                        if(now_playing_index!=-1){
                                            File audio = new File(audio_path);
                                            stt(audio, exercisesBeanList.get(now_playing_index).getItemCode());
                                        }
                                        // Drops the stopped recorder so the next tap on any row
                                        // starts a new recording.
                                        resetRecording();
                                    }
                                }

                            } else {
                                Toast.makeText(DoFollowMainActivity.this, "没有录音权限，无法录音。", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
            });

            return view;

        }
    }

    /**
     * Sends a recording for scoring against the row text and shows a wait dialog that sttHandler
     * closes when the answer arrives.
     */
    public void stt(File audio, String text) {
        dialog = showWaitDialog("评分中...", true, null);
        // Fixes the target row now, so that a later recording on another row cannot redirect this
        // score.
        scoring_index = now_playing_index;
        if (myuser.nightMode) {
            // nightMode posts the audio file, the reference text and the "amr" format as body
            // parameters to the remote stt endpoint.
            RequestParams params = new RequestParams();
            params.setUri("http://xx.service.example/index.php/api/stt");
            params.addBodyParameter("audio", audio);
            params.addBodyParameter("text", text);
            params.addBodyParameter("format", "amr");
            
            ApiClient.getInstance(sttHandler).postWithParams(this,params);
        } else {
            // Otherwise the ApiClient's audioScore path is used; both paths report back through
            // sttHandler.
            ApiClient.getInstance(sttHandler).audioScore(audio, text);
        }
        // The row stores the recording path before the score arrives, which is what makes the
        // replay button usable once quantity is set.
        exercisesBeanList.get(now_playing_index).setItemImage(audio_path);


    }


    /**
     * Holds one row's views so that getView can rebind a recycled row without calling findViewById
     * again.
     */
    public static class ViewHolder {
        public final TextView mainText;
        public final TextView subText;
        public final ImageView star1,star2,star4,star5,star6, feedbackIcon;
        public final LinearLayout scoreLayout, bottomLayout;
        public final ImageView playIcon;
        public final ImageView recordIcon;

        /**
         * Stores the parameters in order, with two exceptions: scoreLayout2 is not kept, and
         * bottomLayout2 becomes bottomLayout.
         */
        public ViewHolder(TextView mainText, TextView subText, ImageView star1,ImageView star2,ImageView star4,ImageView star5,ImageView star6,
                          ImageView feekabckIcon, LinearLayout scoreLayout2, LinearLayout bottomLayout2, LinearLayout scoreLayout, ImageView playIcon, ImageView recordIcon) {
            this.mainText = mainText;
            this.subText = subText;
            this.star1 = star1;
            this.star2 = star2;
            this.star4 = star4;
            this.star5 = star5;
            this.star6 = star6;
            this.feedbackIcon = feekabckIcon;
            this.scoreLayout = scoreLayout;
            this.bottomLayout = bottomLayout2;
            this.playIcon = playIcon;
            this.recordIcon = recordIcon;
        }

        /**
         * These static getters return holder fields directly, and getView reads every view through
         * them.
         */
        public static ImageView getFeedbackIcon(DoFollowMainActivity.ViewHolder holder) {
            return holder.feedbackIcon;
        }

        public static TextView getMainText(DoFollowMainActivity.ViewHolder holder) {
            return holder.mainText;
        }

        public static ImageView getRecordIcon(DoFollowMainActivity.ViewHolder holder) {
            return holder.recordIcon;
        }

        public static ImageView getStar1(DoFollowMainActivity.ViewHolder holder) {
            return holder.star1;
        }

        public static TextView getSubText(DoFollowMainActivity.ViewHolder holder) {
            return holder.subText;
        }

        public static LinearLayout getScoreLayout(DoFollowMainActivity.ViewHolder holder) {
            return holder.scoreLayout;
        }

        public static ImageView getPlayIcon(DoFollowMainActivity.ViewHolder holder) {
            return holder.playIcon;
        }

        public static ImageView getStar5(DoFollowMainActivity.ViewHolder holder) {
            return holder.star5;
        }

        public static ImageView getStar2(DoFollowMainActivity.ViewHolder holder) {
            return holder.star2;
        }

        public static ImageView getStar4(DoFollowMainActivity.ViewHolder holder) {
            return holder.star4;
        }
        public static ImageView getStar6(DoFollowMainActivity.ViewHolder holder) {
            return holder.star6;
        }

        public static LinearLayout getBottomLayout(DoFollowMainActivity.ViewHolder holder) {
            return holder.bottomLayout;
        }
    }
}

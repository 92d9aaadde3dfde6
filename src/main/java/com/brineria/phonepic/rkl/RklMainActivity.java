/*
 * Plays one entry from a list passed in the intent, moves on to the next entry, and on the "绕口令"
 * screen offers record-and-playback practice. onCreate decodes the "datas" JSON and index_,
 * chooses a video source (a stream, a cached file or the caching proxy), and sets up the
 * VideoView. In setListener, continue_bt starts a new copy of this activity at index_ + 1 and
 * finishes the current one, or sends the user to payment if the content is locked. fayin_iv asks
 * for RECORD_AUDIO and then toggles an AudioRecorder. The finished recording's path goes into
 * audio_path, and plays_iv replays it through playAudio's reused MediaPlayer. onDestroy stops any
 * recording and releases the player.
 */
package com.brineria.phonepic.rkl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.FilmPlayOnActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.alipay.PayByQrcodeActivity;
import com.brineria.phonepic.application.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.util.json.JsonUtil;
import core.ui.bar.StatusBarHelper;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.OrderOptions;
import app.core.mainAttrIds.order.OrderRecord;
import common.audio.record.AudioRecorder;

@ContentView(R.layout.activity_video_play)
public class RklMainActivity extends BaseActivity {
    private final AppConfig myuser = MyApplication.appConfig;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.tv)
    private TextView tv;
    @ViewInject(R.id.video_view)
    private VideoView videoView;
    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;
    @ViewInject(R.id.plays_iv)
    private ImageView plays_iv;
    @ViewInject(R.id.continue_bt)
    private Button continue_bt;
    @ViewInject(R.id.try_tv)
    private TextView try_tv;

    @ViewInject(R.id.fayin_iv)
    private ImageView fayin_iv;
    @ViewInject(R.id.fayin_ll)
    private LinearLayout fayin_ll;
    @ViewInject(R.id.qp_bt)
    private Button qp_bt;
    @ViewInject(R.id.lyts_tv)
    private TextView lyts_tv;
    /**
     * Created in onCreate and shown again by the VideoView prepared and completion listeners.
     */
    private MediaController controller;
    private List<OrderOptions> words2;
    /**
     * Null means idle. It is set when recording starts and cleared through resetRecording after
     * the recording stops.
     */
    private AudioRecorder mRecorder;
    private String record_path;
    /**
     * Path of the last finished recording. It stays null until a recording has been stopped, and
     * plays_iv does nothing until then.
     */
    private String audio_path;
    private String title;
    private int index_;
    /**
     * Set once in onCreate and also handed to FilmPlayOnActivity by qp_bt.
     */
    private String url;
    /**
     * Created lazily on the first playback, reused for every later one, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 播放音频
     */
    private void playAudio(String audioPath, ImageView iv) {
        // The first call creates the player, and later calls go through the else branch, which
        // resets it first.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioPath);//路径
                mediaPlayer.prepareAsync();//准备(异步，防止卡死)
                //准备完成监听
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        // The icon shows icon_play while audio plays and goes back to role_hf0
                        // when playback completes.
                        iv.setImageResource(R.mipmap.icon_play);
                    }
                });
                //播放完成监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv.setImageResource(R.mipmap.role_hf0);
                    }
                });
                //播放错误监听
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false makes MediaPlayer call the completion listener after an
                        // error, so the icon is still restored.
                        return false;
                    }
                });
            } catch (IOException e) {
                // A failed setDataSource is only logged. The player is then never prepared, so
                // nothing plays.
                e.printStackTrace();
            }
        } else {
            try {
                // reset puts the player back in the idle state, which setDataSource requires
                // before it can take a new path.
                mediaPlayer.reset();//重置为初始状态
                mediaPlayer.setDataSource(audioPath);//路径
                mediaPlayer.prepareAsync();//准备(异步，防止卡死)
                //准备完成监听
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        iv.setImageResource(R.mipmap.icon_play);
                    }
                });
                //播放完成监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv.setImageResource(R.mipmap.role_hf0);
                    }
                });
                //播放错误监听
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
     * 重置录音操作
     */
    private void resetRecording() {
        // mRecorder is set back to null so that the next fayin tap starts a fresh recorder.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
    }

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
        // This default title is overwritten by the title from the intent two lines below.
        title_tv.setText("国际音标学习入门");
        Intent intent = getIntent();
        String data = intent.getStringExtra("datas");
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        // Only the "绕口令" title shows the full-screen button, the recording area and its hint.
        if (title.equals("绕口令")) {
            qp_bt.setVisibility(View.VISIBLE);
            fayin_ll.setVisibility(View.VISIBLE);
            try_tv.setVisibility(View.VISIBLE);
        } else {
            qp_bt.setVisibility(View.GONE);
            fayin_ll.setVisibility(View.GONE);
            try_tv.setVisibility(View.GONE);
        }
        this.words2 = JsonUtil.parseJson(data, OrderOptions.class);
        // The position defaults to 0 when the caller passes none.
        index_ = intent.getIntExtra("index_", 0);
        // A missing or empty list stops here, before any video source is set, and url stays null.
        if (null == this.words2 || this.words2.size() <= 0) {
            return;
        }
        // index_ picks the entry to show. Callers pass a position that lies inside the list.
        OrderOptions w = this.words2.get(this.index_);//单元课程
        tv.setText(w.getToken());
        controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // In nightMode the video streams by session id. Otherwise the cache file name is audioDir
        // + curBook + "_" + sessionId, for example curBook 2 and session "a.mp4" give audioDir +
        // "2_a.mp4".
        if (myuser.nightMode) {
            this.url = "http://media.example/upload/word/mp4/" + w.getSessionId();
        } else {
            if (w.getSessionId() != null && !w.getSessionId().equals("")) {
                // Prefer the locally cached file, otherwise stream through the caching proxy
                File cacheFile = new File(MyApplication.audioDir + this.myuser.curBook + "_" + w.getSessionId());
                if (cacheFile.exists()) {
                    this.url = MyApplication.audioDir + this.myuser.curBook + "_" + w.getSessionId();
                } else {
                    // The proxy address is the entry's unusedFlag with a filename parameter
                    // holding the session id.
                    this.url = MyApplication.getProxy().getProxyUrl(w.unusedFlag + "&filename=" + w.getSessionId());
                }
            } else {
                // No session id, no video: an empty path plays nothing
                this.url = "";
            }
        }
        // An empty url gives the VideoView nothing to play.
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting and then pausing at once shows the first frame, and the controller lets
                // the user press play. The page then scrolls back to the top.
                videoView.start();
                videoView.requestFocus();
                videoView.pause();
                controller.show();
                scrollView.scrollTo(0, 0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The controller appears again at the end, so the video can be replayed.
                controller.show();
            }
        });
        // The last entry offers "返回" instead of "下一个". For example, with 5 entries, index 3 shows
        // "下一个" and index 4 shows "返回".
        continue_bt.setText(this.index_ < this.words2.size() - 1 ? "下一个" : "返回");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still running and the shared player end with the screen.
        resetRecording();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        back_ll.setOnClickListener((v) -> {
            finish();
        });
        continue_bt.setOnClickListener((v) -> {
            // The book is re-read at tap time, so an unlock that happened while this screen was
            // open takes effect.
            OrderRecord book = JsonUtil.fromJson(SharedPrefsUtils.getBook(RklMainActivity.this), OrderRecord.class);
            // This uses the list's unlock test without the first-row exemption, which fits because
            // the next index is always at least 1. For example, with 3 entries at index 0, the
            // next entry is 1, and a locked user lands on payment.
            if (this.index_ < this.words2.size() - 1) {
                Intent intent = null;
                if (book.isActive() || SharedPrefsUtils.getBookStatus(RklMainActivity.this).equals("1") || myuser.autoLogin) {
                    intent = new Intent(RklMainActivity.this, RklMainActivity.class);
                    intent.putExtra("datas", JsonUtil.toJsonString(words2));
                    intent.putExtra("title", title);
                    intent.putExtra("index_", this.index_ + 1);
                } else {
                    intent = new Intent(RklMainActivity.this, PayByQrcodeActivity.class);
                }
                startActivity(intent);
            }
            // This screen finishes in every case, so stepping through entries swaps screens
            // instead of stacking them. On the last entry the tap just closes the screen.
            finish();
        });
        plays_iv.setOnClickListener((v) -> {
            if (null != this.audio_path && this.audio_path.length() > 0) {
                playAudio(this.audio_path, this.plays_iv);
            }
        });
        qp_bt.setOnClickListener((v) -> {
            Intent intent = new Intent(RklMainActivity.this, FilmPlayOnActivity.class);
            intent.putExtra("title", title);
            // Passes along whichever source onCreate chose: a stream, a cached file or the proxy
            // address.
            intent.putExtra("url", url);
            startActivity(intent);
        });

        fayin_iv.setOnClickListener((v) -> {
            // The callback acts only on request code 1, the code passed here.
            requestPermission(1, new BaseActivity.PermissionCallback() {
                @Override
                public void onPermissionResult(int requestCode, int[] grantResults) {
                    if (requestCode == 1) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // First tap starts recording, second tap stops and plays it back
                            if (mRecorder == null) {
                                // A millisecond timestamp names each file, so a new recording does
                                // not overwrite an earlier one.
                                record_path = new Date().getTime() + ".amr";
                                // Recordings go into a folder under the app's files directory,
                                // which is created on first use.
                                String pathCache = getApplicationContext().getFilesDir().getAbsolutePath() + "/yyzrpdkt/";
                                File mRecAudioPath = new File(pathCache);
                                if (!mRecAudioPath.exists()) {
                                    mRecAudioPath.mkdirs();
                                }
                                mRecorder = new AudioRecorder(pathCache, record_path);
                                mRecorder.start();
                                fayin_iv.setImageResource(R.mipmap.icon_play);
                                lyts_tv.setVisibility(View.VISIBLE);
                            } else if (mRecorder.isRecording()) {
                                fayin_iv.setImageResource(R.mipmap.role_record0);
                                mRecorder.stop();
                                // The file path is read before resetRecording clears mRecorder,
                                // and the new recording plays back at once.
                                audio_path = mRecorder.getFilePath();
                                playAudio(audio_path, plays_iv);
                                resetRecording();
                                lyts_tv.setVisibility(View.GONE);
                            }
                        } else {
                            // If permission is denied, a toast appears and the recorder state is
                            // left as it was.
                            Toast.makeText(RklMainActivity.this, "没有录音权限，无法录音。", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }, Manifest.permission.RECORD_AUDIO);
        });
    }
}

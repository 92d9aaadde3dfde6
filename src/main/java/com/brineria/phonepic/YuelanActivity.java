/*
 * Plays a preview video in a VideoView with a MediaController, then offers replay or continue.
 * When nightMode is set it plays a fixed remote file; otherwise it plays the path from the
 * "yulanvideo" intent extra, if that is non-empty. When playback ends, the video is hidden and the
 * hy_rl overlay with the play icon is shown. Tapping the play icon brings the video back after a
 * delay, and the continue button opens PhoneticMainActivity and closes this screen.
 */
package com.brineria.phonepic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.phonetic.PhoneticMainActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import core.ui.bar.StatusBarHelper;
import core.common.base.config.AppConfig;

/**
 * 国际音标预览视频
 */
@ContentView(R.layout.activity_yulan_main)
public class YuelanActivity extends BaseActivity {

    @Override
    public void initImmersionBar() {
        StatusBarHelper    immersionBar = StatusBarHelper.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.video_view)
    private VideoView videoView;
    @ViewInject(R.id.continue_bt)
    private Button continue_bt;
    @ViewInject(R.id.hy_rl)
    private RelativeLayout hy_rl;
    @ViewInject(R.id.play_iv)
    private ImageView play_iv;

    private MediaController controller;
    private final AppConfig myuser = MyApplication.appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("国际音标");

        // Anchoring the controller to videoView positions its playback bar over the video.
        controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);

        if(myuser.nightMode) {
            videoView.setVideoPath("http://media.example/upload/word/mp4/15713190250.mp4");
        } else {
            Intent intent = getIntent();
            // With no extra, or an empty one, no path is set and nothing plays.
            if (intent != null) {
                String path = intent.getStringExtra("yulanvideo");
                if (path != null && !path.equals("")) {
                    videoView.setVideoPath(path);
                }
            }
        }

        // After playback ends the controller bar is shown, the video view is hidden and the
        // overlay with the play icon takes its place.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                controller.show();
                videoView.setVisibility(View.GONE);
                play_iv.setVisibility(View.VISIBLE);
                hy_rl.setVisibility(View.VISIBLE);
            }
        });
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
                Intent intent = new Intent(YuelanActivity.this, PhoneticMainActivity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so pressing back from the next
                // screen does not return to the preview.
                finish();
            }
        });

        play_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play_iv.setVisibility(View.GONE);

                // The no-argument Handler uses the looper of the clicking thread, the UI thread,
                // so the delayed views change safely. The play icon hides at once, and the video
                // reappears 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                          public void run() {
                      hy_rl.setVisibility(View.GONE);
                      videoView.setVisibility(View.VISIBLE);
                      // Playback starts from onPrepared rather than directly, so it waits until
                      // the player reports that it is ready. requestFocus gives the video view
                      // input focus after playback starts.
                      videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                          public void onPrepared(MediaPlayer mp) {
                              videoView.start();
                              videoView.requestFocus();
                          }
                      });

                          }
                     }, 2000);
            }
        });
    }

}

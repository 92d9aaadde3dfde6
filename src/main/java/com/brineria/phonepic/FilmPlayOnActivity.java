/*
 * Plays one video, taken from the launching intent's "url" extra, in a full-screen view with top
 * and bottom control bars. Touch drags on the video change screen brightness (left half,
 * vertical), music-stream volume (right half, vertical) or playback position (horizontal), while a
 * tap toggles the control bars, which hide themselves 5 seconds after being shown through a
 * delayed handler post. Once the video is prepared, a Timer sends message 1 to the handler every
 * second to refresh the elapsed time and seek bar until onDestroy cancels it. Brightness captured
 * in onCreate is restored in onPause, and playback completion closes the activity.
 */
package com.brineria.phonepic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brineria.phonepic.videoplay.FullScreenVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;

import app.core.mainAttrIds.player.BrightnessUtils;
import app.core.mainAttrIds.player.DisplayUtils;
import app.core.mainAttrIds.player.VolumeToast;

/**
 * 自定义播放器类，主要实现播放时滑动进度和音量和亮度调节
 */
public class FilmPlayOnActivity extends BaseActivity implements View.OnClickListener {

	/** 视频播放控件 */
	@ViewInject(R.id.videoview)
	public FullScreenVideoView videoView;
	/** 播放时间/总时间 */
	public TextView playTimeView, totalTimeView;
	/** 播放/暂停按钮 */
	public ImageView playButton;
	/** 进度条，顶部布局，底部布局 */
	public SeekBar seekBar;
	public View topLayout, bottomLayout;
	/** 首次的触点 */
	public int downX, downY;

	/** 音量管理器 */
	public AudioManager audioManager;

	/** 屏幕的宽高 */
	public float screenHeight, screenWidth;
	/** 触发滑动事件的最小距离 */
	public int touchSlop;

	/** 上一次的触点 */
	public float lastX, lastY;

	/** 离开界面时恢复原来的亮度值 */
	public int originalBrightness;

	/** 拖动进度条调节播放进度的监听器 */
	public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (fromUser) {
				// Progress is a 0–100 percentage, so 25 on a 200000 ms video seeks to 50000 ms;
				// multiplying before dividing keeps integer precision.
				int seekPos = progress * videoView.getDuration() / 100;
				videoView.seekTo(seekPos);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Cancels the pending auto-hide so the controls stay up while the user drags.
			handler.removeCallbacks(hideControlsRunnable);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Restarts the full 5 second countdown once the thumb is released.
			handler.postDelayed(hideControlsRunnable, 5000);
		}
	};

	/** 进度更新消息处理器 */
	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 is the timer's once-a-second progress tick; message 2 toggles the
			// controls.
			switch (msg.what) {
			case 1:
				// A position of zero means playback hasn't started, so the display shows the start
				// state instead.
				if (videoView.getCurrentPosition() > 0) {
					playTimeView
							.setText(formatMillis(videoView.getCurrentPosition()));
					// Converts position to the bar's 0–100 scale, e.g. 30000 of 120000 ms gives
					// 25.
					int pos = 100 * videoView.getCurrentPosition()
							/ videoView.getDuration();
					seekBar.setProgress(pos);
					// In the last 100 ms the display is reset to zero, so a finished video shows
					// as at its start.
					if (videoView.getCurrentPosition() > videoView
							.getDuration() - 100) {
						playTimeView.setText("00:00");
						seekBar.setProgress(0);
					}
					seekBar.setSecondaryProgress(videoView
							.getBufferPercentage());
				} else {
					playTimeView.setText("00:00");
					seekBar.setProgress(0);
				}
				break;
			case 2:
				toggleControls();
				break;
			}
		}
	};

	/** 隐藏控制器处理器 */
	public final Runnable hideControlsRunnable = new Runnable() {
		@Override
		public void run() {
			// This is posted only right after the controls are shown, so in that flow it hides
			// them.
			toggleControls();
		}
	};

	/** 抬起时是否切换控制器显示（滑动过则不切换） */
	public boolean toggleAllowed = true;
	/** 播放屏幕的触摸事件监听器 */
	public final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				// The down point is kept apart from lastX/lastY so ACTION_UP can measure the whole
				// gesture, not just the last step.
				downX = (int) x;
				downY = (int) y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Differences are taken from the last applied point, so each move event applies
				// only the new increment.
				float diffX = x - lastX;
				float diffY = y - lastY;
				float absDiffX = Math.abs(diffX);
				float absDiffY = Math.abs(diffY);

				boolean seek;
				// The flag named seek being true selects the vertical brightness/volume branch;
				// when both axes pass touchSlop, the larger one wins.
				if (absDiffX > touchSlop && absDiffY > touchSlop) {
					seek = absDiffX < absDiffY;
				} else if (absDiffX < touchSlop && absDiffY > touchSlop) {
					seek = true;
				} else if (absDiffX > touchSlop && absDiffY < touchSlop) {
					seek = false;
				} else {
					// Under the slop on both axes nothing is applied and lastX/lastY stay put, so
					// small moves add up until one axis passes touchSlop.
					break;
				}

				if (seek) {
					// Dragging down (positive diffY) lowers the value and dragging up raises it.
					if (x < screenWidth / 2) {// 屏幕左边，亮度控制
						if (diffY > 0) {
							lowerBrightnessBy(absDiffY);
						} else if (diffY < 0) {
							raiseBrightnessBy(absDiffY);
						}
					} else {// 屏幕右边，音量控制
						if (diffY > 0) {
							decreaseVolumeBy(absDiffY);
						} else if (diffY < 0) {
							increaseVolumeBy(absDiffY);
						}
					}
				} else {
					if (diffX > 0) {
						seekForwardBy(absDiffX);
					} else if (diffX < 0) {
						seekBackwardBy(absDiffX);
					}
				}

				// Updated only after a change was applied, matching the accumulation in the
				// skipped case.
				lastX = x;
				lastY = y;

				break;
			case MotionEvent.ACTION_UP:
				// Any total displacement beyond touchSlop marks the gesture as a drag, so lifting
				// the finger won't also toggle the controls.
				if (Math.abs(x - downX) > touchSlop
						|| Math.abs(y - downY) > touchSlop) {
					toggleAllowed = false;
				}

				lastX = 0;
				lastY = 0;
				downX = 0;
				if (toggleAllowed) {
					toggleControls();
				}
				// Reset so the next gesture starts out as a possible tap.
				toggleAllowed = true;
			}

			// Consuming every event is what keeps MOVE and UP arriving at this listener.
			return true;
		}
	};

	/** 按滑动距离快退 */
	public final void seekBackwardBy(float by) {
		// A drag across the full screen width equals the whole duration, e.g. 108 px of 1080 on a
		// 600000 ms video goes back 60000 ms; the result is held at 0 or more.
		int seekPos = Math.max(videoView.getCurrentPosition()
				- (int) (by / screenWidth * videoView.getDuration()), 0);
		videoView.seekTo(seekPos);
		// Bar and time text update at once instead of waiting for the next timer tick.
		seekBar.setProgress(seekPos * 100 / videoView.getDuration());
		playTimeView.setText(formatMillis(seekPos));
	}

	/** 按滑动距离快进 */
	public final void seekForwardBy(float by) {
		// Uses the same width-to-duration scale as seekBackwardBy.
		int seekPos = videoView.getCurrentPosition()
				+ (int) (by / screenWidth * videoView.getDuration());
		videoView.seekTo(seekPos);
		seekBar.setProgress(seekPos * 100 / videoView.getDuration());
		playTimeView.setText(formatMillis(seekPos));
	}

	/** 降低音量指定的数值 */
	public final void decreaseVolumeBy(float by) {
		int max = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVol = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A full-height drag spans three times the maximum volume, e.g. max 15, height 1920, drag
		// 128 px gives 3 steps; the int cast drops fractions, so very short drags change nothing.
		currentVol -= (int) (by / screenHeight * max * 3.0F);
		currentVol = Math.max(currentVol, 0);
		// Flag 0 asks for no system volume UI; volumeToast shows the level instead.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				currentVol, 0);
		int percentage = 100 * currentVol / max;
		volumeToast.showVolume(percentage);
	}

	/** 提高音量指定的数值 */
	public final void increaseVolumeBy(float by) {
		int max = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVol = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		int appendVol = (int) (by / screenHeight * max * 3.0F);
		currentVol += appendVol;
		currentVol = Math.min(currentVol, max);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				currentVol, 0);
		int percentage = 100 * currentVol / max;
		volumeToast.showVolume(percentage);
	}

	/**
	 * Created in onCreate and used by both volume methods.
	 */
	public VolumeToast volumeToast;

	/** 降低屏幕亮度 */
	public final void lowerBrightnessBy(float by) {
		int max = 255;
		// Same 3× scale on a 0–255 range, e.g. a 64 px drag on a 1920 px height gives 25.
		int brightness = (int) (by / screenHeight * max * 3.0F);
		brightness = BrightnessUtils.getBrightness(this) - brightness;
		BrightnessUtils.setBrightness(this, brightness);
	}

	/** 提高屏幕亮度 */
	public final void raiseBrightnessBy(float by) {
		int max = 255;
		int brightness = (int) (by / screenHeight * max * 3.0F);
		brightness = BrightnessUtils.getBrightness(this) + brightness;
		BrightnessUtils.setBrightness(this, brightness);
	}

	/** 每秒刷新播放进度的定时器 */
	public Timer progressTimer;

	/** 设置视频地址并注册监听，播放完毕退出当前播放界面 */
	public final void setVideoUri(final Uri uri) {
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						// Passes the real video dimensions to FullScreenVideoView before playback
						// starts.
						videoView.setVideoWidth(mp.getVideoWidth());
						videoView.setVideoHeight(mp.getVideoHeight());
						videoView.start();
						// Removing before posting leaves exactly one pending auto-hide.
						handler.removeCallbacks(hideControlsRunnable);
						handler.postDelayed(hideControlsRunnable, 5000);
						// The duration is only known after preparation, so the total time is set
						// here.
						totalTimeView.setText(formatMillis(videoView
								.getDuration()));
						// TimerTask runs off the main thread, so it posts message 1 to the handler
						// every 1000 ms. The UI update then runs on the main thread. onDestroy
						// cancels it.
						if (progressTimer != null) {
							progressTimer.cancel();
						}
						// A cancelled Timer can't take new tasks, so a fresh one is made each
						// time.
						progressTimer = new Timer();
						// Delay 0 makes the first progress update happen right away.
						progressTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								handler.sendEmptyMessage(1);
							}
						}, 0, 1000);
					}
				});
		videoView
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Resets the button and progress display before the activity closes.
						playButton.setImageResource(R.drawable.video_btn_down);
						playTimeView.setText("00:00");
						seekBar.setProgress(0);
						finish();
					}
				});
		// Gestures are attached only once a video has been set.
		videoView.setOnTouchListener(touchListener);
	}

	/** 获取毫秒值并格式化成分钟秒时间 */
	@SuppressLint("SimpleDateFormat")
	public final String formatMillis(long millis) {
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
		// UTC stops the local offset from shifting the value; e.g. 125000 ms gives "02:05", and
		// the hour part isn't shown, so 3723000 ms gives "02:03".
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date(millis));
	}

	/** 控制器的显示与隐藏 */
	public final void toggleControls() {
		if (topLayout.getVisibility() == View.VISIBLE) {
			// A pending auto-hide would show the controls again.
			handler.removeCallbacks(hideControlsRunnable);
			// Clearing any running animation first keeps quick repeated toggles from overlapping.
			topLayout.clearAnimation();
			Animation leaveFromTop = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_top);
			leaveFromTop
					.setAnimationListener(new NoOpAnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							super.onAnimationEnd(animation);
							// Set to GONE only at animation end, so the slide-out stays visible
							// while it plays.
							topLayout.setVisibility(View.GONE);
						}
					});
			topLayout.startAnimation(leaveFromTop);

			bottomLayout.clearAnimation();
			Animation leaveFromBottom = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_bottom);
			leaveFromBottom
					.setAnimationListener(new NoOpAnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							super.onAnimationEnd(animation);
							bottomLayout.setVisibility(View.GONE);
						}
					});
			bottomLayout.startAnimation(leaveFromBottom);
		} else {
			// Made visible before the entry animation starts so the animation can be seen.
			topLayout.setVisibility(View.VISIBLE);
			topLayout.clearAnimation();
			Animation entryFromTop = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_top);
			topLayout.startAnimation(entryFromTop);

			bottomLayout.setVisibility(View.VISIBLE);
			bottomLayout.clearAnimation();
			Animation entryFromBottom = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_bottom);
			bottomLayout.startAnimation(entryFromBottom);

			// Each show restarts one 5 second auto-hide countdown.
			handler.removeCallbacks(hideControlsRunnable);
			handler.postDelayed(hideControlsRunnable, 5000);
		}
	}

	/**
	 * Empty implementations let callers override only onAnimationEnd.
	 */
	public static class NoOpAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	@Override
	public void onClick(View view) {
		// Only the play button is handled; the icon video_btn_down marks the paused state, as on
		// completion.
		switch (view.getId()) {
		case R.id.play_btn:
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setImageResource(R.drawable.video_btn_down);
			} else {
				videoView.start();
				playButton.setImageResource(R.drawable.video_btn_on);
			}
			break;

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 横竖屏切换界面的变化
		Configuration configuration = this.getResources().getConfiguration();
		// When this runs, the long side becomes the width in landscape, so the drag scaling and
		// the left/right split follow the orientation.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenHeight = DisplayUtils.getShortSide(this);
			screenWidth = DisplayUtils.getLongSide(this);
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenWidth = DisplayUtils.getShortSide(this);
			screenHeight = DisplayUtils.getLongSide(this);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vedio_play);
		volumeToast = new VolumeToast(this);
		videoView = findViewById(R.id.videoview);
		playTimeView = findViewById(R.id.play_time);
		totalTimeView = findViewById(R.id.total_time);
		playButton = findViewById(R.id.play_btn);
		seekBar = findViewById(R.id.seekbar);
		topLayout = findViewById(R.id.top_layout);
		bottomLayout = findViewById(R.id.bottom_layout);
		TextView videoTitle = findViewById(R.id.video_title);

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Starts with portrait dimensions: short side as width, long side as height.
		screenWidth = DisplayUtils.getShortSide(this);
		screenHeight = DisplayUtils.getLongSide(this);
		// 18 dp is the movement a drag must pass before it counts as a gesture.
		touchSlop = DisplayUtils.dpToPx(this, 18.0F);

		// Captured once so onPause can undo gesture brightness changes.
		originalBrightness = BrightnessUtils.getBrightness(this);

		playButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(seekBarListener);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			String Path = bundle.getString("url");
			String Title = bundle.getString("title");

			// With a null or empty path nothing plays and no listeners are set on the video view.
			if (Path != null && !Path.equals("")) {
				videoTitle.setText(Title);
				setVideoUri(Uri.parse(Path));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer stops first, so no progress tick comes after the messages are cleared.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		handler.removeMessages(0);
		// Also drops any pending auto-hide, so no toggle runs after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Gesture brightness changes last only while this screen is in the foreground.
		BrightnessUtils.setBrightness(this, originalBrightness);
	}

}

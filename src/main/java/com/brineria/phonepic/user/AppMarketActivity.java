/*
 * Fetches a list of market apps over HTTP, keeps the entries whose file can be stored inside a
 * private app folder, and shows them in a list with an icon, a title, update, share and browse
 * buttons and a QR code. onCreate shows a wait dialog, requests the list with type 123 and
 * prepares the screen size and the folder. onFetchComplete turns each JSON row into an AppInfo,
 * starts each file's download and installs AppListAdapter. The adapter's button listeners read the
 * AppInfo or URL stored in each button's tag. downloadApk drives the progress overlay through an
 * UpdateAppManager callback.
 */
package com.brineria.phonepic.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import android.widget.Toolbar;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;
import com.brineria.phonepic.http.HttpConcurrentFetcher;
import app.core.mainAttrIds.player.DisplayUtils;
import com.brineria.phonepic.util.FileDownloader;
import com.brineria.phonepic.util.ShareUtils;
import com.brineria.phonepic.util.UpdateAppManager;

import core.ui.bar.StatusBarHelper;
import lib.qrcode.util.QrCodeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class AppMarketActivity extends BaseActivity implements HttpConcurrentFetcher.FetchCallback {
    public Toolbar toolbar;
    /**
     * Set in onCreate and cleared by dismissLoadingDialog, so a later dismiss does nothing.
     */
    public Dialog loadingDialog;

    /**
     * The overlay is shown only by downloadApk, and its callback hides it at 100 percent, on error
     * or on completion.
     */
    public FrameLayout progressContainer;
    public ProgressBar progressBar;
    public TextView progressText;
    
    /**
     * Only screenWidth is read later, to size the QR dialog; the 720 by 1280 values apply when no
     * WindowManager is returned.
     */
    public int screenWidth, screenHeight;
    /**
     * Ends with a slash, so getView can join a file name to it with plain concatenation.
     */
    public String appDir;
   
    @Override
    public void initToolbar() {
        super.initToolbar(); // 调用父类方法
        StatusBarHelper.with(this).titleBar(R.id.toolbar).init();
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When isReady is false, nothing below runs, and onDestroy makes the same check before
		// touching the dialog or the manager.
		if (!isReady()) return;
		
		setContentView(R.layout.activity_app_market);
		progressContainer = findViewById(R.id.progress_container);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        
        toolbar = findViewById(R.id.toolbar);
        TextView titleText = toolbar.findViewById(R.id.toolbar_title);
        LinearLayout button = toolbar.findViewById(R.id.toolbar_back_button);
		// 2. 设置标题文本
		titleText.setText("星河应用商店");
		// 3. 设置点击监听
		button.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        finish();
		    }
		});
		
		// 显示加载进度条
		loadingDialog = showWaitDialog("加载中...", true, null);
		// 请求所有app信息
		HttpConcurrentFetcher.getInstance().checkExecutor();
		// The 123 passed here matches the type that onFetchComplete checks before handling a
		// result.
		HttpConcurrentFetcher.getInstance().marketapp(String.valueOf(123), this);

		// 初始化屏幕尺寸
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            // Fills dm with the default display's size in pixels.
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = 720; // 默认值
            screenHeight = 1280;
        }
    
        appDir = getFilesDir() + "/app/";
        File dir = new File(appDir);
        // Creates the folder, including any missing parents, so the downloader and the icon loader
        // have a place to write.
        if (!dir.exists()) dir.mkdirs();
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
		// The same readiness check as onCreate, so a screen that never set up its views does no
		// cleanup.
		if (!isReady()) return;
		
		dismissLoadingDialog();
        // Releases any manager left by downloadApk and drops the reference.
        if (updateManager != null) {
           updateManager.cleanup();
           updateManager = null;
        }		    
    }
	
	@Override
	public void onFetchComplete(int type, String resid, JSONArray marketapp, String result, byte[] imgData) {
		// Any other type, or a null array, leaves the list and the loading dialog as they are.
		if (type == 123 && marketapp != null) {
			final ArrayList<AppInfo> apps = new ArrayList<>();
			// 图片请求，初始化并发状态
			FileDownloader.getInstance().reset();
			
			for (int i = 0; i < marketapp.length(); i++) {
				AppInfo info = new AppInfo();
				// Each element is itself an array of columns: 0 id, 1 name, 4 version name, 5
				// summary, 6 and 7 file names and URLs, 8 web URL, 9 to 13 integers; columns 2 and
				// 3 are not read.
				final JSONArray innerArray = marketapp.optJSONArray(i);
				AppInfo.setId(info, innerArray.optString(0, "")); 
				AppInfo.setAppName(info, innerArray.optString(1, ""));
				AppInfo.setVersionName(info, innerArray.optString(4, ""));
				AppInfo.setSummary(info, innerArray.optString(5, ""));
				// Columns 6 and 7 may hold several values joined by "##"; only the first of each
				// is used.
				String fileNames = innerArray.optString(6, "");
				String downLoadUrls = innerArray.optString(7, "");
				AppInfo.setWebUrl(info, innerArray.optString(8, ""));
				AppInfo.setCategory(info, innerArray.optInt(9, 0));
				AppInfo.setSdkVersion(info, innerArray.optInt(10, 0));
				AppInfo.setRating(info, innerArray.optInt(11, 0));
				AppInfo.setMinSdk(info, innerArray.optInt(12, 0));
				AppInfo.setVersionCode(info, innerArray.optInt(13, 0));
				
				// For "a.jpg##b.jpg" this keeps "a.jpg"; for "##" split returns an empty array, so
				// the name becomes "".
				AppInfo.setFileName(info, (fileNames.split("##").length > 0) ? fileNames.split("##")[0]: "");
				AppInfo.setDownloadUrl(info, (downLoadUrls.split("##").length > 0) ? downLoadUrls.split("##")[0]: "");
				// An entry is listed only with a URL, a name, and a name that stays inside appDir,
				// so "../x.jpg" is dropped.
				if (!TextUtils.isEmpty(AppInfo.getDownloadUrl(info)) && !TextUtils.isEmpty(AppInfo.getFileName(info))
						&& isInAppDir(AppInfo.getFileName(info))) {
					// The file saved here under appDir is the one getView later decodes as the
					// row's icon.
					FileDownloader.getInstance().download(AppInfo.getDownloadUrl(info), appDir, AppInfo.getFileName(info));
					apps.add(info);
				}
			}
			
			if (!apps.isEmpty()) {
			    // 设置适配器
			    ListView listView = findViewById(R.id.list_view);
			    listView.setAdapter(new AppListAdapter(this, apps));
			    listView.setOnItemClickListener(new ItemClickListener());
			    
			    // Posting puts the dismiss behind the pending layout work of the new adapter on
			    // the main thread.
			    listView.post(this::dismissLoadingDialog);
			} else {
				dismissLoadingDialog();
			}	
		} 
	}
	
	public UpdateAppManager updateManager;
    /**
     * An empty URL shows a toast and starts nothing; otherwise any earlier manager is cleaned up
     * first, so at most one manager is kept.
     */
    public final void downloadApk(String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "更新地址无效", Toast.LENGTH_SHORT).show();
            return;
        }     
		if (updateManager != null) {
			updateManager.cleanup();
			updateManager = null;
		}    
		
        updateManager = new UpdateAppManager(this, url, fileName);
        updateManager.setCallback(new UpdateAppManager.DownloadCallback() {
            @Override
            public void onProgress(int progress) {            	
            	
                // Values of 100 or more hide the overlay straight away, without waiting for
                // onComplete.
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
                if (progress >= 100) {
					progressContainer.setVisibility(View.GONE);
				}
            }
            @Override
            public void onError(Throwable e) {
                progressContainer.setVisibility(View.GONE);
                Toast.makeText(AppMarketActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                progressBar.setProgress(100);
                progressText.setText("100%");
                progressContainer.setVisibility(View.GONE);
            }
        });
		
		// The overlay is made visible before the download starts, so the first progress call
		// updates a visible bar.
		progressContainer.setVisibility(View.VISIBLE);
        updateManager.startDownload(false);
    }
	
	// 应用数据类
    public static class AppInfo {
    	/**
    	 * The string fields default to "", except downloadUrl and fileName, which stay null until
    	 * onFetchComplete sets them.
    	 */
    	public String  id = "";
        public String  appName = "";
        public String  downloadUrl;
        public String  summary = "";
        public String  fileName;
        public String  webUrl = "";
        public String  versionName = "";
        public int     versionCode;
        public int     category;
        public int     sdkVersion;
        public int     rating; 
        public int     minSdk;
        
        public String getId() {
			return id;
        }

        /**
         * Setters are static and take the target; the getters are partly static and partly
         * instance methods, so each call has to match its form.
         */
        public static void setId(AppInfo info, String id) {
			info.id = id;
        }
        
        public static String getAppName(AppInfo info) {
            return info.appName;
        }

        public static void setAppName(AppInfo info, String appName) {
            info.appName = appName;
        }

        public static String getDownloadUrl(AppInfo info) {
            return info.downloadUrl;
        }

        public static void setDownloadUrl(AppInfo info, String downloadUrl) {
            info.downloadUrl = downloadUrl;
        }

        public static String getSummary(AppInfo info) {
            return info.summary;
        }

        public static void setSummary(AppInfo info, String summary) {
            info.summary = summary;
        }
		
        public static String getFileName(AppInfo info) {
            return info.fileName;
        }

        /**
         * Stores the value in fileName, despite the parameter name.
         */
        public static void setFileName(AppInfo info, String iconUrl) {
            info.fileName = iconUrl;
        }

        public static String getWebUrl(AppInfo info) {
            return info.webUrl;
        }

        public static void setWebUrl(AppInfo info, String webUrl) {
            info.webUrl = webUrl;
        }

        public static String getVersionName(AppInfo info) {
            return info.versionName;
        }

        public static void setVersionName(AppInfo info, String versionName) {
            info.versionName = versionName;
        }

        public int getCategory() {
            return category;
        }

        public static void setCategory(AppInfo info, int category) {
            info.category = category;
        }

        public static void setVersionCode(AppInfo info, int versionCode) {
            info.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public static void setSdkVersion(AppInfo info, int sdkVersion) {
            info.sdkVersion = sdkVersion;
        }

        public int getSdkVersion() {
            return sdkVersion;
        }

        public static void setRating(AppInfo info, int rating) {
            info.rating = rating;
        }

        public int getRating() {
            return rating;
        }
		
		public static void setMinSdk(AppInfo info, int minSdk) {
			info.minSdk = minSdk;
		}

		public int getMinSdk() {
			return minSdk;
		}
    }
       
	/**
	 * Does nothing on a row click; the row's buttons carry the actions.
	 */
	public static class ItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		}
    }
	
	// 自定义适配器
    public class AppListAdapter extends BaseAdapter {
        /**
         * Holds the list passed in, so later changes to that list show up in getCount and getView.
         */
        public final ArrayList<AppInfo> apps;
        public LayoutInflater inflater;

        public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
            inflater = LayoutInflater.from(context);
            this.apps = apps;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, so code that needs a row's data must read apps
            // directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        
        /**
         * Cached in the row view's tag so a recycled row skips the findViewById calls.
         */
        public class ViewHolder {
            public TextView titleView;
            public ImageView iconView;
            public Button updateButton;
			public Button shareButton;
			public Button browseButton;
			public TextView qrLabel;
        }
		
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.app_list_item, parent, false);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.appname);
                holder.iconView = convertView.findViewById(R.id.icon);
                holder.browseButton = convertView.findViewById(R.id.browse);
                holder.updateButton = convertView.findViewById(R.id.update);
                holder.shareButton = convertView.findViewById(R.id.share);
                holder.qrLabel = convertView.findViewById(R.id.qr_label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
			
			final ViewHolder viewHolder = holder;
			// Posted so that the icon has a measured width; the height is then 1.5 times it, so
			// 200 px wide gives 300 px high.
			viewHolder.iconView.post(new Runnable() {
				@Override
					public void run() {
						int width = viewHolder.iconView.getWidth();
						viewHolder.iconView.setLayoutParams(new LinearLayout.LayoutParams(width, (int)(width * 1.5)));
					}
				});
				
            // 填充数据
            AppInfo info = apps.get(position);
            // appDir plus the name, for example appDir + "a.jpg", is the path the downloader in
            // onFetchComplete writes to.
            File jpgFile = new File(appDir + AppInfo.getFileName(info));
            // The row's current file name: an image that comes late for an earlier item is dropped.
            viewHolder.iconView.setTag(AppInfo.getFileName(info));
            if (jpgFile.exists() && jpgFile.isFile()) {
				Bitmap bitmap = BitmapFactory.decodeFile(jpgFile.getAbsolutePath());
				viewHolder.iconView.setImageBitmap(bitmap);
            } else {
				// Resets the downloader before each icon request, as onFetchComplete does before
				// its batch.
				FileDownloader.getInstance().reset();
				FileDownloader.getInstance().downloadImage(AppInfo.getDownloadUrl(info), appDir, AppInfo.getFileName(info), new FileDownloader.ImageCallback() {
						@Override
						public void onLoaded(Bitmap bm, final int seq) {
							// Drops the image if the activity is no longer valid, and then, via
							// the tag set above, if the row now shows another entry.
							if (!ShareUtils.isActivityValid(AppMarketActivity.this)) return;
							if (!AppInfo.getFileName(info).equals(viewHolder.iconView.getTag())) return;
							viewHolder.iconView.setImageBitmap(bm);
						}
					});
			}
            viewHolder.titleView.setText(AppInfo.getAppName(info));
            
			// Each button carries its data in its tag, so a fresh listener reads the current entry
			// even when the row is recycled.
			viewHolder.updateButton.setTag(info);
            viewHolder.updateButton.setOnClickListener(new UpdateClickListener());        
            viewHolder.shareButton.setTag(info);
            viewHolder.shareButton.setOnClickListener(new ShareClickListener());
            // The browse button gets only the web URL string, which BrowseClickListener parses.
            viewHolder.browseButton.setTag(AppInfo.getWebUrl(info));
            viewHolder.browseButton.setOnClickListener(new BrowseClickListener());
			
			// Posted so the label's width is known; the QR side is that width less 24 dp, so 300
			// px at density 2 gives 300 − 48 = 252 px.
			viewHolder.qrLabel.post(new Runnable() {
					@Override
					public void run() {
						viewHolder.qrLabel.setText("扫码下载（点击放大）");
						int wh = viewHolder.qrLabel.getWidth() - DisplayUtils.dpToPx(AppMarketActivity.this, 24.0F);
						// 加载资源图片并生成二维码
						Bitmap template = BitmapFactory.decodeResource(getResources(), R.drawable.qr_template);
						String url = "https://downloads.example/Ufiles/wxlink?appid=com.example.phonepic&source=com.example.phonepic";
						// Every row gets a QR code for the same fixed URL, drawn on the
						// qr_template image.
						Bitmap QRImg = QrCodeUtil.createQrCode(url, wh, Color.BLACK, template);
						final Drawable drawable = new BitmapDrawable(getResources(), QRImg);
						// setCompoundDrawables uses the drawable's own bounds, so they must be set
						// or the drawable would not show at its intended size.
						drawable.setBounds(0, 0, wh, wh); 
						viewHolder.qrLabel.setCompoundDrawables(null, null, null, drawable);
						viewHolder.qrLabel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View p1) {
									// The enlarged dialog reuses the row's drawable, so no new QR
									// code is built on click.
									Dialog dialog = new Dialog(AppMarketActivity.this, R.style.image_dialog);
									dialog.setContentView(R.layout.dialog_qr_image);
									
									Window window = dialog.getWindow();
									if (window != null) {
										// 设置尺寸为屏幕宽度的90%
										window.setLayout(
											(int)(screenWidth * 0.9),
											(int)(screenWidth * 0.9)
										);
										window.setGravity(Gravity.CENTER);
										window.setDimAmount(0.7f); // 设置背景变暗
									}
									
									// 3. 设置可取消属性（触摸外部和返回键均可关闭）
									dialog.setCanceledOnTouchOutside(true);
									dialog.setCancelable(true);
									
									ImageView image = dialog.findViewById(R.id.image_content);
									image.setImageDrawable(drawable);
									
									dialog.show();
								}
							});
					}
				});
            return convertView;
        }
		
		// 更新按钮点击监听
        public class UpdateClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                AppInfo info = (AppInfo) v.getTag();
				// Hands the entry's summary and version name to startUpdate, which passes them
				// unchanged to downloadApk as the URL and the file name.
				startUpdate(AppInfo.getSummary(info), AppInfo.getVersionName(info));
            }
        }
		
		// 分享按钮点击监听
        public class ShareClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                AppInfo info = (AppInfo) v.getTag();
				// Shares the entry's id together with its category, SDK version, rating, minimum
				// SDK and version code.
				ShareUtils.share(AppMarketActivity.this, info.getId(), info.getCategory(), info.getSdkVersion(), info.getRating(), info.getMinSdk(), info.getVersionCode());
            }
        }
		
		// 浏览按钮点击监听
        public class BrowseClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The tag holds the entry's webUrl, which is "" when the row had no column 8.
                Uri webpage = Uri.parse((String) v.getTag());
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				// Checks that some activity can handle the VIEW intent first, and shows a toast
				// instead when none can.
				if (!MyApplication.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
					startActivity(intent);
					return;
				}
				
                Toast.makeText(AppMarketActivity.this, "您的系统没有可用浏览器。", Toast.LENGTH_SHORT).show();
            }
        }
    }
	
	private void startUpdate(String url, String fileName) {
		// Forwards both arguments to downloadApk without change.
		downloadApk(url, fileName);
	}
	
	/**
	 * Compares canonical paths, which resolve ".." and links; adding the separator stops a sibling
	 * like "/files/app2/x" from matching base "/files/app".
	 */
	private boolean isInAppDir(String name) {
		try {
			String base = new File(appDir).getCanonicalPath();
			String target = new File(appDir, name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so its entry is not listed.
			return false;
		}
	}
	
	@Override
	public void onFetchError(HttpConcurrentFetcher.HttpFetcherError error, String resid) {
		// Closes the wait dialog and shows the error's message.
		dismissLoadingDialog();
		Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show();
	}
	
	private void dismissLoadingDialog() {
		// The null check and the reset make repeated calls, from onFetchComplete, onFetchError and
		// onDestroy, harmless.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}

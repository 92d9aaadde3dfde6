/*
 * Shows the user privacy policy as HTML fetched from the server, reusing the agreement screen's
 * layout. onCreate sets the title, makes tvView scroll, and requests the file named by
 * R.string.file_policy through ApiClient. The reply arrives on policyHandler on the main thread.
 * On message 96 it puts the first JSON array element, parsed as HTML, into tvView. The back row
 * closes the screen.
 */
package com.brineria.phonepic.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.core.base.net.ApiClient;
import core.ui.bar.StatusBarHelper;

@ContentView(R.layout.activity_user_xieyi)
public class UserYinsiActivity extends BaseActivity {
    /**
     * Bound to the main looper so the reply can update tvView safely from the network callback
     * path.
     */
    public Handler policyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                int mark = msg.what;
                // 96 carries the document HTML as the first JSON element
                if (mark == 96) {
                    JSONArray array = (JSONArray) msg.obj;
                    // A null array keeps the current text; a missing first element renders as
                    // empty text.
                    if (array != null) {
                        String content = array.optString(0, "");
                        tvView.setText(Html.fromHtml(content));
                    }
                }
            }
        }
    };
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.tvView)
    private TextView tvView;

    @Override
    public void initImmersionBar() {
        StatusBarHelper mImmersionBar = StatusBarHelper.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back_ll.setVisibility(View.VISIBLE);
        title_tv.setText("用户隐私政策");
        // Gives the TextView its own scrolling, so a long policy can be read inside the fixed
        // layout.
        tvView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Issued after the views are configured, so the reply always finds tvView ready to receive
        // the HTML.
        ApiClient.getInstance(policyHandler).getHtml(getString(R.string.file_policy));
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
    }
}

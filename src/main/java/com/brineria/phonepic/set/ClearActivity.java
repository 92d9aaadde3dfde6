/*
 * Screen that clears the app's cache: tapping the row opens a two-button confirmation dialog, and
 * confirming shows a wait dialog while a background thread recursively deletes the files under the
 * app's internal files directory, then dismisses that dialog. onCreate sets the title and shows
 * the back row, and setListener wires the back row to finish the screen.
 */
package com.brineria.phonepic.set;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brineria.phonepic.BaseActivity;
import com.brineria.phonepic.R;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import app.common.ui.widget.GenericDialog;

@ContentView(R.layout.activity_clear)

//清除缓存界面
public class ClearActivity extends BaseActivity {

    @ViewInject(R.id.title_tv)
   private TextView title_tv;
    @ViewInject(R.id.back_ll)
    public LinearLayout back_ll;
    @ViewInject(R.id.ll1)
    private LinearLayout ll1;

    /** 删除文件夹中的所有文件 */
    public void deleteFile(File file) {
        for (File f : file.listFiles()) {
            String s = file.getName();
            System.out.println(s);
            if(f.isDirectory()) {
                deleteFile(f);
            }else {
                f.delete();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        back_ll.setVisibility(View.VISIBLE);

        title_tv.setText("清除缓存");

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
        ll1.setOnClickListener((v)-> {
            GenericDialog.createTwoButtonDialogCancelable(ClearActivity.this, "缓存的存在将为您节省流量，确定要清空吗？",null,null,"确定",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Dialog loginDialog = showWaitDialog("", true, null);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Deletion runs off the main thread so a large tree does not block the
                            // UI while the wait dialog is shown.
                            deleteFile(getApplicationContext().getFilesDir());
                            if (loginDialog != null && loginDialog.isShowing()) {
                                loginDialog.dismiss();
                            }
                        }


                    }).start();
                }

            }, "取消",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                }
            }, false,false).show();
        });
    }
}

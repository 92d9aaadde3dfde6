/*
 * Builds a modal dialog from a JSON array of paid-order rows, lets the user pick one row, and on
 * confirmation saves that row's user and book IDs to preferences and the shared app config, logs
 * out and opens LoginActivity. The constructor turns each row into a PaidRecord, keeps only rows
 * with a positive id and user ID, and wires the list header, RecordAdapter and
 * RecordItemClickListener only when at least one row survives. The click listener writes the
 * selection flags that the adapter draws and the selectedRecord field that the login button reads.
 * show() must be called after construction to size and display the window.
 */
package app.core.mainAttrIds.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brineria.phonepic.LoginActivity;
import com.brineria.phonepic.R;
import com.brineria.phonepic.application.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

import app.util.json.JsonUtil;
import app.reader.mainAttrIds.utils.SharedPrefsUtils;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.OrderRecord;

/**
 * 弹出付费记录选择窗口，用户选择一条记录后重新登录。
 */

public class PaidRecordDialog
{
    public Context context;
    public LayoutInflater inflater;
    public AppConfig userProfile;

    public Dialog dialog;
    public View contentView;
    public PaidRecord selectedRecord;//用户选择的付费记录。
    public RecordAdapter adapter;
    /**
     * Set once in the constructor; true only when at least one row passed the id and user ID
     * filter, and the login button refuses to continue while it is false.
     */
    public boolean hasRecords;
    public ArrayList<PaidRecord> records;
    /**
     * Created anew on each confirmed login, carrying the chosen book ID as its record number
     * before it is serialized into preferences.
     */
    public OrderRecord session;

    /**
     * 付费记录列表的适配器。
     */
    public class RecordAdapter extends BaseAdapter {
        /**
         * The same list object as the dialog's records field, so selection flags changed by the
         * click listener appear here once notifyDataSetChanged redraws the rows.
         */
        public final ArrayList<PaidRecord> records;
        /**
         * Row index drawn with the highlighted background; the initial -1 matches no position, so
         * no row starts highlighted.
         */
        public int selectedPosition = -1;
        public RecordAdapter(ArrayList<PaidRecord> records) {
            this.records = records;
        }
        @Override
        public int getCount()
        {
            return records.size();
        }
        @Override
        public Object getItem(int position)
        {
            return null;
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if(convertView == null){
                convertView = PaidRecordDialog.this.inflater.inflate(R.layout.item_paydata, parent, false);
                holder = new ViewHolder();
                holder.radioButton = convertView.findViewById(R.id.rbSelect);
                holder.bookName = convertView.findViewById(R.id.tvBookName);
                holder.day = convertView.findViewById(R.id.tvDay);
                holder.grade = convertView.findViewById(R.id.tvGrade);
                holder.userId = convertView.findViewById(R.id.tvUserID);
                convertView.setTag(holder);
            }else
                holder = (ViewHolder)convertView.getTag();

            // Both branches set a background because a recycled row keeps whatever background it
            // had for its previous position.
            if (selectedPosition == position) {
                convertView.setBackgroundResource(R.drawable.bt_shape7);
            } else {
                convertView.setBackgroundResource(0);
            }

            final PaidRecord record = records.get(position);
            // The radio button only mirrors the record's selected flag; the click listener, not
            // the button, changes that flag.
            holder.radioButton.setChecked(PaidRecord.isSelected(record));
            // A shared row is disabled only when its device count is at least 2 and its device ID
            // differs from this device's, e.g. count 2 with another device's ID disables it, while
            // count 1 never does.
            if(PaidRecord.getDeviceCount(record) >= 2){// 多设备
                if (!MyApplication.getInstance().deviceId.equals(PaidRecord.getDeviceId(record))) {// 当前设备ID与记录中的不符。
                    holder.radioButton.setEnabled(false);
                }
            }
            // The int is turned into a String because setText with an int argument would look it
            // up as a resource ID.
            holder.userId.setText(String.valueOf(PaidRecord.getUserId(record)));
            holder.grade.setText(PaidRecord.getGrade(record));
            holder.day.setText(PaidRecord.getDay(record));
            holder.bookName.setText(PaidRecord.getBookName(record));
            return convertView;
        }
        public class ViewHolder{
            public RadioButton radioButton;
            public TextView userId;
            public TextView bookName;
            public TextView day;
            public TextView grade;
        }
    }

    /**
     * ListView的点击事件监听器。
     */
    public class RecordItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
        {
            int index = position - 1;// 减掉头部项。
            // The header click gives index -1 and is dropped by the lower bound, as is any
            // position past the last record.
            if (index < records.size() && index >= 0) {
                final PaidRecord record = records.get(index);
                // Rows without a positive user ID cannot become the selection.
                if (PaidRecord.getUserId(record) > 0) {
                    // On a device mismatch the toast is shown and the method returns before any
                    // flag changes, so the previous selection stays in place.
                    if (PaidRecord.getDeviceCount(record) >= 2) {// 多设备时校验当前设备是否相符。
                        if (!MyApplication.getInstance().deviceId.equals(PaidRecord.getDeviceId(record))) {// 当前设备ID与记录中的不符。
                            Toast.makeText(PaidRecordDialog.this.context, "本应用按设备授权，您已经在太多设备上重新登录此账号，请使用您购买本应用的设备登录。", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // Clearing every flag before setting one keeps the list single-choice.
                    for (int i = 0; i < records.size(); i++) {
                        PaidRecord.setSelected(records.get(i), false);
                    }
                    PaidRecord.setSelected(record, true);
                    selectedRecord = record;
                    // Redraws the rows so each radio button picks up its new selected flag.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    public PaidRecordDialog(Context context, JSONArray record)
    {
        this.context = context;
        this.dialog = new Dialog(context, R.style.DialogTools);
        this.inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.dialog_selectuser, null);

        selectedRecord = null;
        userProfile = MyApplication.appConfig;

        Button btLogin = contentView.findViewById(R.id.btLogin);
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login needs an existing list, a selection and a positive user ID; otherwise only
                // a toast is shown and the dialog stays open.
                if(!hasRecords || selectedRecord == null || PaidRecord.getUserId(selectedRecord) <= 0) {
                    Toast.makeText(context, "您没有选择付费记录，登录失败。", Toast.LENGTH_LONG).show();
                }else {
                    // 将所选记录的用户ID和图书ID保存到用户状态。
                    String str = SharedPrefsUtils.getUser(PaidRecordDialog.this.context);
                    PayDetail userIDs;
                    // An empty stored string means no saved user, so a new PayDetail is created;
                    // otherwise the stored JSON is read back so fields other than title and
                    // subtitle are kept.
                    if (!str.equals("")) {
                        userIDs = JsonUtil.fromJson(str, PayDetail.class);
                    } else {
                        userIDs = new PayDetail();
                    }
                    // Title holds the user ID and subtitle the book ID, both as strings; the user
                    // ID preference is then copied from that title so the two stay equal.
                    userIDs.setTitle(String.valueOf(PaidRecord.getUserId(selectedRecord)));
                    userIDs.setSubtitle(String.valueOf(PaidRecord.getBookId(selectedRecord)));

                    SharedPrefsUtils.setUser(PaidRecordDialog.this.context, JsonUtil.toJsonString(userIDs));
                    SharedPrefsUtils.setUserId(PaidRecordDialog.this.context, userIDs.getTitle());

                    session = new OrderRecord();
                    session.setRecordNo(String.valueOf(PaidRecord.getBookId(selectedRecord)));
                    SharedPrefsUtils.setBookId(PaidRecordDialog.this.context, String.valueOf(PaidRecord.getBookId(selectedRecord)));
                    SharedPrefsUtils.setBook(PaidRecordDialog.this.context, JsonUtil.toJsonString(session));

                    // The chosen user ID is also written under "UserID" in the "5mice" preferences.
                    userProfile.nightMode = false;
                    userProfile.userId = PaidRecord.getUserId(selectedRecord);
                    SharedPreferences shared = PaidRecordDialog.this.context.getSharedPreferences("5mice", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putInt("UserID", userProfile.userId);
                    editor.commit();
                    // setCurBook is called only when the chosen book differs from the current one.
                    if (userProfile.curBook != PaidRecord.getBookId(selectedRecord)) {
                        userProfile.setCurBook(PaidRecord.getBookId(selectedRecord));
                    }
                    // The dialog is dismissed before logging out and starting LoginActivity, so it
                    // does not stay over the new screen.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The ads value is cleared and the session ended only after the new user and
                    // book IDs have been saved.
                    SharedPrefsUtils.setAppAds(PaidRecordDialog.this.context, "");
                    MyApplication.getInstance().logout();

                    Intent intent = new Intent(PaidRecordDialog.this.context, LoginActivity.class);
                    PaidRecordDialog.this.context.startActivity(intent);
                }
            }
        });

        Button btCancel = contentView.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because show() makes the dialog non-cancelable, back presses and outside taps do
                // not close it; cancel still logs out and opens LoginActivity, but only while the
                // dialog is showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    SharedPrefsUtils.setAppAds(PaidRecordDialog.this.context, "");
                    MyApplication.getInstance().logout();

                    Intent intent = new Intent(PaidRecordDialog.this.context, LoginActivity.class);
                    PaidRecordDialog.this.context.startActivity(intent);
                }
            }
        });

        // Rows are parsed in array order, so the list order matches the JSON order.
        this.records = new ArrayList<>();
        if(record != null) {
            for(int i = 0; i < record.length(); i++) {
                JSONArray item = record.optJSONArray(i);
                int id = item.optInt(0, 0);
                int userID = item.optInt(1, 0);
                int bookID = item.optInt(2, 0);
                String bookName = item.optString(3, "");
                String grade = item.optString(4, "");
                String rawDay = item.optString(5, "");
                String deviceId = item.optString(6, "");
                int deviceCount = item.optInt(7, 0);
                String finalDay = "";
                // Rows whose id or user ID is zero, including rows missing those slots, are
                // dropped, e.g. a row with user ID 0 never reaches the list.
                if(id > 0 && userID > 0) {
                    // A date-and-time string is cut down to its date part; an empty or differently
                    // shaped string throws ParseException, leaves finalDay empty, and the raw text
                    // is shown instead.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        Date date = inputFormat.parse(rawDay);
                        if (date != null) {
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            finalDay = outputFormat.format(date);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    PaidRecord paidRecord = new PaidRecord();
                    PaidRecord.setUserId(paidRecord, userID);
                    PaidRecord.setBookId(paidRecord, bookID);
                    PaidRecord.setBookName(paidRecord, bookName);
                    PaidRecord.setGrade(paidRecord, grade);

                    if (TextUtils.isEmpty(finalDay)) {
                        PaidRecord.setDay(paidRecord, rawDay);
                    } else {
                        PaidRecord.setDay(paidRecord, finalDay);
                    }
                    PaidRecord.setDeviceCount(paidRecord, deviceCount);
                    PaidRecord.setDeviceId(paidRecord, deviceId);
                    this.records.add(paidRecord);
                }
            }
        }
        // With no surviving rows the title explains there is nothing to log in with, and the list
        // is left without an adapter.
        if(this.records.size() <= 0){
            TextView tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTitle.setText("您没有付费记录，无需重新登录。");
            hasRecords = false;
        }else{
            hasRecords = true;
        }
        // The header is added before setAdapter, which older Android versions require, and its
        // false flag makes it unclickable.
        if (hasRecords) {
            ListView listView = contentView.findViewById(R.id.lvPayBook);
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_paydata_head, null);
            listView.addHeaderView(headerView, null, false);
            this.adapter = new RecordAdapter(this.records);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new RecordItemClickListener());
        }
    }

    /**
     * Sizes the window to 90% of the display width and 60% of its height, falling back to 720 by
     * 1280 when no WindowManager is returned; a 1080 by 2400 display gives a 972 by 1440 window.
     * Does nothing when the dialog has no window.
     */
    public void show()
    {
        if (dialog != null && dialog.getWindow() != null) {
            int widthPixels = 720;
            int heightPixels = 1280;
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                widthPixels = displayMetrics.widthPixels;
                heightPixels = displayMetrics.heightPixels;
            }
            // The content view is attached here rather than in the constructor, so the layout set
            // on the next line applies to it.
            dialog.getWindow().setContentView(contentView);
            dialog.getWindow().setLayout((int) (widthPixels * 0.9), (int) (heightPixels * 0.6));
            dialog.setCancelable(false);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.show();
        }
    }
    /**
     * Row holder used through static getter and setter pairs that take the record as their first
     * argument; each setter returns the value it just stored.
     */
    public static class PaidRecord {
        public boolean selected;//付费记录是否被用户选择。
        public int userId;//用户ID，数字。
        public int bookId;//图书ID，数字。
        public String bookName;//图书名称。
        /**
         * Shown as received in the grade column.
         */
        public String grade;
        public String day;//付费记录的日期。
        public String deviceId;//付费记录中的设备ID。
        public int deviceCount;//已登录的设备数量。

        /**
         * Starts every field at zero, false or an empty string, so a fresh record can be shown
         * with setText without null checks.
         */
        public PaidRecord() {
            this.selected = false;
            this.userId = 0;
            this.bookId = 0;
            this.bookName = "";
            this.grade = "";
            this.day = "";
            this.deviceId = "";
            this.deviceCount = 0;
        }

        public static boolean isSelected(PaidRecord o) {
            return o.selected;
        }

        public static boolean setSelected(PaidRecord o, boolean newVal) {
            o.selected = newVal;
            return o.selected;
        }

        public static int getUserId(PaidRecord o) {
            return o.userId;
        }

        public static int setUserId(PaidRecord o, int newVal) {
            o.userId = newVal;
            return o.userId;
        }

        public static int getBookId(PaidRecord o) {
            return o.bookId;
        }

        public static int setBookId(PaidRecord o, int newVal) {
            o.bookId = newVal;
            return o.bookId;
        }

        public static String getBookName(PaidRecord o) {
            return o.bookName;
        }

        public static String setBookName(PaidRecord o, String newVal) {
            o.bookName = newVal;
            return o.bookName;
        }

        public static String getGrade(PaidRecord o) {
            return o.grade;
        }

        public static String setGrade(PaidRecord o, String newVal) {
            o.grade = newVal;
            return o.grade;
        }

        public static String getDay(PaidRecord o) {
            return o.day;
        }

        public static String setDay(PaidRecord o, String newVal) {
            o.day = newVal;
            return o.day;
        }

        public static String getDeviceId(PaidRecord o) {
            return o.deviceId;
        }

        public static String setDeviceId(PaidRecord o, String newVal) {
            o.deviceId = newVal;
            return o.deviceId;
        }

        public static int getDeviceCount(PaidRecord o) {
            return o.deviceCount;
        }

        public static int setDeviceCount(PaidRecord o, int newVal) {
            o.deviceCount = newVal;
            return o.deviceCount;
        }
    }
}

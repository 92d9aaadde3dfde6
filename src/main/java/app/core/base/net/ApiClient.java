/*
 * Sends HTTP POST requests through the xUtils x.http() client and reports each reply to an Android
 * Handler as a Message, whose what code tells the kind of reply. Signed calls build a parameter
 * map and pass it to postSigned. postSigned adds identity fields, a nonce and a signature, and
 * sends everything as one JsonData field. It then checks the reply array's errno, code range and
 * nonce before it forwards the data. Form-style calls post plain body fields. Each of their
 * callbacks parses the reply into its own model type and sends a fixed positive what code, or its
 * negative on some failures. The handler and userId fields are shared by every request, so
 * getInstance (or init) must run before any call.
 */
package app.core.base.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brineria.phonepic.application.BaseApplication;
import com.brineria.phonepic.application.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.reader.mainAttrIds.DoubleHolder;
import core.common.base.config.AppConfig;
import app.core.mainAttrIds.order.EmptyOrder;
import app.core.mainAttrIds.order.OrderRecord;
import app.core.mainAttrIds.order.OrderTag;
import app.core.mainAttrIds.order.Payload;
import app.core.mainAttrIds.order.OrderOptions;
import app.core.mainAttrIds.order.OrderDetail;
import app.core.base.dialog.AppLocker;
import app.core.mainAttrIds.pay.ApiResponse;
import app.core.mainAttrIds.pay.LoginRequest;
import app.core.mainAttrIds.pay.PayExtra;
import app.core.mainAttrIds.pay.PayOrder;
import core.common.base.pair.PairInfo;
import core.common.base.book.ItemInfo;
import app.reader.mainAttrIds.utils.AppUtils;
import app.core.base.util.LegacyAccount;
import app.util.json.JsonUtil;

public class ApiClient {
	/**
	 * Created lazily by getInstance with no locking; the same object serves every caller that goes
	 * through getInstance.
	 */
	public static ApiClient instance;

	/**
	 * Each callback reads this field when the reply arrives, not when the request is made. A later
	 * getInstance(hand) therefore sends the replies of requests still in flight to the new
	 * handler.
	 */
	public Handler handler;
	/**
	 * Sent as appid with every signed request and covered by its signature, like appVersion below.
	 */
	public String appId;
	public String appVersion;
	/**
	 * Decimal text of AppConfig.userId. postSigned parses it back with Integer.parseInt, so it
	 * must stay numeric.
	 */
	public String userId;
	
	/**
	 * Runs init on every call, not just the first, so each caller replaces the shared handler and
	 * rereads the user id.
	 */
	public static ApiClient getInstance(Handler hand) {

		if (instance == null) {
			instance = new ApiClient();
		}
		instance.init(hand);
		return instance;
	}

	public ApiClient() {
		
		// Fixed values set once per instance; postSigned copies them into every signed parameter
		// map.
		appId = "com.brineria.phonepic";
		appVersion = String.valueOf(104009);
		
	}
	
	/**
	 * When the configured id is 0 or less, init loads the int stored under "UserID" in the private
	 * preferences and writes it back into AppConfig. If nothing is stored, the id stays 0. For
	 * example, conf.userId 0 with a stored 57 gives userId "57". With nothing stored it gives "0",
	 * and postSigned then refuses every funcid above 100.
	 */
	public void init(Handler hand) {
		
		handler = hand;
		
		AppConfig conf = MyApplication.appConfig;
		if (conf.userId <= 0) {
			SharedPreferences settings = MyApplication.getApp().getSharedPreferences("5mice", Context.MODE_PRIVATE);
			conf.userId = settings.getInt("UserID", 0);
		}
		userId = String.valueOf(conf.userId);
		
	}
	
	/**
	 * Posts params that the caller has fully prepared. The reply is a DoubleHolder: what 26 when
	 * the body parses as a JSON object. An empty, null or non-object body, or a transport error,
	 * gives what -26 with a holder set to 0.0, so the handler always finds a DoubleHolder in obj.
	 */
	public void postWithParams(Context context, RequestParams params) {
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				// The cached text is kept, but returning false still lets the network request go
				// out, and onSuccess overwrites result.
				result = json;
				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;
				DoubleHolder holder = new DoubleHolder();
				holder.setValue(0.0);
				// The failure is sent before the toast is shown, with the same obj type as a
				// success, so a receiver can read the value without checking the type.
				Message msg = handler.obtainMessage(-26, "");
				msg.obj = holder;
				handler.sendMessage(msg);

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				DoubleHolder holder = null;
				if (result != null && !result.equals("")) {
					this.result = result;

					// The reply is parsed into a DoubleHolder only when JsonUtil.toJsonObject
					// accepts the text; any other non-empty body takes the -26 branch below.
					if (JsonUtil.toJsonObject(result) != null) {
						holder = JsonUtil.fromJson(this.result, DoubleHolder.class);
						
						msg = handler.obtainMessage(26, "");
						
					} else {
						holder = new DoubleHolder();
						holder.setValue(0.0);
						
						msg = handler.obtainMessage(-26, "");
					}
					
				} else {
					holder = new DoubleHolder();
					holder.setValue(0.0);
					
					msg = handler.obtainMessage(-26, "");

				}
				// obj is set once after the branches, so all three paths deliver a holder.
				msg.obj = holder;
				handler.sendMessage(msg);
			}

		});
	}
	
	// Signs the parameters and posts them as JsonData; the reply is [errno, message, funcid, nonce, data].
	public final void postSigned(String url, Map<String, String> signals, final int funcid, final File file, final String fall) {

		// Requests with funcid above 100 need a non-zero user. With userId "0", funcid 102 shows
		// the lock dialog and sends nothing. userLogin (97), createUser (98) and getHtml (96)
		// still go through, so an account can first be obtained. A non-numeric userId makes
		// parseInt throw here.
		if (funcid > 100 && Integer.parseInt(this.userId) == 0) {
			AppLocker.show("用户信息无效，请退出App后重试。" + this.userId + ":" + funcid);
			return;
		}
		
		// The caller's map is modified in place. Each call needs a fresh map, because a reused one
		// would still hold the previous signal key when the next signature is computed.
		signals.put("userid", this.userId);
		signals.put("appid", appId);
		signals.put("appversion", appVersion);
		signals.put("api", "3");
		// Unix time in whole seconds, cast to int.
		signals.put("time", String.valueOf((int) (System.currentTimeMillis()/1000)));
		signals.put("funcid", String.valueOf(funcid));
		// Eight random characters. The variable is final because the callback compares it with the
		// nonce the server echoes back.
		final String nonce = AppUtils.randomString(8);
		signals.put("nonce", nonce);
		
		String signal = "";
		try {
			// If signing throws, the stack trace is printed, signal stays "" and the request is
			// still sent.
			signal = AppUtils.sign(signals, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestParams params = new RequestParams();
		// Only audioScore passes a file. The request then becomes multipart with the file under
		// AudioScore and the fall text under FileText, and JsonData is added in the same body.
		if (file != null) {
			// 需要上传文件时必须使用Multipart
			params.setMultipart(true);
			params.addBodyParameter("AudioScore", file);
			params.addBodyParameter("FileText", fall);
		}
		// The signal key is added after signing, so the signature covers every other field but not
		// itself.
		signals.put("signal", signal);
		// The whole map, signal included, travels as one JSON string in the single JsonData form
		// field.
		params.addBodyParameter("JsonData", JsonUtil.toJsonString(signals));
		params.setUri(url);
		// Both timeouts are 30000 ms, i.e. 30 seconds.
		params.setReadTimeout(30000);
		params.setConnectTimeout(30000);

		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors only show a toast. No Message reaches the handler, so a screen
				// waiting on this funcid gets no reply.
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				boolean isHttpError = ex instanceof HttpException;
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String json) { // 处理成功的请求结果
				Message msg;
				if (!TextUtils.isEmpty(json)) {
					result = json;
					JSONArray jsonarr = null;
					try {
						// A body that is not a JSON array is dropped after a toast, with no
						// Message sent.
						jsonarr = new JSONArray(json);
					} catch (JSONException je) {
						Toast.makeText(x.app(), "解析数据错误。", Toast.LENGTH_LONG).show();
						je.printStackTrace();
						return;
					}
					// A missing or non-numeric first element reads as -1, so it counts as an
					// error. The text at index 1 is shown as the toast.
					int errno = jsonarr.optInt(0, -1);
					String errst = jsonarr.optString(1, "");
					if (0 != errno) {
						Toast.makeText(x.app(), errst, Toast.LENGTH_LONG).show();
						return;
					}
					int code = jsonarr.optInt(2, 0);
					String none = jsonarr.optString(3, "");
					// The echoed code must lie in funcid..funcid+5 and the nonce must match this
					// request. For example, funcid 131 accepts codes 131 to 136; a 137, or a nonce
					// from another request, is dropped with a toast.
					if (code < funcid || code > funcid + 5 || !none.equals(nonce)) {
						Toast.makeText(x.app(), errst, Toast.LENGTH_LONG).show();
						return;
					}
					// With no handler set, the checked reply is discarded silently.
					if(handler == null) return;
					// what is the server's echoed code, not funcid, so the server can signal one
					// of six outcomes. obj is element 4 when it is a JSONArray, otherwise null, as
					// optJSONArray returns.
					msg = handler.obtainMessage(code, "");
					JSONArray data = jsonarr.optJSONArray(4);
					msg.obj = data;
					
				} else {
					if(handler == null) return;
					// An empty body yields the negated funcid with no obj; for example, funcid 102
					// gives what -102.
					msg = handler.obtainMessage(-funcid, "");
				}
				
				handler.sendMessage(msg);
			}

		});
	}
	
	/**
	 * funcid 102, so it needs a non-zero user and accepts reply codes 102 to 107.
	 */
	public void getBookInfo(int bookid) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("marketid", "E");
		signals.put("bookid", String.valueOf(bookid));
		postSigned("https://api.example/v3/bookdata/bookinfo2", 
				signals, 102, null, "");
		
	}
	
	/**
	 * Form post. A non-null reply is parsed into a list of Payload and sent as what 2; a transport
	 * error sends what -2. A null body sends nothing.
	 */
	public void getSimpleUnits(String userId, String bookId) {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/simple_units");

		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("book_id", bookId);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;

			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}

				Message msg = handler.obtainMessage(-2, "");
				handler.sendMessage(msg);
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<Payload> jby = null;
				// The Message is built and sent only inside this branch, so a null body produces
				// no Message.
				if (result != null) {
					this.result = result;
					jby = JsonUtil.parseJson(this.result, Payload.class);// 如果需要解析自定义的javabean数据
					msg = handler.obtainMessage(2, "");
				
				msg.obj = jby;
				handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	/**
	 * Same form fields as getWordsUnitSilent, but the list of OrderOptions goes out as what 5, and
	 * an error sends what -5.
	 */
	public void getWordsUnit(String userId, String unitId) {
		
		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/getwords_unit");

		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("unit_id", unitId);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}

				Message msg = handler.obtainMessage(-5, "");
				handler.sendMessage(msg);
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<OrderOptions> jby = null;
				if (result != null) {
					this.result = result;
					jby = JsonUtil.parseJson(this.result, OrderOptions.class);// 如果需要解析自定义的javabean数据
					msg = handler.obtainMessage(5, "");
				
				msg.obj = jby;
				handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	/**
	 * Signed request with funcid 168; the book id is sent as text, as given.
	 */
	public void getPhoneticUnit(String bookId) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", bookId);
		postSigned("https://api.example/v3/bookdata/phoneticunit", 
				signals, 168, null, "");
		
	}
	
	/**
	 * Posts to the same endpoint as getWordsUnit and parses the reply the same way, but answers
	 * with what 4 and sends no Message on error, only a toast.
	 */
	public void getWordsUnitSilent(String userId, String unitId) {
		
		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/getwords_unit");

		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("unit_id", unitId);

		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<OrderOptions> jby = null;
				if (result != null) {
					this.result = result;
					jby = JsonUtil.parseJson(this.result, OrderOptions.class);// 如果需要解析自定义的javabean数据
					msg = handler.obtainMessage(4, "");
				
				msg.obj = jby;
				handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	/**
	 * With exercise above 0, the fixed type, count and random fields are added; with 0 or less,
	 * only unitid is sent. funcid 131 accepts reply codes 131 to 136.
	 */
	public void getWordList(String unitId, int exercise) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("unitid", unitId);
		if (exercise > 0) {
			signals.put("exercise", String.valueOf(exercise));
			signals.put("type", "(1,2,3,4,5,6)");
			signals.put("count", "2");
			signals.put("random", "1");
		}
		postSigned("https://api.example/v3/bookdata/wordlist3", 
				signals, 131, null, "");
		
	}
	
	/**
	 * A non-null reply becomes a list of OrderDetail sent as what 3. Errors only show a toast.
	 */
	public void getWords(String bookId, String word) {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/getwords");

		// 表单提交的字符串键值对参数
		params.addBodyParameter("book_id", bookId);
		params.addBodyParameter("wordtext", word);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<OrderDetail> jby = null;
				if (result != null) {
					this.result = result;
					jby = JsonUtil.parseJson(this.result, OrderDetail.class);// 如果需要解析自定义的javabean数据
					msg = handler.obtainMessage(3, "");
				
				msg.obj = jby;
				handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	/**
	 * Signed request with funcid 169, keyed by the word id.
	 */
	public void getOneWord(String wordId) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("wordid", wordId);
		postSigned("https://api.example/v3/bookdata/oneword", 
				signals, 169, null, "");
		
	}
	
	/**
	 * A null body or "[]" gives what -18. So does any body containing "error" anywhere, even
	 * inside a field value. Otherwise the reply is parsed into a list of PayOrder and sent as what
	 * 18.
	 */
	public void getMyOrder(String userId) {		

		RequestParams params = new RequestParams();
		params.setUri("https://web.example/index.php/api//myorder");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;

			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<PayOrder> jby = null;
				if (result != null && !result.equals("[]")) {
					this.result = result;
					if (!result.contains("error")) {
						jby = JsonUtil.parseJson(this.result, PayOrder.class);// 如果需要解析自定义的javabean数据
						msg = handler.obtainMessage(18, "");
						msg.obj = jby;
					} else {
						// 处理错误
						msg = handler.obtainMessage(-18, "");
					}
					
				} else {
					msg = handler.obtainMessage(-18, "");
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Sends only the common signed fields, with funcid 120.
	 */
	public void getPays() {
		
		Map<String, String> signals = new HashMap<String, String>();
		postSigned("https://api.example/v3/userdata/getpays", 
				signals, 120, null, "");
		
	}
	
	/**
	 * Same "[]" and "error" screening as getMyOrder, but it parses one PayExtra object rather than
	 * a list; the codes are 17 and -17.
	 */
	public void getAppConfig() {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api//app");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("appid", "438");
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				PayExtra jby = null;
				if (result != null && !result.equals("[]")) {
					this.result = result;
					if (!result.contains("error")) {
						jby = JsonUtil.fromJson(this.result, PayExtra.class);// 如果需要解析自定义的javabean数据
						msg = handler.obtainMessage(17, "");
						msg.obj = jby;
					} else {
						// 处理错误
						msg = handler.obtainMessage(-17, "");
					}
					
				} else {
					msg = handler.obtainMessage(-17, "");
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Signed request with no extra fields, funcid 121.
	 */
	public void getAppInfo() {
		
		Map<String, String> signals = new HashMap<String, String>();
		postSigned("https://api.example/v3/Serve/appinfo", 
				signals, 121, null, "");
		
	}
	
	/**
	 * Any non-null body is parsed into a list of OrderTag with what 32; only a null body gives
	 * -32. There is no "[]" or "error" check here.
	 */
	public void getAppShare() {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/app_share");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("app_id", "438");
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;

			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<OrderTag> jby = null;
				if (result != null) {
					this.result = result;
					jby = JsonUtil.parseJson(this.result, OrderTag.class);// 如果需要解析自定义的javabean数据
					msg = handler.obtainMessage(32, "");
					msg.obj = jby;
					
				} else {
					msg = handler.obtainMessage(-32, "");
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Screened like getMyOrder; a list of LoginRequest goes out as what 15, failures as -15.
	 */
	public void getAds() {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api//ads");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("appid", "438");		

		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<LoginRequest> jby = null;
				if (result != null && !result.equals("[]")) {
					this.result = result;
					if (!result.contains("error")) {
						jby = JsonUtil.parseJson(this.result, LoginRequest.class);// 如果需要解析自定义的javabean数据
						msg = handler.obtainMessage(15, "");
						msg.obj = jby;
					} else {
						// 处理错误
						msg = handler.obtainMessage(-15, "");
					}
					
				} else {
					msg = handler.obtainMessage(-15, "");
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	public void createUser() {
		
		String devid = MyApplication.getApp().deviceId;
		Map<String, String> signals = new HashMap<String, String>();
		// Legacy ids of 1 or less are sent as -1. For example, "0" or "1" becomes -1 and "25"
		// stays 25. A non-numeric legacy id makes parseInt throw before any request is made.
		int ouid = Integer.parseInt(LegacyAccount.getUserId(BaseApplication.appContext));
		if (ouid <= 1) ouid = -1;
		signals.put("oldappid", "438");
		signals.put("olduserid", String.valueOf(ouid));		
		signals.put("oldbookid", LegacyAccount.getBookId(BaseApplication.appContext));
		signals.put("wx_bookid", "438");
		
		signals.put("booktype", "0");
		signals.put("deviceid", devid);
		signals.put("marketid", "E");
		signals.put("mobileinfo", AppUtils.getMobileInfo());
		signals.put("innerversion", "10400900");
		// funcid 98 is at or below 100, so this request goes out even while userId is still "0".
		postSigned("https://api.example/v3/Transform/createuser", 
				signals, 98, null, "");
		
	}
	
	/**
	 * funcid 97, likewise allowed before a user id exists; it sends the device id, mobile info and
	 * the fixed market and version fields.
	 */
	public void userLogin() {
		
		String devid = MyApplication.getApp().deviceId;
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("deviceid", devid);
		signals.put("mobileinfo", AppUtils.getMobileInfo());
		signals.put("marketid", "E");
		signals.put("advs", "1");
		signals.put("innerversion", "10400900");
		postSigned("https://api.example/v3/Serve/userlogin2", 
				signals, 97, null, "");
		
	}
	
	/**
	 * bookId must not be null, because equals is called on it. user_id is sent only when bookId is
	 * non-empty. A reply that is non-empty and not "[]" becomes a list of OrderRecord with what 1;
	 * "" or "[]" gives -1, and a null body sends nothing.
	 */
	public void getBooks(String userId, String bookId) {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api/books");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("book_id", bookId);
		if (!bookId.equals("")) {
			params.addBodyParameter("user_id", userId);
		}
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;

			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				List<OrderRecord> jby = null;
				if (result != null) {
					this.result = result;
					if (!result.equals("") && !this.result.equals("[]")) {
						msg = handler.obtainMessage(1, "");
						jby = JsonUtil.parseJson(this.result, OrderRecord.class);// 如果需要解析自定义的javabean数据
						msg.obj = jby;
					} else {
						msg = handler.obtainMessage(-1, "");
					}
				
					handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	/**
	 * The reply is parsed into one ItemInfo with what 24 without any error screening; only a null
	 * body gives -24.
	 */
	public void unifiedOrder(String userId, String bookId, String wxpayId) {		

		RequestParams params = new RequestParams();
		params.setUri("https://web.example/index.php/api/unifiedorder");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("book_id", bookId);
		params.addBodyParameter("wxpay_book_id", wxpayId);		
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				result = json;
				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				ItemInfo jby = null;
				if (result != null) {
					this.result = result;
					msg = handler.obtainMessage(24, "");
					jby = JsonUtil.fromJson(this.result, ItemInfo.class);// 如果需要解析自定义的javabean数据
					msg.obj = jby;
				} else {
					msg = handler.obtainMessage(-24, "");
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * The parameter ouid is sent as book_id and bookId as wxpay_book_id. A non-null reply becomes
	 * a PairInfo with what 9; a null body sends nothing.
	 */
	public void unifiedOrder3(String userId, String ouid, String bookId) {		

		RequestParams params = new RequestParams();
		params.setUri("https://web.example/index.php/api/unifiedorder3");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);
		params.addBodyParameter("book_id", ouid);
		params.addBodyParameter("wxpay_book_id", bookId);		
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				PairInfo data = null;
				if (result != null) {
					this.result = result;
					msg = handler.obtainMessage(9, "");
					data = JsonUtil.fromJson(this.result, PairInfo.class);// 如果需要解析自定义的javabean数据
					msg.obj = data;
					handler.sendMessage(msg);
				}
			}

		});
		
	}
	
	public void queryOrder(String userId, String ouid, String bookid, String key) {		

		RequestParams params = new RequestParams();
		params.setUri("https://web.example/index.php/api/queryorder");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);		
		params.addBodyParameter("book_id", ouid);
		params.addBodyParameter("wxpay_book_id", bookid);
		params.addBodyParameter("out_trade_no", key);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				result = json;
				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				EmptyOrder jby = null;
				if (result != null) {
					this.result = result;
					// Only a reply containing "SUCCESS" sends what 25, and without obj; any other
					// non-null reply returns without a Message.
					if (!result.contains("SUCCESS")) {
						//取消自动处理
						return;
					}
					msg = handler.obtainMessage(25, "");
				} else {
					msg = handler.obtainMessage(-25, "");
					jby = JsonUtil.fromJson(this.result, EmptyOrder.class);
					msg.obj = jby;
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Unlike queryOrder, this call sends the book id under wx_book_id. A reply containing "error"
	 * is dropped, and any other non-null reply sends what 10 with no obj.
	 */
	public void queryOrder3(String userId, String ouid, String bookid, String key) {		

		RequestParams params = new RequestParams();
		params.setUri("https://web.example/index.php/api/queryorder3");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("user_id", userId);		
		params.addBodyParameter("book_id", ouid);
		params.addBodyParameter("wx_book_id", bookid);
		params.addBodyParameter("out_trade_no", key);
		
		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;
			
			@Override
			public boolean onCache(String json) {

				result = json;
				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				EmptyOrder jby = null;
				if (result != null) {
					this.result = result;
					if (result.contains("error")) {
						//取消自动处理
						return;
					} else {
						msg = handler.obtainMessage(10, "");
					}
				} else {
					msg = handler.obtainMessage(-10, "");
					jby = JsonUtil.fromJson(this.result, EmptyOrder.class);
					msg.obj = jby;
				}
				
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Signed WXpay query with a trade number, funcid 114; queryAliPayTrade below is its ALIpay
	 * counterpart with 115.
	 */
	public void queryWxPay(int bookId, String tradeno) {	
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));
		signals.put("marketid", "E");
		signals.put("tradeno", tradeno);
		postSigned("https://api.example/v3/WXpay/querypay", 
				signals, 114, null, "");
		
	}
	
	public void queryAliPayTrade(int bookId, String tradeno) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));
		signals.put("marketid", "E");
		signals.put("tradeno", tradeno);
		postSigned("https://api.example/v3/ALIpay/querypay", 
				signals, 115, null, "");
		
	}
	
	/**
	 * Same WXpay querypay endpoint as queryWxPay but without tradeno, under funcid 107;
	 * queryAliPay does the same for ALIpay with 108.
	 */
	public void queryWxPayStatus(int bookId) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));
		postSigned("https://api.example/v3/WXpay/querypay", 
				signals, 107, null, "");
		
	}
	
	public void queryAliPay(int bookId) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));
		postSigned("https://api.example/v3/ALIpay/querypay", 
				signals, 108, null, "");
		
	}
	
	/**
	 * Signed request with funcid 106; the book id is sent as given.
	 */
	public void getBookDetail(String bookId) {

		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", bookId);
		postSigned("https://api.example/v3/bookdata/bookdetail", 
				signals, 106, null, "");
		
	}
	
	public void getWxPayCode(int bookId, String ouid) {
		
		String devid = MyApplication.getApp().deviceId;
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));		
		signals.put("marketid", "E");
		// The argument named ouid is what gets sent as saleprice; getAliPayCode below does the
		// same for funcid 113.
		signals.put("saleprice", ouid);
		signals.put("deviceid", devid);
		postSigned("https://api.example/v3/WXpay/getpaycode", 
				signals, 112, null, "");
		
	}
	
	public void getAliPayCode(int bookId, String ouid) {
		
		String devid = MyApplication.getApp().deviceId;
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", String.valueOf(bookId));		
		signals.put("marketid", "E");
		signals.put("saleprice", ouid);
		signals.put("deviceid", devid);
		postSigned("https://api.example/v3/ALIpay/getpaycode", 
				signals, 113, null, "");
		
	}
	
	// payType 0 requests a WeChat payment, any other value an Alipay payment.
	public void requestPay(int payType, String bookId, String salePrice) {
		
		String devid = MyApplication.getApp().deviceId;
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("bookid", bookId);
		signals.put("marketid", "E");
		signals.put("deviceid", devid);
		// String.valueOf on a String argument sends the text "null" when salePrice is null.
		signals.put("saleprice", String.valueOf(salePrice));
		int funcid;
		String url;
		// A payType of 0 uses funcid 109 and accepts replies 109 to 114; any other value uses 110
		// and accepts 110 to 115.
		if (payType == 0) {
			funcid = 109;
			url = "https://api.example/v3/WXpay/wxreqpay";
		} else {
			funcid = 110;
			url = "https://api.example/v3/ALIpay/alireqpay";
		}
		postSigned(url, signals, funcid, null, "");
		
	}
	
	/**
	 * The order number travels under the key code, together with the app's device id, funcid 122.
	 */
	public void findWxPay(String orderno) {		
		
		Map<String, String> signals = new HashMap<String, String>();		
		signals.put("code", orderno);
		signals.put("deviceid", MyApplication.getApp().deviceId);
		postSigned("https://api.example/v3/WXpay/findpay", 
				signals, 122, null, "");
		
	}
	
	/**
	 * Sends only the common signed fields, with funcid 124.
	 */
	public void findAliAuth() {		
		
		Map<String, String> signals = new HashMap<String, String>();		
		postSigned("https://api.example/v3/ALIpay/findaliauth", 
				signals, 124, null, "");
		
	}
	
	/**
	 * The argument named devid is sent as authcode. The deviceid field always comes from the
	 * application, not from this argument.
	 */
	public void findAliPay(String alikey, String devid) {		
		
		Map<String, String> signals = new HashMap<String, String>();		
		signals.put("aliuserid", alikey);
		signals.put("authcode", devid);
		signals.put("deviceid", MyApplication.getApp().deviceId);
		postSigned("https://api.example/v3/ALIpay/findpay", 
				signals, 125, null, "");
		
	}
	
	/**
	 * Sends only the common signed fields, with funcid 123.
	 */
	public void getWxQrCode() {		
		
		Map<String, String> signals = new HashMap<String, String>();		
		postSigned("https://api.example/v3/WXpay/qrcode", 
				signals, 123, null, "");
		
	}
	
	public void getServiceCode() {

		AppConfig conf = MyApplication.appConfig;
		String inmob = AppUtils.getMobileInfo();
		
		// A fresh random number from AppUtils.randomInt(100000, 999999) on each call; it is sent
		// in the request and not stored.
		int servcode = AppUtils.randomInt(100000, 999999);// random
		String devid = MyApplication.getApp().deviceId;
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("marketid", "E");
		// Reports the current book, SDK level and resource and data versions from AppConfig, so
		// AppConfig must be loaded first.
		signals.put("bookid", String.valueOf(conf.curBook));	
		signals.put("versdk", String.valueOf(Build.VERSION.SDK_INT));
		signals.put("verres", String.valueOf(conf.resVersion));
		signals.put("verdata", String.valueOf(conf.dataVersion));
		signals.put("mobileinfo", inmob);
		signals.put("deviceid", devid);
		signals.put("servcode", String.valueOf(servcode));//random
		signals.put("innerversion", "10400900");
		postSigned("https://api.example/v3/Serve/servicecode", 
				signals, 126, null, "");
		
	}
	
	/**
	 * Screened like getMyOrder; it parses one ApiResponse with what 16, failures as -16.
	 */
	public void checkVersion() {		

		RequestParams params = new RequestParams();
		params.setUri("http://web.example/index.php/api//version");
		// 表单提交的字符串键值对参数
		params.addBodyParameter("platform", "Android");
		params.addBodyParameter("book_id", "438");

		x.http().post(params, new Callback.CacheCallback<String>() {

			private boolean failed = false;
			private String result = null;

			@Override
			public boolean onCache(String json) {
				return false;// true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				failed = true;

				Toast.makeText(x.app(), ex.getMessage(), Toast.LENGTH_LONG).show();

				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				}
			}

			@Override
			public void onFinished() {
				if (!failed) {
				}
			}

			@Override
			public void onSuccess(String result) { // 处理成功的请求结果
				Message msg;
				ApiResponse jby = null;
				if (result != null && !result.equals("[]")) {
					this.result = result;
					if (!result.contains("error")) {
						msg = handler.obtainMessage(16, "");
						jby = JsonUtil.fromJson(this.result, ApiResponse.class);// 如果需要解析自定义的javabean数据
						msg.obj = jby;
					} else {
						//处理错误
						msg = handler.obtainMessage(-16, "");
					}					
					
				} else {
					msg = handler.obtainMessage(-16, "");
					
				}
				handler.sendMessage(msg);
			}

		});
		
	}
	
	/**
	 * Signed request keyed by file name, funcid 171.
	 */
	public void getMediaLink_u(String filename) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("filename", filename);
		postSigned("https://api.example/v3/Ufiles/getdownloadurl", 
				signals, 171, null, "");
		
	}
	
	/**
	 * funcid 96 is at or below 100, so it works before a user id is known.
	 */
	public void getHtml(String filename) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("filename", filename);
		postSigned("https://api.example/v3/Ufiles/gethtml", 
				signals, 96, null, "");
		
	}
	
	public void getQrCode() {
		
		Map<String, String> signals = new HashMap<String, String>();
		postSigned("https://api.example/v3/Ufiles/getqcode", 
				signals, 155, null, "");
		
	}
	
	/**
	 * Fixed type, count 0 and random 0 for exercises of one word, funcid 170.
	 */
	public void getWordExercises(String wordId) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("wordid", wordId);
		signals.put("type", "(4,8,17)");
		signals.put("count", "0");
		signals.put("random", "0");
		postSigned("https://api.example/v3/exerdata/wordexercises", 
				signals, 170, null, "");
		
	}
	
	/**
	 * The only caller that passes a file, so postSigned sends a multipart body carrying the file
	 * and fall alongside JsonData; funcid 129.
	 */
	public void audioScore(File file, String fall) {
		
		Map<String, String> signals = new HashMap<String, String>();
		signals.put("format", "Samr");
		postSigned("https://api.example/v3/Ufiles/audioscore", 
				signals, 129, file, fall);
		
	}

}

/*
 * Sends form-encoded POST requests through one shared Volley queue and turns each reply into a
 * ResultEnity for the caller. Connect builds a request from a JSON string of parameters. mListener
 * parses the "body" and "footer" parts of a successful reply, and mErrorListener fills in a
 * failure footer; both hand the result to ListenerBack.onRespone. A separate blocking method,
 * startDown, streams a GET download into a caller's file and reports progress.
 */
package cn.pridalio.youjifu.utilsorview.net;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.pridalio.youjifu.utilsorview.net.netEntity.MultipartRequest;
import cn.pridalio.youjifu.utilsorview.utils.Log;
import cn.pridalio.youjifu.utilsorview.utils.ToastUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HttpNet implements Serializable {
	private static final long serialVersionUID = -2154846054078304970L;
	private String mAction;
	private Context mContext;
	private ListenerBack mBack;
	private boolean stop;
	/**
	 * One ResultEnity is reused for every reply this instance receives, so a reply with no
	 * "footer" key keeps the previous reply's footer.
	 */
	private Gson gson = new Gson();
	private ResultEnity entity = new ResultEnity();
	/**
	 * This queue is static, so all instances share it; it is created on the first Connect from the
	 * application context.
	 */
	private static RequestQueue mQueue;

	public HttpNet() {

	}

	public HttpNet(Context mContext, ListenerBack mBack, String mAction) {
		this.mContext = mContext;
		this.mBack = mBack;
		this.mAction = mAction;
	}

	/**
	 * Returns a fixed placeholder message instead of throwing if Gson cannot serialise the object.
	 */
	public String getJsonString(Object o) {
		String j = "目标异常";
		try {
			j = gson.toJson(o);
		} catch (Exception e) {
		}
		return j;
	}

	/**
	 * mContext must be set, so the constructor that takes three arguments is needed; the
	 * no-argument constructor leaves it null and the first Connect would fail.
	 */
	public void Connect(final String mData) {
		Log.i(mAction, mData );
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(mContext.getApplicationContext());
		}
		StringRequest request = new MyStringRequest(Request.Method.POST, mAction,
				new mListener(), new mErrorListener()) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls this when it builds the body: each top-level JSON key becomes a
				// form field. getString turns nested values into their text form. Invalid JSON is
				// logged and sends no fields.
				Map<String, String> params = new HashMap<String, String>();
				try {
					JSONObject jo = new JSONObject(mData);
					Iterator it = jo.keys();
					while (it.hasNext()) {
						String key = (String) it.next();
						String value = jo.getString(key);
						params.put(key, value);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return params;
			}
		};
		mQueue.add(request);
	}

	/**
	 * The request is only built with the shared listeners; it is not added to the queue here.
	 */
	public MultipartRequest Connects() {
		MultipartRequest request = new MultipartRequest(mAction,
				new mListener(), new mErrorListener());
		return request;
	}

	class mListener implements Response.Listener<String> {
		@Override
		public void onResponse(String response) {
			Log.i(mAction, response);
			if (null == response) {
				return;
			}
			// When setAnsyStatus(true) has been called, successful replies are dropped and the
			// caller is not called back.
			if(stop==true){
			}else{
			// If parsing fails, the callback still runs with whatever the reused entity already
			// holds.
			try {
				JSONObject mJsonObject = new JSONObject(response);
				if (mJsonObject.has("body")) {
					entity.setBody(mJsonObject.getString("body"));
				}
				if (mJsonObject.has("footer")) {
					entity.setFooter(mJsonObject.getString("footer"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mBack.onRespone(entity);
			}
		}
	}
	public void setAnsyStatus(boolean stop){
		this.stop = stop ;
	}

	/**
	 * Unlike success, this path does not check the stop flag.
	 */
	class mErrorListener implements Response.ErrorListener {

		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("public void onErrorResponse(VolleyError error)");
			Log.i("Volley", error.getMessage() != null? (error.getMessage()
					.isEmpty() ? "无返回数据" : error.getMessage()) : "无返回数据" );
			ToastUtil.showToast(mContext, "无返回数据", Toast.LENGTH_SHORT);

			// A fresh footer serialised and parsed back gives respStatus false with the footer's
			// default code and message.
			entity.setFooter(gson.toJson(new footer()));
			mBack.onRespone(entity);
			// Also broadcasts a plain Intent whose action is this literal string, so any receiver
			// listening for it learns of the failure.
			Intent intent = new Intent("Server not responding");
			mContext.sendBroadcast(intent);
		}

	}

	public interface ListenerBack {
		public void onRespone(ResultEnity entity);
	}

	public class MyStringRequest extends StringRequest {
		public MyStringRequest(int method, String url,
				Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(method, url, listener, errorListener);
		}

		/**
		 * Decodes the bytes as UTF-8 whatever charset the headers declare. Caching follows the
		 * response headers.
		 */
		@Override
		protected Response<String> parseNetworkResponse(
				NetworkResponse response) {
			String parsed = null;
			try {
				parsed = new String(response.data, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return Response.success(parsed,
					HttpHeaderParser.parseCacheHeaders(response));
		}

	}

	public interface ListenerDownloadSpeed {
		public void downloadSpeed(int sum, int speed);
	}

	/**
	 * Blocks while it reads, so it must run off the main thread. The footer's respStatus tells the
	 * caller whether the download finished without an exception.
	 */
	public ResultEnity startDown(FileOutputStream writer, String path,
			ListenerDownloadSpeed l) {
		ResultEnity entity = new ResultEnity();
		footer foot = new footer();
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			byte[] cbuf = new byte[stepSize];
			int len = -1;
			InputStream in = conn.getInputStream();
			int sum = 0;
			// A missing length gives 0, so the loop runs until read returns no more bytes.
			// Example: with a length of 70000 and full 30720-byte reads, three reads write 30720,
			// 30720 and 8560 bytes.
			int size = conn.getHeaderFieldInt("Content-Length", 0);
			do {
				len = in.read(cbuf);
				if(len>0){
					
				}else{
					break;
				}
				writer.write(cbuf, 0, len);
				if (l != null) {
					// The second argument is the byte count before the current chunk is added.
					l.downloadSpeed(size, sum);
				}
				sum = sum + len;
			} while (size <= 0 || size > sum);
		} catch (Exception e) {
			foot.respStatus = false;
			entity.setFooter(gson.toJson(foot));
			return entity;
		}
		foot.respStatus = true;
		entity.setFooter(gson.toJson(foot));
		return entity;
	}

	private static int stepSize = 30 * 1024;

}

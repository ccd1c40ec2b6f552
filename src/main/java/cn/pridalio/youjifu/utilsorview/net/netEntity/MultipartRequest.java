package cn.pridalio.youjifu.utilsorview.net.netEntity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 以 multipart/form-data 方式 POST 的请求: getParams() 中的每个键值作为一个表单段,
 * 返回内容按 utf-8 解析成字符串.
 */
public class MultipartRequest extends Request<String> {
	private static final String BOUNDARY = "----MultipartBoundary" + System.currentTimeMillis();
	private final Response.Listener<String> mListener;

	public MultipartRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.mListener = listener;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		StringBuilder sb = new StringBuilder();
		Map<String, String> params = getParams();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				sb.append("--").append(BOUNDARY).append("\r\n");
				sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n");
				sb.append("Content-Type: text/plain; charset=utf-8\r\n\r\n");
				sb.append(entry.getValue()).append("\r\n");
			}
		}
		sb.append("--").append(BOUNDARY).append("--\r\n");
		try {
			return sb.toString().getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed = null;
		try {
			parsed = new String(response.data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}
}

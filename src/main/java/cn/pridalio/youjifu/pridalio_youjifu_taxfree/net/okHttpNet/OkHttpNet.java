/*
 * Posts a string body to one URL on NetClient's shared client and reports the outcome to a Handler
 * as a Message. Callers build it with the URL and handler, set the body with httpNet and the
 * success code with setmRequest, then call startOk. The asynchronous callback parses the reply
 * with JsonConver and sends either that code with a ResultEnity or REQUEST_FAILS. upLoadFile sends
 * a multipart form instead and delivers an UpLoadEntity under the same code, showing a Toast
 * through mContext when it fails.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.pridalio.youjifu.utilsorview.net.ResultEnity;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OKHTTP网络请求模块
 */
public class OkHttpNet {
    public static final int HTTP_LOGIN = 1001;
    /**
     * Message.what for failures from startOk; mRequest must differ from it or the handler cannot
     * tell success from failure.
     */
    public static final int REQUEST_FAILS=100;
    private Context mContext;
    private Handler mHandle;
    private String mUrl;
    /**
     * Body text for startOk, set by httpNet.
     */
    private String mRequst;
    /**
     * Message.what for successful replies; it stays 0 until setmRequest is called.
     */
    private int mRequest;
    public OkHttpClient client;
    /**
     * When true, JsonConver returns null instead of parsing.
     */
    private boolean stop;
    private static int serversLoadTimes;
    private Gson gson = new Gson();
    public OkHttpNet(Context context,String url,Handler background_handle)
    {
        mHandle=background_handle;
        this.mUrl=url;
        this.mContext=context;

    }

    /**
     * 方法说明：获得要请求的参数
     */
    public void httpNet(String str) {
        this.mRequst = str;
        Log.d("OKHTTP", "请求参数:" + str);
    }

    /**
     * 方法说明：设置请求码
     */
    public void setmRequest(int mRequest) {
        this.mRequest = mRequest;
    }

    /**
     *  方法说明：将对象序列化为JSON字符串，失败时返回"目标异常"
     */
    public String getJsonString(Object jsonstr) {
        // Returned unchanged when Gson throws, so callers get this marker text rather than an
        // exception.
        String json = "目标异常";
        try {
            json = gson.toJson(jsonstr);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * 解析JSON数据,拆分footer、body、header存储到结果对象里
     * */
    private ResultEnity JsonConver(String json){
        ResultEnity resultEnity = new ResultEnity();
        Log.i(mUrl, json);
        // A null reply yields null, so the handler then receives the success code with obj null.
        if (null == json) {
            resultEnity = null;
            return null;
        } else {
            if (stop) {
                resultEnity = null;
            } else {

                try {
                    // Text that is not a JSON object throws here, and the outer catch returns the
                    // still-empty entity rather than null.
                    JSONObject result = new JSONObject(json);
                    // 解析footer
                    try {
                        if (result.has("footer")) {
                            String footer = result.getString("footer");
                            resultEnity.setFooter(footer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 请求成功时解析body
                    try {
                        // The body is kept only when the footer reports respStatus true. If no
                        // footer was parsed and this lookup throws, the catch skips the body but
                        // header parsing still runs.
                        if (resultEnity.getmFooter().respStatus) {
                            if (result.has("body")) {
                                resultEnity.setBody(result.getString("body"));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 解析header
                    try {
                        if (result.has("header")) {
                            resultEnity.setHeader(result.getString("header"));
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return resultEnity;
    }

    /**
     * 启动OKTHTTP
     * */
    public void startOk() {
        // 清空断线标记
        serversLoadTimes = 0;

        client = NetClient.getInstance().getOkHttpClient();

        // A null media type means the body sets no Content-Type; the text is the one set by
        // httpNet.
        RequestBody body = RequestBody.create(null, mRequst);
        // The request is always a POST and is tagged with this instance so the call can be matched
        // back through Request.tag.
        Request request = new Request.Builder()
                .url(mUrl)
                .tag(this)
                .post(body)
                .build();
        Call call =  client.newCall(request);
        // enqueue returns at once and the callback runs on an OkHttp worker thread, which is why
        // results reach the UI only as Messages to mHandle.
        call.enqueue(callback);
    }

    private Callback callback = new Callback() {

        @Override
        public void onResponse(Call arg0, Response response) throws IOException {
            // 接收到消息 处理消息
            Message message = new Message();
            Log.d("OKHTTP", "接受数据:" + response.body().toString());
            // Only exactly 200 counts as success; any other status, other 2xx codes included,
            // sends REQUEST_FAILS with obj null.
            if (!(response.code() == 200)) {
                message.what = REQUEST_FAILS;
                mHandle.sendMessage(message);
            } else {
                try {
                    // string() reads and closes the body, so it can be read only once; obj may be
                    // null when JsonConver returns null.
                    ResultEnity resultEnity = JsonConver(response.body()
                            .string());
                    message.what = mRequest;
                    message.obj = resultEnity;
                    mHandle.sendMessage(message);
                } catch (IOException e) {

                    e.printStackTrace();
                    message.what = REQUEST_FAILS;
                    mHandle.sendMessage(message);
                }

            }

        }

        @Override
        public void onFailure(Call arg0, IOException arg1) {
            Message message = new Message();
            message.what = REQUEST_FAILS;

            // This compares exact class names, so subclasses of these exceptions fall through, and
            // every other failure sends REQUEST_FAILS with obj null.
            String err = arg1.getClass().getName();
            if (err.equals("java.net.SocketTimeoutException")){
                message.obj = "连接超时";
            }else if (err.equals("java.net.UnknownHostException")){
                message.obj = "网络异常";
            }

            mHandle.sendMessage(message);
        }

    };


        /**
         * Sends each map entry as a multipart form field to mUrl and reports a parsed UpLoadEntity
         * to mHandle under mRequest; it ignores mRequst and startOk's callback.
         */
        public void upLoadFile(HashMap<String ,Object> paramsMap){
            try {
                String str_url = mUrl;
                client = NetClient.getInstance().getOkHttpClient();
                MultipartBody.Builder builder = new MultipartBody.Builder();
            /*设置类型*/
                builder.setType(MultipartBody.FORM);
            /*追加参数*/
                for (String key : paramsMap.keySet()) {
                    Object object = paramsMap.get(key);
                    // Values that are not Files go as text fields through toString; a null value
                    // throws here and the outer catch only logs it, so nothing is sent.
                    if (!(object instanceof File)) {
                        builder.addFormDataPart(key, object.toString());
                    } else {
                        File file = (File) object;
                        // File parts carry the file's name and no media type.
                        builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                    }
                }
            /*生成表单对象*/
                builder.toString();
                // The call below uses a client derived with newBuilder, which shares the
                // singleton's connection pool and interceptors but lowers the write timeout from
                // 100 to 50 seconds.
                MultipartBody multipartBody = builder.build();
            /*创建一个请求对象*/
                Request request = new Request.Builder()
                        .url(str_url)
                        .post(multipartBody)
                        .build();
                    /*创建一个Call对象,参数就是Request请求对象*/
                Call call = client.newBuilder().writeTimeout(50, TimeUnit.SECONDS).build().newCall(request);
                    /*请求加入调度,重写回调方法*/
                call.enqueue(new Callback() {
                    // A failure only shows a Toast; no Message reaches mHandle, so a waiting
                    // caller is never notified.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //请求失败的时候调用
                        Log.e("错误:", e.toString());
                        // 回调运行在工作线程，Toast需在主线程显示
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext,"网络异常", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // isSuccessful accepts any 2xx status, unlike the exact 200 check in
                        // startOk.
                        if (response.isSuccessful()){
                            UpLoadEntity uploadentry = new UpLoadEntity();
                            String msg = response.body().string();
                            Log.e("OKHTTP:", "response ----->" + msg);
                            JSONObject jo;
                            try {
                                jo = new JSONObject(msg);
                                // getBoolean and getString throw when a key is missing or
                                // mistyped, and the catch then skips sending the Message entirely.
                                uploadentry.setSuccess(jo.getBoolean("success"));
                                uploadentry.setMessage(jo.getString("message"));
                                uploadentry.setFileList(jo.getString("fileList"));


                                Message message = new Message();
                                message.what = mRequest;
                                message.obj=uploadentry;
                                mHandle.sendMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }else {
                            // A non-2xx status also shows only a Toast and sends no Message.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext,"服务器异常", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }catch (Exception ex){
                // This catches errors while building the form or request, such as a malformed URL,
                // which are logged and never reported to mHandle.
                Log.e("OKHTTP",ex.toString());
            }
        }

}

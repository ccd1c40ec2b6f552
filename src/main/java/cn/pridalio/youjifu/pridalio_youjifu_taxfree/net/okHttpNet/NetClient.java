/*
 * Lazily creates one shared OkHttpClient with fixed timeouts and a logging interceptor, which
 * getInstance().getOkHttpClient() hands out to OkHttpNet for its calls.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 此类为单例类，持有配置好超时时间和日志拦截器的OkHttpClient
 */

public class NetClient {
    private static NetClient sInstance;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    /**
     * Synchronized so that concurrent first calls cannot create two instances and two clients.
     */
    public static synchronized NetClient getInstance(){
        if (sInstance == null){
            sInstance = new NetClient();
        }
        return sInstance;
    }

    private NetClient(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // Level NONE logs nothing, so the interceptor is in place but silent until this level is
        // raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Timeouts are read 60 s, write 100 s and connect 3000 s.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)//读取超时
                .writeTimeout(100,TimeUnit.SECONDS)//写入超时
                .connectTimeout(3000,TimeUnit.SECONDS)//连接超时
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}

/*
 * Adds eight request headers, copied from the fields of a newly built NetBaseEntity, to every
 * request that passes through this interceptor, then sends the changed request on down the chain.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.okHttpNet;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.NetBaseEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加公共请求头
 */

public class BombInterceptor  implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {

        //新请求
        Request request = chain.request();
        // Requests are immutable, so headers go onto a copy from newBuilder; addHeader appends, so
        // a name the request already carries is sent twice.
        Request.Builder builder = request.newBuilder();
        //构造baseBody
        NetBaseEntity netBaseEntity = new NetBaseEntity();
        builder.addHeader("channelNo",netBaseEntity.channelNo);
        builder.addHeader("clientVersion",netBaseEntity.clientVersion);
        builder.addHeader("deviceId",netBaseEntity.deviceId);
        builder.addHeader("deviceSysVersion",netBaseEntity.deviceSysVersion);
        builder.addHeader("longitude",netBaseEntity.longitude);
        builder.addHeader("latitude",netBaseEntity.latitude);
        builder.addHeader("releaseChannel",netBaseEntity.releaseChannel);
        builder.addHeader("tokenId",netBaseEntity.tokenId);

        // The rebuilt request is what proceeds, not the original from chain.request().
        return chain.proceed(builder.build());
    }
}

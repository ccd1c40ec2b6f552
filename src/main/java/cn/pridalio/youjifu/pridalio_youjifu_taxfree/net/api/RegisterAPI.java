/*
 * Retrofit call to the member endpoint chosen by name. The TreeMap entries become query
 * parameters, sent in sorted key order.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.api;

import cn.pridalio.youjifu.utilsorview.net.footer;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RegisterAPI {

	@POST("/api/member/{name}")
	Call<footer> getString(@Path("name") String name, @QueryMap TreeMap<String, String> map);
}

package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface API {

	/**
	 * The Object body lets one interface post any request to the endpoint chosen by name.
	 */
	@POST("pridalio-taxrebate-api-taxacc/api/member/{name}")
	Call<String> getString(@Path("name") String name, @Body Object head);
}

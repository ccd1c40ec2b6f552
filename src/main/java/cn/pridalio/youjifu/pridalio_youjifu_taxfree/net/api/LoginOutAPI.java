/*
 * Retrofit contract that posts a userId query parameter to rl_exit_login, a path resolved relative
 * to the base URL.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.api;

import cn.pridalio.youjifu.utilsorview.net.ResultEnity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginOutAPI {


	@POST("rl_exit_login")
	Call<ResultEnity> loginout(@Query("userId") String userId); 
}

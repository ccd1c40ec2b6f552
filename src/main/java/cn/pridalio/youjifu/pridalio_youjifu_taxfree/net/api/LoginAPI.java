/*
 * Retrofit contract that posts login credentials to login.htm and parses the reply as a list of
 * ResultEnity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.api;

import cn.pridalio.youjifu.utilsorview.net.ResultEnity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginAPI {


	/**
	 * The phone argument fills the email query parameter.
	 */
	@POST("pridalio-taxrebate-api-taxacc/api/member/login.htm")
	Call<ArrayList<ResultEnity>> getUserInfo(@Query("email") String phone, @Query("password") String pwd); 
}

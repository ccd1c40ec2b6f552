/*
 * Retrofit call that posts an email address and a business type as query parameters to
 * sendEmail.htm, a path resolved from the host root.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.net.api;

import cn.pridalio.youjifu.utilsorview.net.footer;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SendEmailAPI {

	@POST("/api/member/sendEmail.htm")
	Call<footer> sendemail(@Query("email") String email,@Query("businessType") String businessType); 
}

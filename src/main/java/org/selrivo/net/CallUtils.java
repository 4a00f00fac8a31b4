/*
 * Retrofit service interfaces for the API server; each getCall returns an unstarted call with a
 * raw body, the kind of call that RetrofitUtils.Request takes.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API server's requests, on NetConfiguration.server_api_url.
 */
public class CallUtils {

	/** The platform's about-us entries: result, msg and aboutUsList. */
	public interface getAboutUs {
		@GET("getAboutUs")
		Call<ResponseBody> getCall(@Query("platformId") String platformId);
	}
}

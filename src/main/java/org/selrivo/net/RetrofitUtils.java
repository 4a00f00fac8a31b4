/*
 * Builds API services on one shared Retrofit and runs their calls asynchronously, turning every
 * outcome into a Message for the caller's Handler. createApi makes the service and Request
 * enqueues its call. On a response or a failure, sendResult packs type, state and content into a
 * Bundle. The handler gets one message per call, and content is null unless the reply succeeded
 * and its body could be read.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {
	/** One client for every request, so that its connections and threads are shared. */
	private static final Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(NetConfiguration.server_api_url)
			.client(new OkHttpClient.Builder()
					.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
					.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
					.build())
			.build();

	public static <T> T createApi(Context context, Class<T> service) {
		return retrofit.create(service);
	}

	/**
	 * Runs the call and hands the outcome to handler as a Message whose data holds "type" (the
	 * given type), "state" (NET_RESULT_OK, or NET_RESULT_ERROR_SERVER when the call failed) and
	 * "content" (the reply's body as text).
	 */
	public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// The state starts as an error and becomes OK only after the body has been read,
				// so a non-2xx reply and a failed read both report NET_RESULT_ERROR_SERVER with
				// null content.
				int state = NetConfiguration.NET_RESULT_ERROR_SERVER;
				String content = null;
				try {
					if (response.isSuccessful()) {
						content = response.body().string();
						state = NetConfiguration.NET_RESULT_OK;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				sendResult(handler, type, state, content);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				sendResult(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
			}
		});
	}

	static void sendResult(Handler handler, int type, int state, String content) {
		Bundle data = new Bundle();
		data.putInt("type", type);
		data.putInt("state", state);
		data.putString("content", content);
		// obtainMessage ties the message to this handler, so sendMessage delivers it on the
		// handler's thread whatever thread Retrofit called back on.
		Message msg = handler.obtainMessage();
		msg.setData(data);
		handler.sendMessage(msg);
	}
}

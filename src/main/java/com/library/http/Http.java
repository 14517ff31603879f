/*
 * Holds the app's single Retrofit client and the shared connection settings in static fields.
 * initHttp must run before http or baseUrl is used. It picks the server address, derives baseUrl
 * and hostH5, builds an OkHttp client that adds the current sessionId header, and stores the
 * result in http, whose createApi then hands out service implementations.
 */
package com.library.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.library.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {

	/** Release builds open the published WeChat mini program, others its preview. */
	public static boolean Release = false;
	public static Http http;
	/** Sent as the "sessionId" header with every request when set. */
	public static String sessionId;
	/** Server address without a trailing slash. */
	public static String baseUrl;
	public static String hostH5;

	private final Retrofit mRetrofit;

	private Http(Retrofit retrofit) {
		mRetrofit = retrofit;
	}

	/** The server comes from the system property "wyshop.server", else from library_server_url. */
	public static void initHttp(Context context) {
		String url = System.getProperty("wyshop.server");
		if (TextUtils.isEmpty(url)) {
			url = context.getString(R.string.library_server_url);
		}
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		baseUrl = url;
		hostH5 = baseUrl + "/h5";
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {
					@Override
					public okhttp3.Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						// Read on each request, so a sessionId set or cleared after initHttp
						// applies to later calls.
						if (!TextUtils.isEmpty(sessionId)) {
							request = request.newBuilder().header("sessionId", sessionId).build();
						}
						return chain.proceed(request);
					}
				})
				.build();
		// Retrofit needs a base URL that ends in a slash, so one is added back here.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl + "/")
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build();
		http = new Http(retrofit);
	}

	public <T> T createApi(Class<T> cls) {
		return mRetrofit.create(cls);
	}
}

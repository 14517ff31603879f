package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the reply envelope: code 200 goes to success(data), any other code to fail(code,
 * message); a failed request or an unreadable reply to fail(-1, ...).
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {

	private static final int CODE_SUCCESS = 200;
	private static final int CODE_NETWORK = -1;
	private static final String MSG_NETWORK = "网络异常，请稍后重试";

	public abstract void success(T data);

	public abstract void fail(int code, String msg);

	@Override
	public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
		JsonResult<T> body = response.body();
		if (!response.isSuccessful() || body == null) {
			fail(CODE_NETWORK, MSG_NETWORK);
		} else if (body.code == CODE_SUCCESS) {
			success(body.data);
		} else {
			fail(body.code, body.message == null ? "" : body.message);
		}
	}

	@Override
	public void onFailure(Call<JsonResult<T>> call, Throwable t) {
		fail(CODE_NETWORK, MSG_NETWORK);
	}
}

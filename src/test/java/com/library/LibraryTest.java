/*
 * Checks two library rules against the test server. The first test feeds a CallBack a success
 * reply, a refused reply, an HTTP 500 and a network error. Of these four, only the code-200 reply
 * reaches success, while the HTTP error and the IOException both reach fail with -1 and the same
 * message. The second test logs in, wipes the server's sessions and opens a screen that needs a
 * session. It expects the app to start the login screen and to drop the stored session id, both in
 * memory and in Hawk.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.server.ShopServer;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.user.FootprintActivity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/** The library's rules that every job rests on: the reply envelope and the lapsed session. */
public class LibraryTest extends ShopTestBase {

    @Test
    public void callBackSplitsSuccessRefusalAndNetworkFailure() {
        StringBuilder seen = new StringBuilder();
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void success(String data) {
                seen.append("ok:").append(data).append(' ');
            }

            @Override
            public void fail(int code, String msg) {
                seen.append(code).append(':').append(msg).append(' ');
            }
        };
        // The Call argument is null, so CallBack must decide from the Response alone.
        callBack.onResponse(null, Response.success(result(200, "success", "x")));
        callBack.onResponse(null, Response.success(result(40006, "未绑定", null)));
        callBack.onResponse(null, Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "")));
        callBack.onFailure(null, new IOException("refused"));
        assertEquals("ok:x 40006:未绑定 -1:网络异常，请稍后重试 -1:网络异常，请稍后重试 ", seen.toString());
    }

    @Test
    public void aLapsedSessionSendsTheUserToLogin() {
        login("13800000000");
        ShopServer.get().reset(); // the server forgets every session, as after a restart
        FootprintActivity footprints = launch(FootprintActivity.class);
        assertTrue(next(footprints) instanceof LoginActivity);
        assertNull(Http.sessionId);
        assertFalse(Hawk.contains("sessionId"));
    }

    /**
     * Builds a reply envelope by hand, so each code can be tried without the server.
     */
    private static <T> JsonResult<T> result(int code, String message, T data) {
        JsonResult<T> r = new JsonResult<>();
        r.code = code;
        r.message = message;
        r.data = data;
        return r;
    }
}

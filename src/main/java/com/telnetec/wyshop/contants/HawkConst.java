/*
 * String constants that serve as key names, shared so callers use one spelling; as interface
 * fields they are implicitly public, static and final.
 */
package com.telnetec.wyshop.contants;

public interface HawkConst {

    String SESSION_ID = "sessionId";
    String HISTORY_ACCOUNT = "history_account";
    String LOGIN_ACCOUNT = "login_account";
    String USER_NICK_NAME = "nick_name";
    String CURRENT_STORE_ID = "current_store_id";
    String SERVER_PHONE = "server_phone";
    String SEARCH_HISTORY = "search_history";
    /**
     * The key text is "useravatar" with no underscore, unlike most keys here, so refer to the
     * constant rather than retyping the value.
     */
    String USER_AVATAR = "useravatar";
    String FIRST_ENTER = "first_enter";
    String INVOICE = "INVOICE";
    String distCode = "distCode";
    String taxRay = "taxRay";
    String messageCount = "messageCount";
}

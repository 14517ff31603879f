// Stand-in for the Hyphenate (Easemob) customer-service SDK (not served by any registry): result callback of account calls.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

/*
 * Shows a web page or a raw HTML string and turns some links in it into native screens. It can be
 * opened by startActivity with a bundle, or by an intent with a data URI; for a URI with type 1 it
 * builds a group detail page and opens a share dialog. The WebViewClient intercepts each
 * navigation and decides whether to share, open a native screen, load in place, close the screen
 * or hand the link to the system. A page's file input goes through onShowFileChooser, a picture
 * source dialog, a permission request, a camera or album screen and onActivityResult. Every path
 * that ends, including cancel and denial, answers the stored callback once and clears it.
 */
package com.telnetec.wyshop.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dialog.SelectDialog;
import com.telnetec.wyshop.dialog.ShareDialog;
import com.telnetec.wyshop.ui.activity.GroupListActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.utils.HXKFChatUtil;

import java.io.File;
import java.util.List;

public class WebViewActivity extends BaseActivity {
    /**
     * onGetBundle reads these keys back; hideTitle makes isUseBaseTitleBar return false.
     */
    public static void startActivity(BaseActivity context, String title, String url, String content, boolean hideTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putBoolean("hide_title", hideTitle);
        context.startActivity(bundle, WebViewActivity.class);
    }

    private String mTitle;
    private String mUrl;
    private String mContent;
    private boolean mHideTitle;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // When a data URI is present the bundle is ignored, so mTitle and mContent stay null
        // unless the URI has type 1.
        Uri uri = getIntent().getData();

        if (uri == null) {
            mTitle = bundle.getString("title");
            mUrl = bundle.getString("url");
            mContent = bundle.getString("content");
            mHideTitle = bundle.getBoolean("hide_title");
        } else {
            // Example: ?type=1&id=42&goodsName=Tea&goodsImage=... gives mUrl = hostH5 +
            // "/group-detail.html?id=42&from=share" and title "Tea". id, goodsName and goodsImage
            // must all be present, because get(0) on an empty list throws.
            Integer type = StringUtil.toInt(uri.getQueryParameter("type"));
            if (type != null && type == 1) {
                mUrl = Http.hostH5 + "/group-detail.html?id=" + uri.getQueryParameters("id").get(0) + "&from=share";
                mTitle = uri.getQueryParameters("goodsName").get(0);
                ShareDialog shareDialog = new ShareDialog(mContext);
                String label = Hawk.get("nick_name");
                // The shared link is the same page without from=share, and the share label is
                // filled in with the stored nick name.
                shareDialog.setShareData(String.format(getString(R.string.share_label), label),
                        uri.getQueryParameters("goodsName").get(0),
                        Http.hostH5 + "/group-detail.html?id=" + uri.getQueryParameters("id").get(0),
                        uri.getQueryParameters("goodsImage").get(0));
                shareDialog.show();
            }
        }
    }

    private WebView mWebView;

    @Override
    protected boolean isUseBaseTitleBar() {
        // A launch from a URI leaves mHideTitle false, so the title bar is shown.
        return !mHideTitle;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Branches are tested in order, so the host-specific pages must match before the
                // general http(s) fallback at the end.
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("weiyigroup://")) {
                    // Shares like the type-1 launch in onGetBundle, with the same required
                    // parameters, and the page does not navigate.
                    if (url.startsWith("weiyigroup://agccg.com/group-share")) {
                        Uri uri = Uri.parse(url);
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        String label = Hawk.get("nick_name");

                        shareDialog.setShareData(String.format(getString(R.string.share_label), label),
                                uri.getQueryParameters("goodsName").get(0),
                                Http.hostH5 + "/group-detail.html?id=" + uri.getQueryParameters("id").get(0),
                                uri.getQueryParameters("goodsImage").get(0));
                        shareDialog.show();
                        return true;
                    } else if (url.startsWith(Http.hostH5 + "/group-list.html")) {
                        Uri uri = Uri.parse(url);
                        Intent stIntent = new Intent(mContext, GroupListActivity.class);
                        Bundle b = new Bundle();
                        // The group list link must carry activityId, or get(0) throws.
                        b.putString("activityId", uri.getQueryParameters("activityId").get(0));
                        stIntent.putExtras(b);
                        mContext.startActivity(stIntent);
                        return true;
                    } else if (url.startsWith(Http.hostH5 + "/goodsDetail.html")) {
                        Uri uri = Uri.parse(url);
                        // The goods detail link needs both id and activityId; the last argument is
                        // passed as null.
                        GoodsDetailsActivity.open(mContext, uri.getQueryParameters("id").get(0), uri.getQueryParameters("activityId").get(0), null);
                        return true;
                    }
                    else if (url.startsWith(Http.hostH5 + "/contact.html")) {

                        HXKFChatUtil.startSession(mContext);
                        return true;
                    } else if (url.startsWith("weiyigroup")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Other http(s) URLs load in this WebView; returning true is correct
                        // because the load was started by hand.
                        view.loadUrl(url);
                    }
                    return true;
                } else if (url.equals("tel:back")) {
                    finish();
                    return true;
                } else {
                    try {
                        // Any other scheme, such as tel: or mailto:, goes to a system app; it is
                        // reported as handled even when no app takes it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();

                        return true;
                    }
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                // Images stay blocked while a page loads and are unblocked in onPageFinished. The
                // isFinishing guard keeps the loading view off a closing screen.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept until a result, a cancel or a permission denial answers it; each of those
                // paths calls onReceiveValue once and sets the field to null.
                uploadMessageAboveL = filePathCallback;
                // The dialog is built once and reused. Its callbacks read uploadMessageAboveL when
                // clicked, so they always answer the newest chooser request.
                if (mSelectPictureDialog == null) {
                    mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
                    mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {

                        @Override
                        public void onClickTop() {
                            // These request codes are matched again in requestPermissionSuccess
                            // and requestPermissionFailed.
                            requestPermissions(10004, "相机权限", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onClickBottom() {
                            requestPermissions(10005, "相册权限", Manifest.permission.READ_EXTERNAL_STORAGE);

                        }

                        @Override
                        public void onCancel() {
                            if (uploadMessageAboveL != null) {
                                // An empty array tells the page that no file was chosen.
                                uploadMessageAboveL.onReceiveValue(new Uri[]{});
                                uploadMessageAboveL = null;
                            }
                        }

                    });
                }
                mSelectPictureDialog.show();
                return true;
            }
        });

        // A null or empty URL means mContent is shown as HTML with about:blank as its base.
        if (mUrl == null || "".equals(mUrl)) {
            mWebView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
        } else {
            mWebView.loadUrl(mUrl);
        }

    }

    private SelectDialog mSelectPictureDialog;
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out of the camera, answers with an empty
        // array.
        if (resultCode != Activity.RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{});
                uploadMessageAboveL = null;
            }
            return;
        }
        if (requestCode == REQUEST_CODE_PICTURE) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            // Only the first path reaches the page, because the callback is null after it. With
            // three pictures picked, the page gets only the first.
            for (String path : paths) {
                Uri uri = Uri.fromFile(new File(path));
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                    uploadMessageAboveL = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera screen returns the saved file path in the "result" extra.
            String path = data.getStringExtra("result");
            Uri uri = Uri.fromFile(new File(path));
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            }
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        switch (requestCode) {
            case 10004:
                PictureSelectorUtil.openCamera(mContext, REQUEST_CODE_CAMERA);
                break;
            case 10005:
                PictureSelectorUtil.openAluamOne(mContext, REQUEST_CODE_PICTURE);
                break;
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        switch (requestCode) {
            case 10004:
                showToast("获取相机权限失败");
                break;
            case 10005:
                showToast("获取相册权限失败");
                break;
        }
        // Denial also answers the callback, so the page's file input can open again.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{});
            uploadMessageAboveL = null;
        }
    }

    ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history before it leaves the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy runs.
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();

        super.onDestroy();
    }
}

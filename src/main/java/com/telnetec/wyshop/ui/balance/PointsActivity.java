/*
 * Shows the user's points balance and a server page in a WebView. The balance comes from the Hawk
 * store under "points" and is 0 when nothing is stored. The right title button opens
 * PointsBillActivity with no extras.
 */
package com.telnetec.wyshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;

public class PointsActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.web_view)
    WebView mWebView;
    private String point;

    @Override
    protected int getViewId() {
        return R.layout.activity_point;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.point));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.point_list);
        Integer mIntegral = Hawk.get("points", 0);
        // Appending "" makes a string. Passing the Integer straight to setText would pick the int
        // overload, which treats the number as a resource id.
        mTvBalance.setText(mIntegral+"");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(null, PointsBillActivity.class);
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE fetches the page from the network each time the screen opens.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The address is the shared Http.baseUrl followed by a fixed path.
        mWebView.loadUrl(Http.baseUrl +"/views/forward/6582512374945685507.html");
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy so its resources are released while the
        // activity is torn down.
        mWebView.destroy();
        super.onDestroy();
    }

}

/*
 * Looks up the balance text and the web view in PointsActivity's layout and assigns them to its
 * fields. There are no click handlers, and unbind only clears the two fields.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class PointsActivity_ViewBinding implements Unbinder {
  private PointsActivity target;

  @UiThread
  public PointsActivity_ViewBinding(PointsActivity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsActivity_ViewBinding(PointsActivity target, View source) {
    this.target = target;

    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsActivity target = this.target;
    // unbind can run only once. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mWebView = null;
  }
}

/*
 * Wires NormalActivity's views by id: the cache-size TextView goes into the activity's
 * mTvCacheSize field, and clicks on the clear-cache row reach onViewClicked through a debouncing
 * listener. unbind undoes both and works once only, because target is null after the first call,
 * so a second call throws.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  private View llClearCacheView;

  @UiThread
  public NormalActivity_ViewBinding(NormalActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheSize = null;

    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
  }
}

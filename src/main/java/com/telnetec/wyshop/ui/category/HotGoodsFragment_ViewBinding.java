/*
 * Binds HotGoodsFragment's back button and title views from a root view by id and type, and sets
 * them to null in unbind; a second unbind throws IllegalStateException.
 */
package com.telnetec.wyshop.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class HotGoodsFragment_ViewBinding implements Unbinder {
  private HotGoodsFragment target;

  @UiThread
  public HotGoodsFragment_ViewBinding(HotGoodsFragment target, View source) {
    this.target = target;

    // Both ids must exist in the fragment's layout, or the lookup fails with the quoted field
    // name.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call reaches the throw above.
    this.target = null;

    target.btnBack = null;
    target.titleView = null;
  }
}

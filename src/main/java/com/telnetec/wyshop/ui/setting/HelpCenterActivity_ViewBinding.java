/*
 * Binds HelpCenterActivity's single ListView to the layout and clears it again on unbind. There
 * are no click bindings, because the activity sets its item listener itself. A missing lv_help id
 * makes the constructor throw, and a second unbind throws too.
 */
package com.telnetec.wyshop.ui.setting;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.mLvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'mLvHelp'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvHelp = null;
  }
}

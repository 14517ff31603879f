/*
 * Attaches the four views of one address row to a ManagementAddressAdapter.ViewHolder by id and
 * detaches them later. Each lookup in the constructor requires the view to be present and of the
 * field's type. unbind forgets the holder, nulls every field, and is valid once only.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ManagementAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagementAddressAdapter.ViewHolder target;

  @UiThread
  public ManagementAddressAdapter$ViewHolder_ViewBinding(ManagementAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAddressAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDefault = null;
    target.mTvAddress = null;
    target.mBtnEdit = null;
  }
}

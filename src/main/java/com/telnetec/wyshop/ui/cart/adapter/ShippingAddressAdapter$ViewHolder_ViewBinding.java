/*
 * Binds the four views of a ShippingAddressAdapter row holder by id: name, default marker, address
 * and edit button. Each lookup throws with the field name if its id is missing. `unbind` nulls
 * them and throws IllegalStateException on a second call.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingAddressAdapter.ViewHolder target;

  @UiThread
  public ShippingAddressAdapter$ViewHolder_ViewBinding(ShippingAddressAdapter.ViewHolder target,
      View source) {
    // Held so `unbind` can clear the holder's fields; nulling it marks the binding as released.
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDefault = null;
    target.mTvAddress = null;
    target.mBtnEdit = null;
  }
}

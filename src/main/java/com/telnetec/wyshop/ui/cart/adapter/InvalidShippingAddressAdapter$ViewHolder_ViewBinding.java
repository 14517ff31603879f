/*
 * Binds the two TextViews of an InvalidShippingAddressAdapter row holder by id, and `unbind`
 * clears them again. If either id is absent from the row, the lookup throws with the field name in
 * its message. Calling `unbind` a second time throws IllegalStateException.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class InvalidShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvalidShippingAddressAdapter.ViewHolder target;

  @UiThread
  public InvalidShippingAddressAdapter$ViewHolder_ViewBinding(
      InvalidShippingAddressAdapter.ViewHolder target, View source) {
    // Held only so `unbind` can null the holder's fields; nulling it marks the binding as
    // released.
    this.target = target;

    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidShippingAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReceiptNameAndPhone = null;
    target.mTvShippingAddress = null;
  }
}

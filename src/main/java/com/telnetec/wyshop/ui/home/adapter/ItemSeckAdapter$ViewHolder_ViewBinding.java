/*
 * Looks up the four views of an ItemSeckAdapter.ViewHolder by resource id under the item's root
 * and stores them, cast to their widget types, in the holder. unbind clears them and throws on a
 * second call.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ItemSeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSeckAdapter.ViewHolder target;

  @UiThread
  public ItemSeckAdapter$ViewHolder_ViewBinding(ItemSeckAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture3 = Utils.findRequiredViewAsType(source, R.id.iv_picture3, "field 'ivPicture3'", ImageView.class);
    target.tvStorePrice3 = Utils.findRequiredViewAsType(source, R.id.tv_store_price3, "field 'tvStorePrice3'", TextView.class);
    target.tvMarketPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_market_price3, "field 'tvMarketPrice3'", TextView.class);
    // The item3 container goes into a field named itemView that the holder declares itself. The
    // holder attaches its tap listener and position tag to this view.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item3, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSeckAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call stops here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture3 = null;
    target.tvStorePrice3 = null;
    target.tvMarketPrice3 = null;
    target.itemView = null;
  }
}

/*
 * Connects the six views of one saved-goods row to a CollectionAdapter.ViewHolder and releases
 * them again. The constructor finds each view by id under the row's root and casts it to the
 * field's type, so a layout lacking one of these ids, or holding a view of another type, fails
 * when the holder is made. unbind forgets the holder first and then nulls each field.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlCancelCollection = Utils.findRequiredViewAsType(source, R.id.rl_cancelCollection, "field 'rlCancelCollection'", RelativeLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.llCollectionItem = Utils.findRequiredViewAsType(source, R.id.ll_collectionItem, "field 'llCollectionItem'", LinearLayout.class);
    target.tvGoogsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoogsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws here, since the first call set target to null and already
    // cleared every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancelCollection = null;
    target.cbSelect = null;
    target.llCollectionItem = null;
    target.tvGoogsName = null;
    target.tvPrice = null;
    target.ivPicture = null;
  }
}

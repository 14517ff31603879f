/*
 * Connects SKUDialog's @BindView fields to views found under a root view, and forwards clicks on
 * the close, blue and yellow views to SKUDialog.onClick. The constructor must run after the
 * dialog's content view is set. unbind reverses the work by nulling every field and detaching each
 * listener, and it may be called only once.
 */
package com.telnetec.wyshop.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;
import com.telnetec.wyshop.widget.QuantityView;

public class SKUDialog_ViewBinding implements Unbinder {
  private SKUDialog target;

  private View ivCloseView;
  private View btnBlueView;
  private View btnYellowView;

  @UiThread
  public SKUDialog_ViewBinding(SKUDialog target) {
    // Uses the dialog window's decor view as the search root, because it holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKUDialog_ViewBinding(final SKUDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all ten ids.
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The raw view is kept so unbind can detach its listener.
    ivCloseView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView.class);
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'btnBlue' and method 'onClick'");
    target.btnBlue = Utils.castView(view, R.id.btn_blue, "field 'btnBlue'", Button.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yellow, "field 'btnYellow' and method 'onClick'");
    target.btnYellow = Utils.castView(view, R.id.btn_yellow, "field 'btnYellow'", Button.class);
    btnYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKUDialog target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPirce = null;
    target.tvPriceOld = null;
    target.ivClose = null;
    target.tvSku = null;
    target.tvStock = null;
    target.listView = null;
    target.quantityView = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.ivPicture = null;

    // Detaching the listeners drops their references to the dialog held by the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
    btnYellowView.setOnClickListener(null);
    btnYellowView = null;
  }
}

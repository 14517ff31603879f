/*
 * Connects MainActivity's four tab radio buttons to its fields and click handler, working from a
 * root view. For each ID it looks up the view, casts it into the matching field, keeps a reference
 * and installs a debouncing listener that forwards to onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.telnetec.wyshop.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four references exist only so that unbind can detach the listeners.
   */
  private View homeButtonView;
  private View categoryButtonView;
  private View cartButtonView;
  private View mineButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so all four IDs must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is absent from source, and its error message names the
    // field and method given here.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onViewClicked'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    homeButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category, "field 'mRbCategory' and method 'onViewClicked'");
    target.mRbCategory = Utils.castView(view, R.id.rb_category, "field 'mRbCategory'", RadioButton.class);
    categoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart, "field 'mRbCart' and method 'onViewClicked'");
    target.mRbCart = Utils.castView(view, R.id.rb_cart, "field 'mRbCart'", RadioButton.class);
    cartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mRbMine' and method 'onViewClicked'");
    target.mRbMine = Utils.castView(view, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    mineButtonView = view;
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
    MainActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbHome = null;
    target.mRbCategory = null;
    target.mRbCart = null;
    target.mRbMine = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    categoryButtonView.setOnClickListener(null);
    categoryButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
    mineButtonView.setOnClickListener(null);
    mineButtonView = null;
  }
}

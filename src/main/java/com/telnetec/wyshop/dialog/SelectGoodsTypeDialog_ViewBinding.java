/*
 * Binds a SelectGoodsTypeDialog to its layout. It fills the title, radio group, three count
 * labels, three rows and two buttons into the dialog's fields. Clicks on the three rows and the
 * settle button go to onViewClicked(View), while the cart button gets only its field. unbind()
 * clears all ten fields and the four listeners it set, and throws if called twice.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class SelectGoodsTypeDialog_ViewBinding implements Unbinder {
  private SelectGoodsTypeDialog target;

  private View view2131296859;

  private View view2131296860;

  private View view2131296861;

  private View view2131296435;

  @UiThread
  public SelectGoodsTypeDialog_ViewBinding(SelectGoodsTypeDialog target) {
    // Looks under the window's decor view, so the dialog's content view must already be set; the
    // dialog's own constructor sets it first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsTypeDialog_ViewBinding(final SelectGoodsTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout change
    // that drops or retypes any of these ids fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", RadioGroup.class);
    target.mvType4 = Utils.findRequiredViewAsType(source, R.id.mv_type4, "field 'mvType4'", TextView.class);
    // Each row's view is used twice, for the lvType field and for the click route, so it is found
    // once and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.lv_type4, "field 'lvType4' and method 'onViewClicked'");
    target.lvType4 = Utils.castView(view, R.id.lv_type4, "field 'lvType4'", LinearLayout.class);
    view2131296859 = view;
    // Each row listener passes its row view on, so onViewClicked can check the matching radio
    // button from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mvType5 = Utils.findRequiredViewAsType(source, R.id.mv_type5, "field 'mvType5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_type5, "field 'lvType5' and method 'onViewClicked'");
    target.lvType5 = Utils.castView(view, R.id.lv_type5, "field 'lvType5'", LinearLayout.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mvType6 = Utils.findRequiredViewAsType(source, R.id.mv_type6, "field 'mvType6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_type6, "field 'lvType6' and method 'onViewClicked'");
    target.lvType6 = Utils.castView(view, R.id.lv_type6, "field 'lvType6'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnCart gets only a field here, no listener; the dialog adds its own click handling after
    // binding, so unbind leaves that listener in place.
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", BGButton.class);
    // Settle is bound the same way as the rows, and its click runs the branch that reads the
    // checked radio button.
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", BGButton.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsTypeDialog target = this.target;
    // A repeated call throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivGroup = null;
    target.mvType4 = null;
    target.lvType4 = null;
    target.mvType5 = null;
    target.lvType5 = null;
    target.mvType6 = null;
    target.lvType6 = null;
    target.btnCart = null;
    target.btnSettle = null;

    // Only the four views given listeners here are detached; btnCart is skipped because this
    // binding never set its listener.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}

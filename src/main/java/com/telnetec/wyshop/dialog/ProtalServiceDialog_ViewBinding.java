/*
 * Connects a ProtalServiceDialog to its layout. The constructor finds the tip text view and the
 * cancel and confirm buttons by resource id and stores them in the dialog's fields. It also sends
 * clicks on both buttons to the dialog's onViewClicked(View), which tells them apart by the view's
 * id. unbind() undoes all of this exactly once, so a dialog must be bound before use and unbound
 * at most once afterwards.
 */
package com.telnetec.wyshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class ProtalServiceDialog_ViewBinding implements Unbinder {
  private ProtalServiceDialog target;

  private View view2131296396;

  private View view2131296405;

  @UiThread
  public ProtalServiceDialog_ViewBinding(ProtalServiceDialog target) {
    // Searches under the dialog window's decor view, so the dialog must already have its content
    // view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtalServiceDialog_ViewBinding(final ProtalServiceDialog target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The same view serves both the btnCancel field and the click route, so it is found once and
    // then cast to BGButton.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BGButton.class);
    view2131296396 = view;
    // The debouncing listener ignores repeated rapid taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BGButton.class);
    view2131296405 = view;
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
    ProtalServiceDialog target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Keeping the two button views here lets unbind remove their listeners without looking the
    // views up again.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}

/*
 * Connects ListInvoiceActivity's five text fields and its two clickable views. The constructor
 * looks each one up in the source view, which defaults to the window's decor view. It assigns the
 * fields and gives both clickable views a debouncing listener that forwards to OnClick. unbind()
 * reverses this exactly once: it nulls the fields and detaches both listeners, and a repeated call
 * throws IllegalStateException.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ListInvoiceActivity_ViewBinding implements Unbinder {
  private ListInvoiceActivity target;

  private View view2131230768;

  private View view2131230945;

  @UiThread
  public ListInvoiceActivity_ViewBinding(ListInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListInvoiceActivity_ViewBinding(final ListInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: if an id is missing or the view is not a TextView, the error message names
    // the field.
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", TextView.class);
    target.ticketMoney = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticketMoney'", TextView.class);
    target.ticketLabel = Utils.findRequiredViewAsType(source, R.id.ticket_label, "field 'ticketLabel'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // This view has no field in the activity. It is looked up only to attach the click listener,
    // so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.add_wechat, "method 'OnClick'");
    // The reference is kept solely so unbind() can clear the listener.
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'OnClick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so this method fails on the check above if called again.
    this.target = null;

    target.ticketTitle = null;
    target.ticketMoney = null;
    target.ticketLabel = null;
    target.ticketTime = null;
    target.status = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}

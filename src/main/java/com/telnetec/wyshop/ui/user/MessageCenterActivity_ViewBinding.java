/*
 * Links MessageCenterActivity's seven text fields to views in its layout and sends clicks on the
 * message-service and customer-service rows to onViewClicked. The constructor does the lookups and
 * sets the listeners, and unbind clears all of them.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Both row views are kept so unbind can remove their listeners.
   */
  private View llMessageServiceView;
  private View llCustomerServiceView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when its id is missing or the view
    // has the wrong type.
    target.systemTime = Utils.findRequiredViewAsType(source, R.id.system_time, "field 'systemTime'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.systemUnreadCount = Utils.findRequiredViewAsType(source, R.id.system_unread_count, "field 'systemUnreadCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_service, "method 'onViewClicked'");
    llMessageServiceView = view;
    // Both rows share onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled.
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
    MessageCenterActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTime = null;
    target.tvSystem = null;
    target.systemUnreadCount = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvUnreadCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    llMessageServiceView.setOnClickListener(null);
    llMessageServiceView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
  }
}

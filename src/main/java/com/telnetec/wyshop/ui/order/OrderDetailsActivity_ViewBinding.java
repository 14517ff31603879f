/*
 * Connects an order-details activity to the views in its layout: the constructor looks up each
 * required view by id, stores it in the activity's field, and attaches a debouncing click listener
 * to 13 of them that forwards to the activity's single onViewClicked handler. It also keeps its
 * own references to those clickable views so that unbind can later detach their listeners. The
 * activity's fields are only valid between construction and unbind, and unbind may run only once.
 */
package com.telnetec.wyshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.telnetec.wyshop.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Each of these holds one view that received a click listener, so unbind can clear that listener
   * without looking the view up again or relying on the activity's fields, which are nulled first.
   */
  private View copyOrderNumberView;
  private View contactPlatformView;
  private View cancelOrderView;
  private View payView;
  private View checkLogisticsView;
  private View checkEvaluationView;
  private View delView;
  private View confirmReceiptView;
  private View evaluationView;
  private View toastView;
  private View shareFriendsView;
  private View groupDetailView;
  private View applyTicketView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // Stored before any lookup so that unbind has a target even though the constructor later
    // assigns listeners that capture the same activity.
    this.target = target;

    // Reused for every clickable view: it is assigned, cast into the activity field, saved into
    // the matching private field and then given its listener before the next lookup overwrites it.
    View view;
    // A required lookup throws, with the quoted field description in the message, when the id is
    // absent or the view is not of the requested class, so a layout change breaks the screen at
    // bind time rather than later.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeTextView.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mLlLogisticsRoot = Utils.findRequiredViewAsType(source, R.id.ll_logistics_root, "field 'mLlLogisticsRoot'", LinearLayout.class);
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'mTvReceiptAddress'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mTvOrderPriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_price_text, "field 'mTvOrderPriceText'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    // Cast to the library's PriceTextView, so the layout element with this id must be that class
    // or a subclass of it.
    target.mTvRealPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_payment_price, "field 'mTvRealPaymentPrice'", PriceTextView.class);
    target.mTvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'mTvOrderNotes'", TextView.class);
    target.mLlOrderNotesRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_notes_root, "field 'mLlOrderNotesRoot'", LinearLayout.class);
    target.mTvOrderInformationText = Utils.findRequiredViewAsType(source, R.id.tv_order_information_text, "field 'mTvOrderInformationText'", TextView.class);
    target.mTvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'mTvOrderInformation'", TextView.class);
    // Found untyped first because the same view is needed three ways: cast into the field, kept
    // for unbind and given a click listener; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber' and method 'onViewClicked'");
    target.mTvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber'", TextView.class);
    copyOrderNumberView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps a double tap from firing an action such as pay or cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one handler with the clicked view, so the activity
        // must tell the actions apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_platform, "field 'mBtnContactPlatform' and method 'onViewClicked'");
    // Cast to TextView rather than BGButton, so the view with this id only has to be a TextView or
    // one of its subclasses.
    target.mBtnContactPlatform = Utils.castView(view, R.id.btn_contact_platform, "field 'mBtnContactPlatform'", TextView.class);
    contactPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain view bound between the clickable ones; it gets no listener and therefore has no
    // private field here.
    target.mLlOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'mLlOrderInformationRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onViewClicked'");
    // Cast to the library's BGButton; the same type requirement holds for every button bound
    // below.
    target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", BGButton.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", BGButton.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_logistics, "field 'mBtnCheckLogistics' and method 'onViewClicked'");
    target.mBtnCheckLogistics = Utils.castView(view, R.id.btn_check_logistics, "field 'mBtnCheckLogistics'", BGButton.class);
    checkLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation' and method 'onViewClicked'");
    target.mBtnCheckEvaluation = Utils.castView(view, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation'", BGButton.class);
    checkEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt' and method 'onViewClicked'");
    target.mBtnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt'", BGButton.class);
    confirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'mBtnEvaluation' and method 'onViewClicked'");
    target.mBtnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'mBtnEvaluation'", BGButton.class);
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name lacks the m prefix, and the description strings use each name exactly as
    // declared in the activity.
    view = Utils.findRequiredView(source, R.id.btn_toast, "field 'btnToast' and method 'onViewClicked'");
    target.btnToast = Utils.castView(view, R.id.btn_toast, "field 'btnToast'", BGButton.class);
    toastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friends, "field 'shareFriends' and method 'onViewClicked'");
    target.shareFriends = Utils.castView(view, R.id.share_friends, "field 'shareFriends'", BGButton.class);
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_detail, "field 'groupDetail' and method 'onViewClicked'");
    target.groupDetail = Utils.castView(view, R.id.group_detail, "field 'groupDetail'", BGButton.class);
    groupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_ticket, "field 'btnApplyTicket' and method 'onViewClicked'");
    target.btnApplyTicket = Utils.castView(view, R.id.btn_apply_ticket, "field 'btnApplyTicket'", BGButton.class);
    applyTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container for the bottom buttons, bound last; like the other non-clickable views it is
    // cleared in unbind only through the activity field.
    target.mLlBottomBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'mLlBottomBtnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the activity's fields can still be cleared
    // below.
    OrderDetailsActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind throws at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; touching any of them
    // after unbind yields a NullPointerException.
    target.mTvOrderStatus = null;
    target.mTvTime = null;
    target.mIvOrderStatus = null;
    target.mTvLogistics = null;
    target.mTvLogisticsTime = null;
    target.mLlLogisticsRoot = null;
    target.mTvReceiptNameAndPhone = null;
    target.mTvReceiptAddress = null;
    target.mTvStoreName = null;
    target.mLlGoodsRoot = null;
    target.mTvOrderPriceText = null;
    target.mTvOrderPrice = null;
    target.mTvRealPaymentPrice = null;
    target.mTvOrderNotes = null;
    target.mLlOrderNotesRoot = null;
    target.mTvOrderInformationText = null;
    target.mTvOrderInformation = null;
    target.mTvCopyOrderNumber = null;
    target.mBtnContactPlatform = null;
    target.mLlOrderInformationRoot = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mBtnCheckLogistics = null;
    target.mBtnCheckEvaluation = null;
    target.mBtnDel = null;
    target.mBtnConfirmReceipt = null;
    target.mBtnEvaluation = null;
    target.btnToast = null;
    target.shareFriends = null;
    target.groupDetail = null;
    target.btnApplyTicket = null;
    target.mLlBottomBtnRoot = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, then the saved reference itself is dropped.
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
    contactPlatformView.setOnClickListener(null);
    contactPlatformView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    checkLogisticsView.setOnClickListener(null);
    checkLogisticsView = null;
    checkEvaluationView.setOnClickListener(null);
    checkEvaluationView = null;
    delView.setOnClickListener(null);
    delView = null;
    confirmReceiptView.setOnClickListener(null);
    confirmReceiptView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    toastView.setOnClickListener(null);
    toastView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
    groupDetailView.setOnClickListener(null);
    groupDetailView = null;
    applyTicketView.setOnClickListener(null);
    applyTicketView = null;
  }
}

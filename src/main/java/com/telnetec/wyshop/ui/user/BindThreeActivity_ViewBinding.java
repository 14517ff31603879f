/*
 * Generated ButterKnife binder for BindThreeActivity. The constructor looks up five required views
 * and stores them in the activity's fields. It then attaches debounced click listeners to the
 * Weibo, WeChat and QQ rows, and all three forward to the same target.onClick. unbind reverses
 * this and may run only once per binder.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.telnetec.wyshop.R;

public class BindThreeActivity_ViewBinding implements Unbinder {
  private BindThreeActivity target;

  private View rlWeiboView;

  private View rlWechatView;

  private View rlQqView;

  @UiThread
  public BindThreeActivity_ViewBinding(BindThreeActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThreeActivity_ViewBinding(final BindThreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvWeiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_weibo_status, "field 'tvWeiboStatus'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", TextView.class);
    target.llThirdBind = Utils.findRequiredViewAsType(source, R.id.ll_thirdBind, "field 'llThirdBind'", LinearLayout.class);
    View view;
    // One local is reused for all three rows. The per-row fields keep the references so that
    // unbind can detach each listener.
    view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onClick'");
    rlWeiboView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThreeActivity target = this.target;
    // A second unbind fails loudly here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipLayout = null;
    target.tvWeiboStatus = null;
    target.tvWechatStatus = null;
    target.tvQqStatus = null;
    target.llThirdBind = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity after unbinding.
    rlWeiboView.setOnClickListener(null);
    rlWeiboView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
  }
}

/*
 * Butter Knife binding that fills BalanceActivity's balance text field and routes clicks from the
 * recharge, withdraw and apply-exchange rows to target.onViewClicked through debouncing listeners.
 * The three row views are kept so unbind can detach their listeners after nulling the field, and
 * unbind throws if it is called twice.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    /**
     * The row views are stored only for unbind, since the activity has no fields for them.
     */
    private View rechargeView;
    private View withdrawView;
    private View applyExchangeView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // The decor view is used as the root, so every id in the content layout is searchable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        // All three rows share one handler method, which switches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_exchange, "method 'onViewClicked'");
        applyExchangeView = view;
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
        BalanceActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBalance = null;

        // Clearing each listener drops the closure that captures the activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        applyExchangeView.setOnClickListener(null);
        applyExchangeView = null;
    }
}

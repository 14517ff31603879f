/*
 * Butter Knife binding that fills ApplyExpendedActivity's view fields by id and routes clicks on
 * the ll_sex row to target.OnClick through a debouncing listener. unbind clears those fields and
 * detaches the listener, and it may run only once per binding. The findRequired helpers throw if
 * the searched root lacks an id, so the layout must already be set when the binding is built.
 */
package com.telnetec.wyshop.ui.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class ApplyExpendedActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, so unbind can detect a second call.
     */
    private ApplyExpendedActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are already nulled.
     */
    private View llSexView;

    @UiThread
    public ApplyExpendedActivity_ViewBinding(ApplyExpendedActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyExpendedActivity_ViewBinding(final ApplyExpendedActivity target, View source) {
        this.target = target;

        View view;
        target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // The ll_sex view is looked up once and then used both for the llSex field and for the
        // click handler.
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'OnClick'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.idPicture = Utils.findRequiredViewAsType(source, R.id.id_picture, "field 'idPicture'", RecyclerView.class);
        target.ticketPicture = Utils.findRequiredViewAsType(source, R.id.ticket_picture, "field 'ticketPicture'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyExpendedActivity target = this.target;
        // A second unbind throws instead of silently acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderSn = null;
        target.etName = null;
        target.etPhone = null;
        target.tvReason = null;
        target.llSex = null;
        target.tvAmount = null;
        target.etContent = null;
        target.idPicture = null;
        target.ticketPicture = null;

        // Detaching the listener drops its captured reference to the activity.
        llSexView.setOnClickListener(null);
        llSexView = null;
    }
}

/*
 * Connects AddOrEditAddressActivity's annotated fields and its click handler to the views of its
 * layout, and later undoes that link. The constructor looks up each required view by id and casts
 * it to the field's type. Clicks on the delete button, the region row and the street row are
 * routed to onViewClicked through debouncing listeners. Those three clickable views are kept in
 * fields so unbind can remove their listeners. unbind also clears the activity's fields and may
 * run only once.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private AddOrEditAddressActivity target;

    private View view7f090099;

    private View view7f0901db;

    private View view7f09024b;

    @UiThread
    public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'mEtContactNumber'", EditText.class);
        // The delete button is both a field and a click source, so it is looked up once, then
        // cast, and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
        target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
        view7f090099 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.swh_status, "field 'toggleButton'", ToggleButton.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
        // ll_address and ll_street have no field; they are looked up only so the click listener
        // can be attached.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view7f0901db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_street, "method 'onViewClicked'");
        view7f09024b = view;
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
        AddOrEditAddressActivity target = this.target;
        // Throws on a second call, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddress = null;
        target.mEtContact = null;
        target.mEtContent = null;
        target.mEtContactNumber = null;
        target.mBtnDel = null;
        target.toggleButton = null;
        target.tvStreet = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
    }
}

/*
 * Binds the six views of one coupon row to the fields of a CouponListAdapter.ViewHolder, looking
 * up each view by id in the row and checking its type. unbind nulls those fields and the holder
 * reference. A second unbind call throws.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private CouponListAdapter.ViewHolder target;

    @UiThread
    public CouponListAdapter$ViewHolder_ViewBinding( CouponListAdapter.ViewHolder target , View source )
    {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType( source , R.id.tv_price , "field 'tvPrice'" , TextView.class );
        target.tvTitle = Utils.findRequiredViewAsType( source , R.id.tv_title , "field 'tvTitle'" , TextView.class );
        target.tvDate = Utils.findRequiredViewAsType( source , R.id.tv_date , "field 'tvDate'" , TextView.class );
        // btnConfirm is looked up as a TextView, so any TextView subclass in the layout under
        // btn_confirm satisfies the check.
        target.btnConfirm = Utils.findRequiredViewAsType( source , R.id.btn_confirm , "field 'btnConfirm'" , TextView.class );
        target.isGet = Utils.findRequiredViewAsType( source , R.id.is_get , "field 'isGet'" , ImageView.class );
        target.llItem = Utils.findRequiredViewAsType( source , R.id.ll_item , "field 'llItem'" , RelativeLayout.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CouponListAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so this guard rejects a repeated call.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.tvPrice = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.btnConfirm = null;
        target.isGet = null;
        target.llItem = null;
    }
}

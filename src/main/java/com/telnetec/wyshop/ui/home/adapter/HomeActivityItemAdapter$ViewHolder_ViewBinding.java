/*
 * Binds the title, subtitle and two goods image views of one home activity card to a
 * HomeActivityItemAdapter.ViewHolder, checking each view's type. unbind clears all four fields and
 * the holder reference. A second unbind call throws an IllegalStateException.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class HomeActivityItemAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private HomeActivityItemAdapter.ViewHolder target;

    @UiThread
    public HomeActivityItemAdapter$ViewHolder_ViewBinding( HomeActivityItemAdapter.ViewHolder target , View source )
    {
        this.target = target;

        target.tvCentralTitle = Utils.findRequiredViewAsType( source , R.id.tv_central_title , "field 'tvCentralTitle'" , TextView.class );
        target.tvCentralSub = Utils.findRequiredViewAsType( source , R.id.tv_central_sub , "field 'tvCentralSub'" , TextView.class );
        // goods1 and goods2 are the two thumbnail slots the holder fills from the first two goods
        // of a group.
        target.goods1 = Utils.findRequiredViewAsType( source , R.id.goods1 , "field 'goods1'" , ImageView.class );
        target.goods2 = Utils.findRequiredViewAsType( source , R.id.goods2 , "field 'goods2'" , ImageView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeActivityItemAdapter.ViewHolder target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.tvCentralTitle = null;
        target.tvCentralSub = null;
        target.goods1 = null;
        target.goods2 = null;
    }
}

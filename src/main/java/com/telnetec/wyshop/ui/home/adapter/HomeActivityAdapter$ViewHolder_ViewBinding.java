/*
 * Binds the nested RecyclerView of a HomeActivityAdapter.ViewHolder by id, requiring its type to
 * be RecyclerView. unbind nulls that field. A second unbind call throws.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class HomeActivityAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private HomeActivityAdapter.ViewHolder target;

    @UiThread
    public HomeActivityAdapter$ViewHolder_ViewBinding( HomeActivityAdapter.ViewHolder target , View source )
    {
        this.target = target;

        // The outer section's only view: the grid of activity cards is drawn inside this nested
        // list.
        target.rvMain = Utils.findRequiredViewAsType( source , R.id.rv_main , "field 'rvMain'" , RecyclerView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeActivityAdapter.ViewHolder target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.rvMain = null;
    }
}

/*
 * Binds the single picture view of a GoodsPictureAdapter.ViewHolder by id, requiring it to be an
 * ImageView. unbind clears that field. A second unbind call throws because the holder reference is
 * already null.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class GoodsPictureAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private GoodsPictureAdapter.ViewHolder target;

    @UiThread
    public GoodsPictureAdapter$ViewHolder_ViewBinding( GoodsPictureAdapter.ViewHolder target , View source )
    {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType( source , R.id.iv_picture , "field 'mIvPicture'" , ImageView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GoodsPictureAdapter.ViewHolder target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.mIvPicture = null;
    }
}

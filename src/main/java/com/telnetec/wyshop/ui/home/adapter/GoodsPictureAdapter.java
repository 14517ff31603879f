/*
 * Lists goods pictures, one image per GoodsDto, using the item_evaluation_picture row layout.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dto.GoodsDto;

import java.util.List;

public class GoodsPictureAdapter extends RecyclerAdapter<GoodsDto>
{
    public GoodsPictureAdapter( List<GoodsDto> data )
    {
        super( data , R.layout.item_evaluation_picture );
    }

    @Override
    public BaseViewHolder holder( View view , int viewType )
    {
        return new ViewHolder( view );
    }

    class ViewHolder extends BaseViewHolder<GoodsDto>
    {
        @BindView( R.id.iv_picture )
        ImageView mIvPicture;

        ViewHolder( View view )
        {
            super( view );
        }

        @Override
        public void build( GoodsDto item , int position )
        {
            // Only goodsImage is read from each item; GlideUtil loads that image into the row's
            // image view.
            GlideUtil.loadPicture( item.goodsImage,mIvPicture );
        }
    }
}

/*
 * Lists Categories in item_class_left rows and styles each by its isSelect flag: a selected row
 * gets the left-rounded white shape, a visible marker and main_color text, any other row a plain
 * white background, no marker and color_22 text.
 */
package com.telnetec.wyshop.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.category.dto.Categories;

import java.util.List;

public class LeftAdapter extends RecyclerAdapter<Categories> {

    public LeftAdapter(List<Categories> data) {
        super(data, R.layout.item_class_left);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bg)
        LinearLayout bg;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(Categories categories, int position) {
            // Both branches set background, marker visibility and text color, since a reused row
            // must not keep the look of the category it showed before.
            if (categories.isSelect) {
                bg.setBackgroundResource(R.drawable.shape_white_radio_left);
                left.setVisibility(View.VISIBLE);
                name.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                left.setVisibility(View.GONE);
                name.setTextColor(mContext.getResources().getColor(R.color.color_22));
            }

            // The name is set the same way for every row; only the styling depends on selection.
            name.setText(categories.categoryName);
        }
    }
}

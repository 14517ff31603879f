/*
 * Renders one card per activity group in the home screen's nested grid. Each card shows the
 * group's name, its subtitle and up to two goods thumbnails, using the item_home_activity layout.
 */
package com.telnetec.wyshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.dto.ActivityGroupResult;

import java.util.List;

public class HomeActivityItemAdapter extends RecyclerAdapter<ActivityGroupResult> {
    public HomeActivityItemAdapter(List<ActivityGroupResult> pats) {
        super(pats, R.layout.item_home_activity);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<ActivityGroupResult> {

        @BindView(R.id.tv_central_title)
        TextView tvCentralTitle;
        @BindView(R.id.tv_central_sub)
        TextView tvCentralSub;
        @BindView(R.id.goods1)
        ImageView goods1;
        @BindView(R.id.goods2)
        ImageView goods2;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(ActivityGroupResult item, int position) {

            tvCentralTitle.setText(item.activityName);
            tvCentralSub.setText( item.activitySub);
            // The count picks the case: 0 hides both images, 1 loads the first and hides the
            // second, and 2 or more load the first two and show both; e.g. a group with 3 goods
            // shows goods 0 and 1 only.
            if(item.activityGoodsResults.size() == 0){
                goods1.setVisibility(View.INVISIBLE);
                goods2.setVisibility(View.INVISIBLE);
            }
            if(item.activityGoodsResults.size() == 1){
                GlideUtil.loadPicture(item.activityGoodsResults.get(0).goodsImage,goods1);
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                goods2.setVisibility(View.INVISIBLE);
                goods1.setVisibility(View.VISIBLE);
            }
            if(item.activityGoodsResults.size() >= 2){
                GlideUtil.loadPicture(item.activityGoodsResults.get(0).goodsImage,goods1);
                GlideUtil.loadPicture(item.activityGoodsResults.get(1).goodsImage,goods2);
                goods1.setVisibility(View.VISIBLE);
                goods2.setVisibility(View.VISIBLE);
            }
        }
    }


}

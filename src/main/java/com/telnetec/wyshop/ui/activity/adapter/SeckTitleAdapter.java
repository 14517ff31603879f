/*
 * Shows seckill time slots as list cells, each with its title, a status label and a divider that
 * marks the selected slot. Every cell is given a third of the width passed to the constructor, so
 * three slots span that width.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.dto.SeckTitle;

import java.util.List;

//秒杀活动界面列表适配器

public class SeckTitleAdapter extends RecyclerAdapter<SeckTitle> {

    /**
     * Cells are sized from this width; the constructor sets it before any holder is created.
     */
    private int screenWidth;
    public SeckTitleAdapter(List<SeckTitle> data, int width) {
        super(data, R.layout.item_seck_title);
        screenWidth = width;
    }


    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<SeckTitle> {
        //开始时间
        @BindView(R.id.timing)
        TextView timing;
        //模块状态 开抢中  即将开抢 已抢完
        @BindView(R.id.status)
        TextView status;
        //分割线
        @BindView(R.id.divider)
        ImageView divider;

        public ViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Integer division: a width of 1080 gives 360, and 1000 gives 333. The item view must
            // already carry layout params here.
            params.width = screenWidth / 3;
            view.setLayoutParams(params);
        }

        @Override
        public void build(SeckTitle object, int position) {
            timing.setText(object.title);
            //待开始的
            if(object.status == 14){
                status.setText(mContext.getString(R.string.seck_before));
            }
            else if(object.status == 15){
                status.setText(mContext.getString(R.string.seck_before));
            }
            else if(object.status == 20){
                status.setText(mContext.getString(R.string.seck_ing));
            }

            // isSelect is a Boolean that gets unboxed, so it must not be null; only the selected
            // cell shows the divider.
            if(object.isSelect){
                divider.setVisibility(View.VISIBLE);
            }
            else{
                divider.setVisibility(View.GONE);
            }
        }
    }

}

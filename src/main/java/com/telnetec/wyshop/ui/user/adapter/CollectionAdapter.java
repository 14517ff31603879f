/*
 * Lists saved goods with a name, a formatted price and a picture per row, and switches between a
 * browse mode and an edit mode. In browse mode a row tap opens the goods details screen. In edit
 * mode a tap toggles the item's selectedStatus, tells the AdpterListener whether every item is now
 * selected, and redraws the list. The listener has to be set through setUnSelectAllListener before
 * rows are tapped, because both click handlers call it directly.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.user.dto.MyCollectionDto;

import java.util.List;

public class CollectionAdapter extends RecyclerAdapter<MyCollectionDto> {

    /**
     * Stored as a Context but cast back to BaseActivity when opening details. The constructor only
     * accepts a BaseActivity, so that cast holds.
     */
    private Context context;

    /**
     * Read by each build to show or hide checkboxes, and by each row's click handler at the moment
     * of the tap, not at bind time.
     */
    private boolean isEditStatus;

    AdpterListener adpterListener;

    public CollectionAdapter(BaseActivity context, List<MyCollectionDto> myCollectionDto) {
        super(myCollectionDto, R.layout.item_my_collection);
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    /**
     * Redraws every row so each checkbox shows or hides to match the new mode.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEditStatus = isEdit;
        notifyDataSetChanged();
    }

    public void setUnSelectAllListener(AdpterListener adpterListener) {
        this.adpterListener = adpterListener;
    }

    /**
     * onClickSelectAll carries whether all items are selected after a tap. onDeleteItem carries
     * the item whose cancel area was tapped.
     */
    public interface AdpterListener {

        void onClickSelectAll(boolean isSelect);

        void onDeleteItem(MyCollectionDto myCollectionDto);
    }

    class ViewHolder extends BaseViewHolder<MyCollectionDto> {


        @BindView(R.id.rl_cancelCollection)
        RelativeLayout rlCancelCollection;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.ll_collectionItem)
        LinearLayout llCollectionItem;
        @BindView(R.id.tv_goods_name)
        TextView tvGoogsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final MyCollectionDto item, int i) {

            // The checked state is taken from the item on every build, so a reused row does not
            // show another item's selection.
            if (item.selectedStatus) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }

            if (isEditStatus) {
                cbSelect.setVisibility(View.VISIBLE);
            } else {
                cbSelect.setVisibility(View.GONE);
            }

            tvGoogsName.setText(item.title);
            tvPrice.setText(StringUtil.toNumberFormat(item.goodsPrice.doubleValue()));
            GlideUtil.loadPicture(item.picPath, ivPicture);

            llCollectionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting can only end an all-selected state, so false is sent without
                    // scanning. Selecting scans the whole list: with three items, two already
                    // selected, tapping the third sends true.
                    if (isEditStatus) {
                        if (item.selectedStatus) {
                            item.selectedStatus = false;
                            adpterListener.onClickSelectAll(false);
                        } else {
                            item.selectedStatus = true;
                            boolean isSelectAll = true;
                            for (MyCollectionDto collection : mData) {
                                if (!collection.selectedStatus) {
                                    isSelectAll = false;
                                }
                            }
                            adpterListener.onClickSelectAll(isSelectAll);
                        }

                        // A full redraw, so the tapped row's checkbox shows the new
                        // selectedStatus.
                        notifyDataSetChanged();
                    } else {
                        // In browse mode the item's favId and activityId go to the details screen,
                        // with the Context field cast back to the BaseActivity.
                        GoodsDetailsActivity.open((BaseActivity) context, item.favId, item.activityId, null);
                    }
                }
            });

            // Reports the item in either mode. The adapter itself does not remove it from mData.
            rlCancelCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adpterListener.onDeleteItem(item);
                }
            });

        }
    }
}

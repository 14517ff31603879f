/*
 * Shows the pictures chosen for an evaluation, where an empty string in the list stands for the
 * add tile. Each row switches between the add tile and the picture with its delete icon, depending
 * on whether its item is empty. The delete icon reports its row index through a callback the owner
 * sets. getDataString joins the list back into one comma-separated string.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;

import java.util.List;

public class AddEvaluationPictureAdapter extends RecyclerAdapter<String> {

    public AddEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_publish_evaluation_picture);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.rl_add)
        RelativeLayout mRlAdd;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String item, int position) {
            if (StringUtil.isEmpty(item)) {
                mRlAdd.setVisibility(View.VISIBLE);

                mIvDel.setVisibility(View.GONE);
                mIvPicture.setVisibility(View.GONE);
            } else {
                mRlAdd.setVisibility(View.GONE);

                mIvDel.setVisibility(View.VISIBLE);
                mIvPicture.setVisibility(View.VISIBLE);
            }
            GlideUtil.loadPicture(item, mIvPicture);
            // The index is stored on the icon at bind time, so a click reports the row index from
            // the last bind of that row.
            mIvDel.setTag(position);
            mIvDel.setOnClickListener(mListener);
        }

        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Clicks made before setCallBack is called are ignored.
                if (mCallBack != null) {
                    mCallBack.onClickDel(position);
                }
            }
        };
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack{
        void onClickDel(int position);
    }


    /**
     * 获取拼接后的字符串
     * 例child1,child2,
     */
    public String getDataString(){
        StringBuffer restul = new StringBuffer();
        // Every item adds a comma, empty ones included: for items a, empty, b the result is a,,b,
        // with a trailing comma.
        for (String item : mData){
            if (!StringUtil.isEmpty(item)){
                restul.append(item);
            }
            restul.append(",");
        }

        return restul.toString();
    }
}

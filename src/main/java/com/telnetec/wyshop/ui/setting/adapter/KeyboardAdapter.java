/*
 * Drives a numeric keypad grid in which each string in the list becomes one key cell, and tapping
 * a cell reports that key's string to a registered CallBack. The holder binds its views, and build
 * then picks the cell's look by position. It also stores the position as a tag on the cell, which
 * the shared click listener reads to fetch the string back from the same list.
 */
package com.telnetec.wyshop.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.telnetec.wyshop.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerAdapter<String> {

    private List<String> datas;
    private Context mContext;
    private CallBack mCallBack;

    public KeyboardAdapter(Context context, List<String> datas) {
        super(datas, R.layout.item_keybord);
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.iv_del)
        ImageView mIvDel;//删除
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.iv_close)
        ImageView mIvClose;
        @BindView(R.id.fl_main)
        FrameLayout mFlMain;//主view
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        public void build(String s, int position) {
            // Positions 9 and 11 are icon keys with a transparent background and hidden text: 9
            // shows the close icon and 11 the delete icon. Every other cell shows its string.
            if (position == 9 || position == 11){
                mTvNumber.setVisibility(View.GONE);
                mFlMain.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                if (position == 9){
                    mIvDel.setVisibility(View.GONE);
                    mIvClose.setVisibility(View.VISIBLE);
                }else {
                    mIvDel.setVisibility(View.VISIBLE);
                    mIvClose.setVisibility(View.GONE);
                }
            }else{
                // Each branch sets all three visibilities because recycled holders may still carry
                // the other branch's state.
                mFlMain.setBackgroundResource(R.drawable.shape_item_keybord);
                mTvNumber.setVisibility(View.VISIBLE);
                mIvDel.setVisibility(View.GONE);
                mIvClose.setVisibility(View.GONE);
            }

            mTvNumber.setText(s);
            mFlMain.setTag(position);
            mFlMain.setOnClickListener(mListener);

        }

        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the tag set in build. For the cell at position 11 it yields
                // datas.get(11), so the callback receives whatever string the list holds there.
                int position = (int) view.getTag();
                if (mCallBack != null){
                    mCallBack.getNumber(datas.get(position));
                }
            }
        };
    }

    public interface CallBack{
        void getNumber(String number);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}

/*
 * Shows a list of accounts, one item_account row each, with an avatar, one line of contact text
 * and a mark on the current account. The base RecyclerAdapter keeps the list and gets its rows
 * from holder. build fills a row from one AcountDto.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.user.dto.AcountDto;

import java.util.List;

public class ChangeUserAdapter extends RecyclerAdapter<AcountDto> {

    public ChangeUserAdapter(List<AcountDto> dtos) {
        super(dtos, R.layout.item_account);

    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<AcountDto> {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.select)
        ImageView select;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(AcountDto data, int i) {
            GlideUtil.loadPicture(data.image, ivAvatar);
            // The phone is shown when StringUtil.isEmpty says it has one; otherwise the email is
            // used. For example, an empty phone with an email set shows the email.
            if (StringUtil.isEmpty(data.phone)) {
                tvTitle.setText(data.email);
            } else {
                tvTitle.setText(data.phone);
            }
            // Only the row flagged isCurrent shows the mark. GONE rather than INVISIBLE frees its
            // space. Both branches set visibility so that a reused row does not keep the previous
            // item's mark.
            if (data.isCurrent) {
                select.setVisibility(View.VISIBLE);
            } else {
                select.setVisibility(View.GONE);
            }


        }
    }
}

/*
 * Binds group-order members to item_group_member rows through the RecyclerAdapter and
 * BaseViewHolder pair. holder() wraps each inflated row in a ViewHolder, and build() fills it for
 * each position. Placeholder entries show the default avatar and a waiting text, while real
 * members get their picture loaded and the leader's name wrapped in the leader string.
 */
package com.telnetec.wyshop.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dialog.dto.GroupMemberDto;

import java.util.List;

/**
 * Members of a group order; isEmpty entries are the places still open.
 */
public class GroupAdapter extends RecyclerAdapter<GroupMemberDto> {

    public GroupAdapter(List<GroupMemberDto> data) {
        super(data, R.layout.item_group_member);
    }

    /**
     * The view type is ignored, since every row uses the same layout.
     */
    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GroupMemberDto> {
        private final ImageView mIvAvatar;
        private final TextView mTvName;

        ViewHolder(View view) {
            super(view);
            mIvAvatar = view.findViewById(R.id.iv_avatar);
            mTvName = view.findViewById(R.id.tv_name);
        }

        @Override
        public void build(GroupMemberDto data, int position) {
            // The image is reset here as well, because a recycled holder may still show a previous
            // member's picture.
            if (data.isEmpty) {
                mIvAvatar.setImageResource(R.drawable.default_avatar);
                mTvName.setText(R.string.screen_group_waiting);
            } else {
                GlideUtil.loadPicture(data.headImgsUrl, mIvAvatar, R.drawable.default_avatar);
                // The leader is marked by either the isMainMember flag or mainMember equal to 1;
                // only then is the nick name formatted into screen_group_leader.
                mTvName.setText(data.isMainMember || data.mainMember == 1
                        ? mContext.getString(R.string.screen_group_leader, data.nickName) : data.nickName);
            }
        }
    }
}

/*
 * Lists system messages with a title, a time, HTML content and an unread dot. Each row has two
 * places for the content: text alone when the message has no image, or a picture block with its
 * own caption when it has one. build shows one and hides the other. The px10dp size and the
 * CenterCrop transform are made once in the constructor and reused for every row.
 */
package com.telnetec.wyshop.ui.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.user.dto.MessageDto;

import java.util.List;

public class SystemMessageAdapter extends RecyclerAdapter<MessageDto> {

    private CenterCrop mCenterCrop;
    private int px10;

    public SystemMessageAdapter(Context context, List<MessageDto> dtos) {
        super(dtos, R.layout.item_system_message);
        // px10dp is turned into whole pixels once, using the context given here, and passed to
        // loadRoundPicture for every picture.
        px10 = context.getResources().getDimensionPixelOffset(R.dimen.px10dp);
        mCenterCrop = new CenterCrop();
    }

    @Override
    public BaseViewHolder holder(View v, int i) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<MessageDto> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_sub_title_picture)
        TextView mTvSubTitlePicture;
        @BindView(R.id.ll_picture_root)
        LinearLayout mLlPictureRoot;
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.view_dot)
        View mViewDot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(MessageDto messageDto, int i) {
            mTvTitle.setText(messageDto.title);
            mTvTime.setText(messageDto.createTime);
            // With no image, the content goes to mTvSubTitle and the picture block is hidden. The
            // other branch does the same with the caption view and shows the block.
            if (StringUtil.isEmpty(messageDto.image)) {
                // Content is parsed as HTML. Empty content sets an empty string, so a reused row
                // drops the previous message's text.
                if(!StringUtil.isEmpty(messageDto.content)){
                    mTvSubTitle.setText(Html.fromHtml(messageDto.content));
                } else {
                    mTvSubTitle.setText("");
                }
                mLlPictureRoot.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.VISIBLE);
            } else {
                // The same CenterCrop instance and pixel size serve every row, together with the
                // default_image drawable.
                GlideUtil.loadRoundPicture(messageDto.image, mIvPicture, px10, mCenterCrop, R.drawable.default_image);
                if(!StringUtil.isEmpty(messageDto.content)){
                    mTvSubTitlePicture.setText(Html.fromHtml(messageDto.content));
                } else {
                    mTvSubTitlePicture.setText("");
                }
                mLlPictureRoot.setVisibility(View.VISIBLE);
                mTvSubTitle.setVisibility(View.GONE);
            }
            // The dot shows for any isRead other than 1; for example, 0 keeps it visible.
            if (messageDto.isRead == 1) {
                mViewDot.setVisibility(View.GONE);
            } else {
                mViewDot.setVisibility(View.VISIBLE);
            }
        }
    }
}

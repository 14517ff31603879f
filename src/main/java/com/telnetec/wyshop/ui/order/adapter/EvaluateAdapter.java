/*
 * Lists the goods of an order that have evaluations, showing image, name and spec for each row.
 * The show button opens CheckEvaluationActivity with that row's evaluation id. The row views are
 * bound in the holder's constructor.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.order.CheckEvaluationActivity;
import com.telnetec.wyshop.ui.order.dto.EvaluationDto;

import java.util.List;

public class EvaluateAdapter extends RecyclerAdapter<EvaluationDto> {

	public EvaluateAdapter(List<EvaluationDto> data) {
		super(data, R.layout.item_evaluate_layout);
	}

	@Override
	public BaseViewHolder holder(View view, int viewType) {
		return new ViewHolder(view);
	}

	class ViewHolder extends BaseViewHolder<EvaluationDto> {
		@BindView(R.id.iv_picture)
		ImageView ivPicture;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_spec)
		TextView tvSpec;
		@BindView(R.id.btn_show)
        TextView btnShow;

		ViewHolder(View view) {
			super(view);
			// Fills the @BindView fields from this row view so that build can use them.
			ButterKnife.bind(this, view);
		}

		@Override
		public void build(final EvaluationDto dto, int position) {
			GlideUtil.loadPicture(dto.goodsImage, ivPicture, R.drawable.default_image);
			tvName.setText(dto.goodsName);
			tvSpec.setText(dto.specInfo);

			// A new listener is set on each bind, so it captures the current row's dto rather than
			// one from a recycled row.
			btnShow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, CheckEvaluationActivity.class);
					Bundle bundle = new Bundle();
					// The id travels in the intent extras under the key evaluateId.
					bundle.putString("evaluateId", dto.id);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
		}
	}
}

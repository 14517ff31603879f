/*
 * Shows the user's reminds as a paged list and lets each row add a remind, cancel one after
 * confirmation, or open the goods detail. Pages from myRemindMsg fill datas, which the
 * AlarmAdapter displays, and row actions come back through the adapter's CallBack. Adding stores
 * the returned remindMsgId on the row. Cancelling goes through one HintDialog created on first use
 * and removes the row if the server reports success. Failures go to showStatusMsg with the login
 * screen class.
 */
package com.telnetec.wyshop.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.activity.adapter.AlarmAdapter;
import com.telnetec.wyshop.ui.activity.dto.RemindResult;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RemindListActivity extends BaseListActivity {


	List<SeckillGoodsResult> datas = new ArrayList<>();
	private AlarmAdapter mAdapter;
	private HintDialog mConfirmOrderDialog;
	// Remind awaiting confirmation in the reused dialog
	private String cancelId;
	private int cancelPosition;


	@Override
	public void loadPageData(int page) {
		Api.ATI_API.myRemindMsg(page).enqueue(new CallBack<List<SeckillGoodsResult>>() {
			@Override
			public void success(List<SeckillGoodsResult> dtos) {
				if (page == 1) {
					datas.clear();
				}
				datas.addAll(dtos);
				mAdapter.notifyDataSetChanged();
				onLoad(dtos.size());
				dismissLoading();
				if (dtos.size() == 0) {
					showDataEmptyView();
				} else {
					showDataErrorView();
				}
			}

			@Override
			public void fail(int code, String message) {
				dismissLoading();
				showStatusMsg(code, message, LoginActivity.class);
				onLoad(0);
				if (datas.size() == 0) {
					showDataEmptyView();
				} else {
					showDataErrorView();
				}
			}
		});
	}


	/**
	 * No extras are read, because the request takes only the page number.
	 */
	@Override
	protected void onGetBundle(Bundle bundle) {

	}

	@Override
	public RecyclerView.Adapter getAdapter() {
		mTvTitle.setText(getString(R.string.my_alarm));
		mAdapter = new AlarmAdapter(datas);
		mAdapter.setCallBack(new AlarmAdapter.CallBack() {
			@Override
			public void onClickGrab(String id, String goodsId, String remindTime, Integer position) {
				addRemind(id, goodsId, remindTime, position);
			}

			@Override
			public void onClickCancelRemind(String id, Integer position) {
				cancelRemind(id, position);
			}

			@Override
			public void onClickGoodsDetail(String activityId, String goodsId) {
				GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
			}
		});
		return mAdapter;
	}

	private void addRemind(String id, String goodsId, String remindTime, Integer position) {
		showLoading();
		Api.ATI_API.addRemindMsg(id, goodsId, remindTime).enqueue(new CallBack<RemindResult>() {
			@Override
			public void success(RemindResult result) {
				dismissLoading();
				// Only a result of 1 counts as success. The row at the tapped position then gets
				// the new remindMsgId and the adapter redraws it; any other value leaves the row
				// unchanged.
				if (result.result == 1) {
					datas.get(position).remindMsgId = result.remindMsgId;
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void fail(int code, String message) {
				dismissLoading();
				showStatusMsg(code, message, LoginActivity.class);
			}
		});
	}


	private void cancelRemind(String id, int position) {
		// The target is kept in fields because the dialog and its callback are built once and
		// reused, and each tap overwrites them before the dialog shows.
		cancelId = id;
		cancelPosition = position;
		if (mConfirmOrderDialog == null) {
			mConfirmOrderDialog = new HintDialog(mContext, "", getString(R.string.ok_delete_toast), getString(R.string.cancel), getString(R.string.ok));
			mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
				@Override
				public void onClickRightBtn() {
					// Copied into locals at confirmation, so the reply uses the id and position
					// chosen now even if another cancel tap updates the fields before the request
					// returns.
					String removeId = cancelId;
					int removePosition = cancelPosition;
					showLoading();
					Api.ATI_API.cancelRemindMsg(removeId).enqueue(new CallBack<RemindResult>() {
						@Override
						public void success(RemindResult result) {
							dismissLoading();
							if (result.result == 1) {
								// Removes by the position saved at confirmation, only when the
								// result is 1. For example, position 2 removes the third entry.
								datas.remove(removePosition);
								mAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void fail(int code, String message) {
							dismissLoading();
							showStatusMsg(code, message, LoginActivity.class);
						}
					});
				}

				@Override
				public void onClickConfirm() {

				}

				@Override
				public void onClickLeftBtn() {

				}
			});
		}
		mConfirmOrderDialog.show();
	}
}

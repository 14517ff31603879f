/*
 * Base screen that wraps each subclass layout in a shared root holding a status-bar view, an
 * optional title bar and a message view for empty or error states, and keeps toasts, the loading
 * dialog, navigation and permissions in one place. onCreate calls the hooks in a fixed order:
 * onGetBundle with the extras, then getViewId to inflate the content, then ButterKnife binding,
 * then init. That order lets init use both the bound views and the values read from the bundle.
 * Each instance is added to AppManager on create and removed on destroy, and showStatusMsg reads
 * that list.
 */
package com.library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

	/** Lists load pages of this size; a shorter page is the last one. */
	static final int PAGE_SIZE = 10;
	/** The server's code for "not logged in". */
	static final int CODE_NOT_LOGIN = 401;

	/**
	 * Same object as this, kept as a field for subclasses and for BaseFragment, which forwards its
	 * helpers here.
	 */
	protected BaseActivity mContext;
	/**
	 * The status-bar view from the base layout; subclasses may hide it, as BigImageShowActivity
	 * does.
	 */
	protected View statusVar;
	/**
	 * Stays null when isUseBaseTitleBar returns false, as do mIvBack, mTvTitle, mTvRight and
	 * mIvRight.
	 */
	protected View title;
	protected ImageView mIvBack;
	protected TextView mTvTitle;
	protected TextView mTvRight;
	protected ImageView mIvRight;
	/** Width of the screen in pixels. */
	protected int screenWidth;

	/**
	 * The subclass layout; showContent and showState switch it against mStateView.
	 */
	private View mContentView;
	private TextView mStateView;
	/**
	 * Created on the first showLoading and reused after that.
	 */
	private Dialog mLoadingDialog;

	/**
	 * Layout of the subclass content, inflated into library_content during onCreate.
	 */
	protected abstract int getViewId();

	/**
	 * Runs before any view exists, with the intent extras or an empty Bundle when there are none,
	 * so implementations never get null.
	 */
	protected abstract void onGetBundle(Bundle bundle);

	/**
	 * Runs last in onCreate, after setContentView and ButterKnife binding.
	 */
	protected abstract void init(Bundle savedInstanceState);

	/**
	 * Return false to build the screen without the base title bar; the title fields then stay
	 * null.
	 */
	protected boolean isUseBaseTitleBar() {
		return true;
	}

	protected boolean isSetFitSystemWindow() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		AppManager.getInstance().addActivity(this);
		Bundle extras = getIntent().getExtras();
		onGetBundle(extras == null ? new Bundle() : extras);

		LayoutInflater inflater = getLayoutInflater();
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.library_activity_base, null);
		root.setFitsSystemWindows(isSetFitSystemWindow());
		statusVar = root.findViewById(R.id.view_status_bar);
		if (isUseBaseTitleBar()) {
			title = inflater.inflate(R.layout.library_title_bar, root, false);
			root.addView(title, 1);
			mIvBack = title.findViewById(R.id.iv_back);
			mTvTitle = title.findViewById(R.id.tv_title);
			mTvRight = title.findViewById(R.id.tv_right);
			mIvRight = title.findViewById(R.id.iv_right);
			mIvBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		ViewGroup content = root.findViewById(R.id.library_content);
		mStateView = content.findViewById(R.id.library_state);
		// Inflated against content for its layout params, then added at index 0, ahead of the
		// children already there, which include the state view.
		mContentView = inflater.inflate(getViewId(), content, false);
		content.addView(mContentView, 0);
		setContentView(root);
		// Binding must follow setContentView so the views can be found, and precede init so init
		// can use them.
		ButterKnife.bind(this);
		init(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Closes a loading dialog still open when the activity goes away.
		dismissLoading();
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Also writes the text into the base title bar when there is one; otherwise only the window
	 * title changes.
	 */
	public void setTitle(String text) {
		super.setTitle(text);
		if (mTvTitle != null) {
			mTvTitle.setText(text);
		}
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getString(resId));
	}

	public void showToast(String msg) {
		// A null or empty message shows nothing.
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	public void showLoading() {
		if (isFinishing()) {
			return;
		}
		if (mLoadingDialog == null) {
			mLoadingDialog = new Dialog(this, R.style.library_loading_dialog);
			mLoadingDialog.setContentView(R.layout.library_dialog_loading);
			mLoadingDialog.setCanceledOnTouchOutside(false);
		}
		// Repeated calls while the dialog is up change nothing, so one dismissLoading closes it
		// however many showLoading calls came first.
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
	}

	public void dismissLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	public void startActivity(Bundle bundle, Class<?> cls) {
		startActivity(newIntent(bundle, cls));
	}

	public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
		startActivityForResult(newIntent(bundle, cls), requestCode);
	}

	public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
		startActivity(newIntent(bundle, cls));
		overridePendingTransition(R.anim.library_bottom_in, R.anim.library_stay);
	}

	public void finishBottomToTop() {
		finish();
		overridePendingTransition(R.anim.library_stay, R.anim.library_bottom_out);
	}

	public void startActivityTransparnet(Bundle bundle, Class<?> cls) {
		startActivity(newIntent(bundle, cls));
		overridePendingTransition(R.anim.library_fade_in, R.anim.library_fade_out);
	}

	public void finishResult() {
		setResult(RESULT_OK);
		finish();
	}

	public void finishResult(Intent data) {
		setResult(RESULT_OK, data);
		finish();
	}

	public void finishSimple() {
		finish();
	}

	/**
	 * A null bundle gives an intent with no extras.
	 */
	private Intent newIntent(Bundle bundle, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		return intent;
	}

	/**
	 * 401 (not logged in) drops the stored session and opens the login screen once; any other
	 * code shows its message.
	 */
	public void showStatusMsg(int code, String msg, Class<?> loginActivity) {
		// Any other code only shows msg, and an empty msg shows nothing.
		if (code != CODE_NOT_LOGIN) {
			showToast(msg);
			return;
		}
		// The session is cleared in memory and in Hawk storage before any navigation.
		Http.sessionId = null;
		Hawk.delete("sessionId");
		// If a login screen is already open and not finishing, nothing more happens; for example,
		// three requests that all get 401 open the login screen once.
		for (Activity activity : AppManager.getInstance().getActivityList()) {
			if (loginActivity.isInstance(activity) && !activity.isFinishing()) {
				return;
			}
		}
		startActivityBottomToTop(null, loginActivity);
	}

	public void showContent() {
		mStateView.setVisibility(View.GONE);
		mContentView.setVisibility(View.VISIBLE);
	}

	public void showDataEmptyView() {
		showState(mContentView, mStateView, R.string.library_data_empty);
	}

	public void showDataErrorView() {
		showState(mContentView, mStateView, R.string.library_data_error);
	}

	public void showNetworkErrorView() {
		showState(mContentView, mStateView, R.string.library_network_error);
	}

	/**
	 * Puts the message over the content. A content whose list still holds rows stays shown: the
	 * callers report an empty last page or a failed later page this way.
	 */
	static void showState(View content, TextView state, int msgId) {
		// Example: an empty later page after 20 rows leaves the list visible, while a first page
		// with 0 rows shows the message.
		if (hasRows(content)) {
			state.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);
		} else {
			state.setText(msgId);
			state.setVisibility(View.VISIBLE);
			content.setVisibility(View.GONE);
		}
	}

	/**
	 * Walks the view tree depth-first and returns true at the first RecyclerView whose adapter has
	 * at least one item; a tree with no RecyclerView, or only empty ones, counts as having no
	 * rows.
	 */
	private static boolean hasRows(View view) {
		if (view instanceof RecyclerView) {
			RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
			return adapter != null && adapter.getItemCount() > 0;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (hasRows(group.getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Ends a refresh or load-more; a page shorter than PAGE_SIZE means there is no more data. */
	static void finishLoading(SmartRefreshLayout layout, int size) {
		// Both are ended, so the caller need not know which one was running.
		layout.finishRefresh();
		layout.finishLoadMore();
		// Example: a page of 7 marks no more data; a page of 10 leaves load-more on, even if the
		// next page turns out empty.
		layout.setNoMoreData(size < PAGE_SIZE);
	}

	public void requestPermissions(int requestCode, String rationale, String... permissions) {
		// When every permission is already held, success is reported at once, with no system
		// dialog.
		if (EasyPermissions.hasPermissions(this, permissions)) {
			requestPermissionSuccess(requestCode);
		} else {
			EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
		}
	}

	public void requestPermissionSuccess(int requestCode) {
	}

	public void requestPermissionFailed(int requestCode) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions reads the result and calls back onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		requestPermissionSuccess(requestCode);
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		requestPermissionFailed(requestCode);
	}
}

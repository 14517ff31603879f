/*
 * Base fragment that builds its view once, placing the subclass layout next to a state message
 * view, and forwards toasts, the loading dialog, login handling and navigation to its host
 * BaseActivity. The root is cached in mRootView and handed back whenever the view is asked for
 * again. firstInit and init run only on the first onViewCreated, so ButterKnife binding and setup
 * happen once per instance. The host must be a BaseActivity, since onAttach casts to it.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.library.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

	protected BaseActivity mContext;
	protected View mRootView;

	private View mContentView;
	private TextView mStateView;
	/**
	 * Set on the first onViewCreated so later view creations skip firstInit and init.
	 */
	private boolean mInited;

	protected abstract int getViewId();

	/** Runs once per fragment with its arguments (an empty Bundle when there are none). */
	protected void firstInit(Bundle bundle) {
	}

	/**
	 * Runs once, right after firstInit, when the view is first created.
	 */
	protected void init(Bundle savedInstanceState) {
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Fails with ClassCastException when the host activity is not a BaseActivity.
		mContext = (BaseActivity) getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Example: when a ViewPager destroys and recreates this fragment's view, the cached root
		// is returned instead of inflating again, after first being removed from any old parent,
		// since a view can have only one parent.
		if (mRootView == null) {
			ViewGroup root = (ViewGroup) inflater.inflate(R.layout.library_content, container, false);
			mStateView = root.findViewById(R.id.library_state);
			mContentView = inflater.inflate(getViewId(), root, false);
			root.addView(mContentView, 0);
			mRootView = root;
			ButterKnife.bind(this, mRootView);
		} else if (mRootView.getParent() != null) {
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!mInited) {
			mInited = true;
			Bundle arguments = getArguments();
			firstInit(arguments == null ? new Bundle() : arguments);
			init(savedInstanceState);
		}
	}

	public void showToast(String msg) {
		// mContext is null before onAttach; the call then does nothing.
		if (mContext != null) {
			mContext.showToast(msg);
		}
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	public void showLoading() {
		if (mContext != null) {
			mContext.showLoading();
		}
	}

	public void dismissLoading() {
		if (mContext != null) {
			mContext.dismissLoading();
		}
	}

	public void showStatusMsg(int code, String msg, Class<?> loginActivity) {
		if (mContext != null) {
			mContext.showStatusMsg(code, msg, loginActivity);
		}
	}

	public void startActivity(Bundle bundle, Class<?> cls) {
		// Requires the fragment to be attached, since mContext is used directly.
		mContext.startActivity(bundle, cls);
	}

	public void showContent() {
		mStateView.setVisibility(View.GONE);
		mContentView.setVisibility(View.VISIBLE);
	}

	public void showDataEmptyView() {
		BaseActivity.showState(mContentView, mStateView, R.string.library_data_empty);
	}

	public void showDataErrorView() {
		BaseActivity.showState(mContentView, mStateView, R.string.library_data_error);
	}

	/** Ends the refresh (page 1) or the load-more of the layout after a page of size items. */
	protected void setRefreshLayoutStatus(SmartRefreshLayout layout, int pageNumber, int size) {
		// A null layout is ignored.
		if (layout != null) {
			BaseActivity.finishLoading(layout, size);
		}
	}

	public void requestPermissions(int requestCode, String rationale, String... permissions) {
		// Checks against the host activity but requests through the fragment, so the result comes
		// back to this fragment's onRequestPermissionsResult.
		if (EasyPermissions.hasPermissions(mContext, permissions)) {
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

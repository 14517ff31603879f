/*
 * Shows the total byte size of the app's cache directory. After the user confirms in a HintDialog,
 * it deletes everything inside that directory and shows the new size. Both size and delete walk
 * the tree recursively and treat any file whose listFiles is null as a leaf.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.telnetec.wyshop.R;

import java.io.File;

/**
 * 通用: the cache size of getCacheDir(), cleared after a confirm.
 */
public class NormalActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    @Override
    protected int getViewId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_normal));
        showCacheSize();
    }

    @OnClick(R.id.ll_clear_cache)
    public void onViewClicked(View view) {
        HintDialog dialog = new HintDialog(mContext, "", getString(R.string.screen_clear_cache_confirm),
                getString(R.string.cancel), getString(R.string.ok));
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {
            }

            @Override
            public void onClickLeftBtn() {
            }

            @Override
            public void onClickRightBtn() {
                // Only the directory's contents are deleted; the cache directory itself stays, so
                // showCacheSize can read it again right after.
                File[] files = getCacheDir().listFiles();
                if (files != null) {
                    for (File file : files) delete(file);
                }
                showCacheSize();
                showToast(getString(R.string.screen_clear_cache_success));
            }
        });
        dialog.show();
    }

    private void showCacheSize() {
        mTvCacheSize.setText(Formatter.formatFileSize(mContext, size(getCacheDir())));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so that file's length counts. For example, a folder
        // holding a 1000-byte file and a subfolder with a 500-byte file totals 1500.
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            // Children are deleted first because a directory that still has entries cannot be
            // deleted.
            for (File child : children) delete(child);
        }
        file.delete();
    }
}

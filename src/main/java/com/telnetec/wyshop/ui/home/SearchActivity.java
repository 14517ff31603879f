/*
 * Lets the user type or pick a search keyword and hands it to SearchResultActivity. init fills the
 * screen from three sources: an optional preset keyword from the launch bundle, past keywords
 * stored with Hawk under "search_history", and popular keywords fetched from the home API without
 * blocking. getSearchView builds every keyword chip. Pressing the keyboard's search key, tapping a
 * chip or tapping a suggestion row all end in search(). search() checks the text, records a new
 * keyword at the front of the history, then closes this screen and opens the results.
 * mHistorySearchList is shared by init, search() and the clear-history dialog.
 */
package com.telnetec.wyshop.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.home.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Bundle key under which open() passes the preset keyword and onGetBundle reads it back.
     */
    private static final String EXTAR_KEY_SEARCH_KEY="searchKey";
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ibtn_clear)
    ImageButton mIbtnClear;
    @BindView(R.id.ll_history_search)
    LinearLayout mLlHistorySearch;
    @BindView(R.id.fl_history_search)
    FlexboxLayout mFlHistorySearch;
    @BindView(R.id.fl_popular_search)
    FlexboxLayout mFlPopularSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;


    private SearchAdapter mSearchAdapter;
    /**
     * Backing list of the suggestion RecyclerView; the item click reads from it by position, so it
     * must stay the same list object that was given to SearchAdapter.
     */
    private List<String> mSearchKeywordDatas;
    /**
     * Created on the first clear-history tap and reused afterwards, so its callback is attached
     * only once.
     */
    private HintDialog confirmSubmit;
    /**
     * Newest keyword first; the same list is shown as chips, prepended to by search() and emptied
     * by the clear dialog.
     */
    private List<String> mHistorySearchList;
    private String mSearchKey;

    /**
     * The calling activity is finished before this one starts, so it is no longer on the back
     * stack behind the search screen.
     */
    public static void open(BaseActivity baseActivity,String searchKey ){
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SEARCH_KEY,searchKey);
         baseActivity.finish();
        baseActivity.startActivity(bundle,SearchActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if(bundle!=null){
            // A bundle without the key yields an empty string rather than null.
            mSearchKey =  bundle.getString(EXTAR_KEY_SEARCH_KEY,"");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle bundle) {
        mViewStatusBar.setVisibility(android.view.View.GONE);
        if(!StringUtil.isEmpty(mSearchKey)){
            mEtSearch.setText(mSearchKey);
            // Puts the cursor after the preset text so further typing appends to it.
            mEtSearch.setSelection(mSearchKey.length());
        }
        // The field is made focusable and given focus before the keyboard is opened, so the
        // keyboard opens against this field.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();

        KeyBoardUtils.openKeybord(mContext,mEtSearch);


        searchHotKey();
        mHistorySearchList = Hawk.get("search_history",new ArrayList<>());
        // With no stored history, both the history header and the chip container are hidden;
        // search() shows them again when it records the first new keyword.
        if (mHistorySearchList.size() == 0) {
            mLlHistorySearch.setVisibility(View.GONE);
            mFlHistorySearch.setVisibility(View.GONE);
        } else {
            // Chips are appended in stored order, so the newest keyword appears first.
            for (String s : mHistorySearchList) {
                mFlHistorySearch.addView(getSearchView(s, mFlHistorySearch));
            }
        }
        mRvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchKeywordDatas = new ArrayList<>();
        mSearchAdapter = new SearchAdapter(mSearchKeywordDatas);
        mRvSearch.setAdapter(mSearchAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and send IME actions start a search; returning false leaves the
                // event unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    search();
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field swaps back from the suggestion list to the history and
                // popular panel; non-empty text changes nothing here.
                if (StringUtil.isEmpty(s.toString())) {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The tapped suggestion is written into the field first because search() takes its
                // keyword from the text field, not from the adapter.
                String s = mSearchKeywordDatas.get(position);
                mEtSearch.setText(s);
                mEtSearch.setSelection(s.length());
                search();
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.ibtn_clear, R.id.tv_clear_history_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                KeyBoardUtils.closeKeybord(this,mEtSearch);
                finish();
                break;
            case R.id.ibtn_clear:
                mEtSearch.setText("");
                break;
            case R.id.tv_clear_history_search:
                if (confirmSubmit == null) {
                    confirmSubmit = new HintDialog(mContext, "", getString(R.string.ok_clean_seach_dispear), getString(R.string.cancel), getString(R.string.ok));
                    confirmSubmit.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {
                            confirmSubmit.dismiss();
                        }
                        @Override
                        public void onClickConfirm() {

                        }
                        @Override
                        public void onClickRightBtn() {
                            // Clears the chips, the in-memory list and the stored copy together,
                            // and hides both history views until a later search adds a keyword.
                            mFlHistorySearch.removeAllViews();
                            mHistorySearchList.clear();
                            mFlHistorySearch.setVisibility(View.GONE);
                            mLlHistorySearch.setVisibility(View.GONE);
                            Hawk.put("search_history", mHistorySearchList);
                        }
                    });
                }
                confirmSubmit.show();

                break;
        }
    }

    private View getSearchView(final String text, ViewGroup parent) {
        // Inflated with attachToRoot false so the parent's layout params apply while the caller
        // chooses where to add it, for example index 0 in search().
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_search, parent, false);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtSearch.setText(text);
                mEtSearch.setSelection(text.length());
                search();
            }
        });
        return view;
    }

    private void search() {

        String key = mEtSearch.getText().toString();
        // Empty input or input containing emoji stops here with a toast, before the history or the
        // screen is touched.
        if(StringUtil.isEmpty(key)){
            showToast(getString(R.string.please_enter_search_content));
            return ;
        }
        if(CheckUtil.containsEmoji(key)){
            showToast(getString(R.string.enter_search_content_error));
            return ;
        }

        // A keyword already in the history is neither duplicated nor moved to the front.
        if (!mHistorySearchList.contains(key)) {
            mHistorySearchList.add(0, key);
            // only the 10 most recent keys are persisted
            if (mHistorySearchList.size() > 10) {
                // Example: with 10 keywords stored, a new one makes 11 in memory, and subList(0,
                // 10) writes the newest 10, dropping the oldest.
                Hawk.put("search_history", mHistorySearchList.subList(0, 10));
            } else {
                Hawk.put("search_history", mHistorySearchList);
            }
            // Inserted at index 0 so the chip order matches the list order.
            mFlHistorySearch.addView(getSearchView(key, mFlHistorySearch), 0);
            if (mLlHistorySearch.getVisibility() == View.GONE) {
                mLlHistorySearch.setVisibility(View.VISIBLE);
                mFlHistorySearch.setVisibility(View.VISIBLE);
            }
        }
        // The keyboard is closed and this screen finished before the results open, so going back
        // from the results skips the search screen.
        KeyBoardUtils.closeKeybord(mContext,mEtSearch);
        finish();
        SearchResultActivity.open(mContext, key, null, null, null, null, null, null, null);
    }

    private void searchHotKey() {
        // The request runs asynchronously; on success a chip is appended for each keyword in
        // response order, and on failure the returned message is shown as a toast.
        Api.HOME_API.hotKey("1")
                .enqueue(new CallBack<List<String>>() {
                    @Override
                    public void success(List<String> response) {
                       for (String keyWord:response){
                           mFlPopularSearch.addView(getSearchView(keyWord, mFlPopularSearch));
                       }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                    }
                });
    }
}

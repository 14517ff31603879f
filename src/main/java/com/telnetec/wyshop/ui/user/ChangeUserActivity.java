/*
 * Account switcher built on the account history stored in Hawk under "history_account". Tapping a
 * row logs in with that entry's stored phone, email and password. On success the app session is
 * replaced, only the tapped entry is marked current, the list is saved back and a JPush alias is
 * set before the screen closes. A swipe menu deletes entries and persists the shortened list, and
 * tvChange opens LoginActivity to add another account.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.Dp2PxUtil;
import com.library.widget.recyclerview.Divider;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;
import com.telnetec.wyshop.ui.user.adapter.ChangeUserAdapter;
import com.telnetec.wyshop.ui.user.dto.AcountDto;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChangeUserActivity extends BaseActivity {

    private ChangeUserAdapter changeUserAdapter;
    private List<AcountDto> acountDtoList;
    /**
     * Written in the row-click handler and read in the login success callback. If the user taps
     * again before the reply arrives, the later tap's entry gets the current mark.
     */
    private AcountDto pendingAcount;

    @BindView(R.id.rv_main)
    SwipeRecyclerView rvMain;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.change_account);
        // Delete-button width in pixels, read once and captured by the menu creator.
        int width = getResources().getDimensionPixelSize(R.dimen.px170dp);
        // When the key is absent Hawk returns the supplied empty list, so acountDtoList is never
        // null. The adapter receives this same list, so removals below reach it once notified.
        acountDtoList = Hawk.get("history_account", new ArrayList<AcountDto>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.addItemDecoration(new Divider(mContext));
        rvMain.setHasFixedSize(true);
        changeUserAdapter = new ChangeUserAdapter(acountDtoList);
        changeUserAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position indexes acountDtoList directly because the adapter was built from
                // that list.
                pendingAcount = acountDtoList.get(position);
                login(acountDtoList.get(position).phone, acountDtoList.get(position).email, acountDtoList.get(position).password);
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity with no extras and leaves this screen open beneath it.
                startActivity(null, LoginActivity.class);
            }
        });
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setText(R.string.delete);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.red));
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                // Converts 8dp to pixels for the menu text size.
                deleteItem.setTextSize(Dp2PxUtil.dip2px(mContext, 8));
                deleteItem.setWidth(width);
                // -1 equals MATCH_PARENT, so the delete button fills the row height.
                deleteItem.setHeight(-1);
                // 添加一个按钮到 RightMenu
                rightMenu.addMenuItem(deleteItem);
            }
        };

        rvMain.setSwipeMenuCreator(swipeMenuCreator);

        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // Removing the entry and saving immediately keeps the stored history matching the
                // list on screen. notifyDataSetChanged then redraws every row.
                acountDtoList.remove(adapterPosition);
                Hawk.put("history_account", acountDtoList);
                changeUserAdapter.notifyDataSetChanged();
            }
        };

        // 菜单点击监听。
        rvMain.setOnItemMenuClickListener(onItemMenuClickListener);

        // The menu creator was registered before setAdapter, which is the order SwipeRecyclerView
        // requires.
        rvMain.setAdapter(changeUserAdapter);
    }

    private void login(String phone, String email, String password) {
        showLoading();
        Api.AUTH_API.login(phone, email, password).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                dismissLoading();
                // The previous session is cleared before the new one from dto is stored.
                AppApplaction.logout();
                AppApplaction.login(dto);
                // Every flag is cleared and then only pendingAcount is set. With three entries and
                // the second one tapped, the flags become false, true, false.
                for (AcountDto acountDto : acountDtoList) {
                    acountDto.isCurrent = false;
                }
                pendingAcount.isCurrent = true;
                Hawk.put("history_account",acountDtoList);
                // The alias is the prefix plus dto.userIds, e.g. userIds 42 gives "userId_42".
                bindThree("userId_" + dto.userIds);
                finishBottomToTop();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure no flags change and nothing is saved, so the stored history stays as
                // it was.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void bindThree(String user_id) {
        // Tags are passed as null, and the callback ignores its result, so a failed registration
        // goes unreported.
        JPushInterface.setAliasAndTags(getApplicationContext(), user_id, null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_list;
    }
}

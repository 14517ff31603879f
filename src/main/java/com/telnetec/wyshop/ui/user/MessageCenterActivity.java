/*
 * Shows two rows, a system-message summary and a customer-service chat summary, each with an
 * unread badge. The system badge first uses a count stored in Hawk, then loadFirstPage replaces it
 * with the count from Api.USER_API.messageCentre. The chat row is filled from HXKFChatUtil on
 * every onResume. Tapping the system row hides its badge and opens SystemMessageActivity with
 * messageDtos as JSON; tapping the service row starts a chat session.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.user.dto.MessageCenterDto;
import com.telnetec.wyshop.ui.user.dto.MessageDto;
import com.telnetec.wyshop.utils.HXKFChatUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    private static final String EXTAR_KEY_COUNT = "count";

    @BindView(R.id.system_time)
    TextView systemTime;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.system_unread_count)
    TextView systemUnreadCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    /**
     * Cached unread system count read in onGetBundle and used only until the server count arrives.
     */
    private Integer count;
    private List<MessageDto> messageDtos = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The count comes from Hawk under "messageCount" rather than from the bundle, with a
        // default of 0 when the key is missing.
        count = Hawk.get("messageCount", 0);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.message_center));

        // Both null and zero hide the badge.
        if (count != null && count != 0) {
            systemUnreadCount.setVisibility(View.VISIBLE);
            systemUnreadCount.setText(count + "");
        } else {
            systemUnreadCount.setVisibility(View.GONE);
        }
        loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so returning from a chat updates the unread badge, the last
        // message and its time.
        int msgCount = HXKFChatUtil.getUnreadMsgCount();
        if (msgCount > 0) {
            tvUnreadCount.setText(msgCount + "");
            tvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            tvUnreadCount.setVisibility(View.GONE);
        }
        tvContent.setText(HXKFChatUtil.getLastMessage());
        tvTime.setText(HXKFChatUtil.getLastMessageTime());
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    @OnClick({R.id.ll_message_service, R.id.ll_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message_service:
                Bundle bundle = new Bundle();
                // The badge is hidden locally when the row is tapped; no request marks the
                // messages as read.
                systemUnreadCount.setVisibility(View.GONE);
                // The list goes to the next screen as a JSON string under "firstPage".
                bundle.putString("firstPage", JsonUtil.toJson(this.messageDtos));
                startActivity(bundle, SystemMessageActivity.class);
                break;
            case R.id.ll_customer_service:
                HXKFChatUtil.startSession(mContext);
                break;
        }
    }

    private void loadFirstPage() {
        showLoading();
        Api.USER_API.messageCentre().enqueue(new CallBack<MessageCenterDto>() {
            @Override
            public void success(MessageCenterDto response) {
                dismissLoading();
                systemTime.setText(response.messageTime);
                // Html.fromHtml turns the HTML markup in content into styled text.
                tvSystem.setText(Html.fromHtml(response.content));
                // The server count replaces the cached Hawk value; zero hides the badge.
                if (response.count != 0) {
                    systemUnreadCount.setVisibility(View.VISIBLE);
                    systemUnreadCount.setText(response.count + "");
                } else {
                    systemUnreadCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure only a toast is shown, so the badge keeps the cached count.
                showToast(msg);
            }
        });
    }
}

// Stand-in for the Hyphenate customer-service chat screen (not served by any registry): a plain screen naming the service number and the visitor; no chat server is reachable here, so no messages are exchanged.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class BaseChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String service = getIntent().getStringExtra("extra_service_im_number");
        Object v = getIntent().getSerializableExtra("extra_visitor_info");
        String nick = v instanceof VisitorInfo ? ((VisitorInfo) v).nickName : null;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        ImageView avatar = new ImageView(this);
        TextView text = new TextView(this);
        text.setText("在线客服\n客服: " + service + "\n访客: " + (nick == null ? "" : nick)
                + "\n账号: " + ChatClient.getInstance().currentUserName() + "\n客服暂时无法连接，请稍后再试");
        root.addView(avatar, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        root.addView(text);
        setContentView(root);
        setTitle("在线客服");
        if (service != null) ChatClient.getInstance().getChat().getConversation(service).markAllMessagesAsRead();
        UIProvider.UserProfileProvider p = UIProvider.getInstance().getUserProfileProvider();
        if (p != null) p.setNickAndAvatar(this, null, avatar, null);
    }
}

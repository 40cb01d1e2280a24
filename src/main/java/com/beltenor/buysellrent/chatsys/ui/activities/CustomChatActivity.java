/*
 * Shows a chat room on top of the Qiscus base chat activity, using this app's layout and
 * CustomChatFragment. generateIntent packs the room into an intent, onLoadView finds the toolbar
 * and title, and onViewReady writes the room name into that title.
 */
package com.beltenor.buysellrent.chatsys.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.QiscusBaseChatActivity;
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.chatsys.ui.fragments.CustomChatFragment;

import java.util.Date;

public class CustomChatActivity extends QiscusBaseChatActivity {
    private TextView mTitle;

    public static Intent generateIntent(Context context, QiscusChatRoom qiscusChatRoom) {
        Intent intent = new Intent(context, CustomChatActivity.class);
        intent.putExtra("chat_room_data", qiscusChatRoom);
        return intent;
    }

    @Override
    protected void onLoadView() {
        // The toolbar id comes from this app's R class but the title id from the SDK's, so
        // activity_chat_custom must contain both views or mTitle stays null.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mTitle = findViewById(com.qiscus.sdk.chat.core.R.id.tv_title);
    }

    @Override
    protected QiscusBaseChatFragment onCreateChatFragment() {
        return CustomChatFragment.newInstance(qiscusChatRoom);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // mTitle is assigned only in onLoadView, so that must have run before this line uses it.
        super.onViewReady(savedInstanceState);
        // You can custom title and subtitle as you want
        mTitle.setText(qiscusChatRoom.getName());
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_chat_custom;
    }

    @Override
    public void onUserTyping(String userId, boolean typing) {
        // If you have custom typing like "xx is typing" you can customize it here
    }

    @Override
    public void onUserStatusChanged(String userId, boolean online, Date lastActive) {
        // Called when interlocutor status changed
    }
}

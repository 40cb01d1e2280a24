/*
 * Stand-in for the Qiscus chat SDK base chat screen (com.qiscus.sdk.ui.QiscusBaseChatActivity), which no
 * registry serves. An AppCompatActivity that shows one room: it reads the room from the Intent extra
 * "chat_room_data" (refreshed from the device store), sets the subclass's layout (getResourceLayout), calls
 * onLoadView, puts the subclass's chat fragment (onCreateChatFragment) into the layout's ViewGroup with
 * android:id="@+id/qiscus_chat_fragment_container", then calls onViewReady. While it is in front, no push
 * notification is shown for its room.
 */
package com.qiscus.sdk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment;
import com.qiscus.sdk.util.QiscusPushNotificationUtil;

import java.util.Date;

public abstract class QiscusBaseChatActivity extends AppCompatActivity {
    public static final String CHAT_ROOM_DATA = "chat_room_data";
    public static final String CHAT_FRAGMENT_CONTAINER = "qiscus_chat_fragment_container";
    private static final String CHAT_FRAGMENT_TAG = "qiscus_chat_fragment";

    protected QiscusChatRoom qiscusChatRoom;
    protected QiscusBaseChatFragment chatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QiscusChatRoom room = (QiscusChatRoom) getIntent().getSerializableExtra(CHAT_ROOM_DATA);
        if (room == null) {
            finish();
            return;
        }
        QiscusChatRoom stored = QiscusCore.isInitialised() ? QiscusCore.getDataStore().getChatRoom(room.getId()) : null;
        qiscusChatRoom = stored != null ? stored : room;

        setContentView(getResourceLayout());
        onLoadView();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(CHAT_FRAGMENT_TAG);
        if (existing instanceof QiscusBaseChatFragment) {
            chatFragment = (QiscusBaseChatFragment) existing;
        } else {
            chatFragment = onCreateChatFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(getChatFragmentContainerId(), chatFragment, CHAT_FRAGMENT_TAG)
                    .commit();
        }
        onViewReady(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (qiscusChatRoom != null) {
            QiscusPushNotificationUtil.setActiveRoom(this, qiscusChatRoom.getId());
        }
    }

    @Override
    protected void onPause() {
        if (qiscusChatRoom != null && QiscusPushNotificationUtil.getActiveRoom() == qiscusChatRoom.getId()) {
            QiscusPushNotificationUtil.setActiveRoom(this, -1);
        }
        super.onPause();
    }

    /** The layout of the screen; it must hold the chat fragment container (see the class comment). */
    protected abstract int getResourceLayout();

    /** Called after the layout is set, before the chat fragment is added: find views here. */
    protected abstract void onLoadView();

    protected abstract QiscusBaseChatFragment onCreateChatFragment();

    /** Called once the chat fragment is added. */
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    /** Typing signal of another member. This device-only chat has no typing signal, so it is not called. */
    public void onUserTyping(String userId, boolean typing) {
    }

    /** Presence of another member. This device-only chat has no presence signal, so it is not called. */
    public void onUserStatusChanged(String userId, boolean online, Date lastActive) {
    }

    public QiscusChatRoom getChatRoom() {
        return qiscusChatRoom;
    }

    protected int getChatFragmentContainerId() {
        int id = getResources().getIdentifier(CHAT_FRAGMENT_CONTAINER, "id", getPackageName());
        if (id == 0 || findViewById(id) == null) {
            throw new IllegalStateException("The chat layout needs a ViewGroup with android:id=\"@+id/"
                    + CHAT_FRAGMENT_CONTAINER + "\"");
        }
        return id;
    }
}

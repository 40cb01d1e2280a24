/*
 * Stand-in for the Qiscus chat SDK base chat fragment (com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment),
 * which no registry serves. A small working chat built in code (no XML): the room's comments in a
 * RecyclerView (tag "qiscus_comment_list"), an EditText (tag "qiscus_message_input") and a send button (tag
 * "qiscus_send_button", the configured send icon or a "Send" text button). The room comes from the argument
 * "chat_room_data". Sending posts the comment through QiscusApi; the list follows every
 * QiscusCommentReceivedEvent of the room. With the delete config on, a long press on one's own comment
 * offers to delete it.
 */
package com.qiscus.sdk.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;
import com.qiscus.sdk.chat.core.util.QiscusErrorLogger;
import com.qiscus.sdk.data.model.QiscusDeleteCommentConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class QiscusBaseChatFragment extends Fragment {
    public static final String CHAT_ROOM_DATA = "chat_room_data";
    public static final String TAG_COMMENT_LIST = "qiscus_comment_list";
    public static final String TAG_MESSAGE_INPUT = "qiscus_message_input";
    public static final String TAG_SEND_BUTTON = "qiscus_send_button";

    protected QiscusChatRoom qiscusChatRoom;
    protected RecyclerView messageRecyclerView;
    protected EditText messageEditText;
    protected View sendButton;

    private final List<QiscusComment> comments = new ArrayList<>();
    private final CommentAdapter adapter = new CommentAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        qiscusChatRoom = args == null ? null : (QiscusChatRoom) args.getSerializable(CHAT_ROOM_DATA);
        if (qiscusChatRoom == null) {
            throw new IllegalStateException("The chat fragment needs the room in the argument " + CHAT_ROOM_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        messageRecyclerView = new RecyclerView(context);
        messageRecyclerView.setTag(TAG_COMMENT_LIST);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(layoutManager);
        messageRecyclerView.setAdapter(adapter);
        root.addView(messageRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(dp(8), dp(4), dp(8), dp(4));

        messageEditText = new EditText(context);
        messageEditText.setTag(TAG_MESSAGE_INPUT);
        messageEditText.setHint(getMessageHint());
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setMaxLines(4);
        messageEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputRow.addView(messageEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        int sendIcon = Qiscus.getChatConfig().getSendButtonIcon();
        if (sendIcon != 0) {
            ImageButton imageButton = new ImageButton(context);
            imageButton.setImageResource(sendIcon);
            imageButton.setBackgroundColor(0);
            imageButton.setContentDescription("Send");
            sendButton = imageButton;
        } else {
            Button button = new Button(context);
            button.setText("Send");
            sendButton = button;
        }
        sendButton.setTag(TAG_SEND_BUTTON);
        sendButton.setOnClickListener(v -> sendMessage(messageEditText.getText().toString()));
        inputRow.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadComments();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentReceivedEvent(QiscusCommentReceivedEvent event) {
        QiscusComment comment = event.getQiscusComment();
        if (comment != null && comment.getRoomId() == qiscusChatRoom.getId()) {
            loadComments();
        }
    }

    public QiscusChatRoom getChatRoom() {
        return qiscusChatRoom;
    }

    /** The comments shown, oldest first. */
    public List<QiscusComment> getComments() {
        return new ArrayList<>(comments);
    }

    /** Reloads the room's comments from the device store and scrolls to the newest. */
    protected void loadComments() {
        comments.clear();
        if (QiscusCore.isInitialised()) {
            comments.addAll(QiscusCore.getDataStore().getComments(qiscusChatRoom.getId()));
        }
        adapter.notifyDataSetChanged();
        if (messageRecyclerView != null && !comments.isEmpty()) {
            messageRecyclerView.scrollToPosition(comments.size() - 1);
        }
    }

    /** Posts a text message from the signed-in user (the store is on the device, so this returns at once). */
    protected void sendMessage(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        QiscusComment comment = QiscusComment.generateMessage(qiscusChatRoom.getId(), text.trim());
        QiscusApi.getInstance().postComment(comment).subscribe(sent -> {
            if (messageEditText != null) {
                messageEditText.setText("");
            }
            onCommentSent(sent);
        }, this::onSendFailed);
    }

    /** Called after a comment of this user is stored. */
    protected void onCommentSent(QiscusComment comment) {
    }

    protected void onSendFailed(Throwable throwable) {
        QiscusErrorLogger.print(throwable);
        if (getContext() != null) {
            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    protected String getMessageHint() {
        return "Type a message";
    }

    /** Bubble colour of this user's comments. */
    protected int getMyBubbleColor() {
        return 0xFF3F51B5;
    }

    /** Bubble colour of the other members' comments. */
    protected int getOtherBubbleColor() {
        return 0xFFEEEEEE;
    }

    protected void onCommentLongClick(QiscusComment comment) {
        QiscusDeleteCommentConfig config = Qiscus.getChatConfig().getDeleteCommentConfig();
        if (!config.isEnableDeleteComment() || !comment.isMyComment() || comment.isDeleted() || getContext() == null) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setMessage("Delete this message?")
                .setPositiveButton("Delete", (dialog, which) ->
                        QiscusApi.getInstance().deleteComment(comment, config.isEnableHardDelete())
                                .subscribe(deleted -> loadComments(), this::onSendFailed))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                requireContext().getResources().getDisplayMetrics());
    }

    private final class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {
        @NonNull
        @Override
        public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
            holder.bind(comments.get(position));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }

    private final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout row;
        private final TextView senderView;
        private final TextView messageView;
        private final TextView timeView;

        CommentViewHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(12), dp(4), dp(12), dp(4));
            senderView = new TextView(context);
            senderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            senderView.setTextColor(0xFF757575);
            messageView = new TextView(context);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setPadding(dp(12), dp(8), dp(12), dp(8));
            messageView.setMaxWidth(dp(280));
            timeView = new TextView(context);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            timeView.setTextColor(0xFF9E9E9E);
            row.addView(senderView);
            row.addView(messageView);
            row.addView(timeView);
        }

        void bind(QiscusComment comment) {
            boolean mine = comment.isMyComment();
            row.setGravity(mine ? Gravity.END : Gravity.START);
            senderView.setVisibility(!mine && qiscusChatRoom.isGroup() ? View.VISIBLE : View.GONE);
            senderView.setText(comment.getSender() != null ? comment.getSender() : comment.getSenderEmail());
            messageView.setText(comment.getMessage());
            messageView.setTypeface(null, comment.isDeleted() ? Typeface.ITALIC : Typeface.NORMAL);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(12));
            bubble.setColor(mine ? getMyBubbleColor() : getOtherBubbleColor());
            messageView.setBackground(bubble);
            messageView.setTextColor(mine ? 0xFFFFFFFF : 0xFF212121);
            timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(comment.getTime()));
            row.setOnLongClickListener(v -> {
                onCommentLongClick(comment);
                return true;
            });
        }
    }
}

/*
 * Exercises the in-app chat against the configured server and the chat SDK running inside
 * Robolectric. It covers opening a chat from a listing's details, the chat tab's conversation
 * list, push notifications with muting, and the chat status steps. Helpers build each stage from
 * the previous one: signIn, then restartToDashboard replays the splash, openChatTab shows the
 * conversations, pushFromLandlord feeds a push through the messaging service, and follow turns the
 * last started intent into a live activity. Chat contents are read from the chat fragment's
 * comment models rather than from row views.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity;
import com.beltenor.buysellrent.chatsys.ui.fragments.CustomChatFragment;
import com.beltenor.buysellrent.ui.activities.details.rentpropertydetail.RentPropertyDetailsActivty;
import com.beltenor.starcore.calls.ApiProperty;
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;


import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.beltenor.buysellrent.chatsys.ui.fragments.RecentConversationFragment;
import com.beltenor.buysellrent.service.QiscusFirebaseMessagingService;
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;


import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity;
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.checkinviewing.CheckInFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms.KeyTermsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {

    /**
     * Each test is a new app process, but the sandbox keeps the app's static singletons: drop the
     * ones that hold the previous test's context or chat state.
     */
    /**
     * An agent who has signed up to the chat (on the agent's side; the chat keeps its user
     * directory on the device here).
     */
    static void agentHasChat(String agentEmail) {
        // Registers the agent's chat account and blocks on the returned observable until the save
        // emits, so the account exists before the test goes on.
        Qiscus.setUser(agentEmail, "agent-chat-password").withUsername("Agent").save().toBlocking().first();
        // Signs that account out of the SDK again, so the current chat user is no longer the
        // agent.
        Qiscus.clearUser();
    }

    /** Opens a listing's details as the search list does: details fetched and cached, then the screen. */
    static RentPropertyDetailsActivty openRentDetails(Activity from, String id) {
        // A one-element array lets the anonymous callback hand the reply to the wait loop. A
        // failed fetch leaves it null, and the assertion fails after 10 seconds.
        PropertyDetailsResponse[] got = new PropertyDetailsResponse[1];
        ApiProperty.Companion.getInstance().getPropertyDetails(from, id, 6, new ApiProperty.PropertyDetailsCallBack() {
            // Caches the response in Paper under the listing id before the screen is built.
            @Override public void onDetailsSuccess(PropertyDetailsResponse r) { Paper.book().write(id, r); got[0] = r; }
            @Override public void onDetailsFailed(String message) { }
        });
        assertTrue("details loaded", waitFor(() -> got[0] != null, 10000));
        // The screen gets the same PropID that keyed the cache, and an empty PropImage.
        Intent intent = new Intent(from, RentPropertyDetailsActivty.class).putExtra("PropID", id).putExtra("PropImage", "");
        return Robolectric.buildActivity(RentPropertyDetailsActivty.class, intent).setup().get();
    }


    /**
     * Id of the tenancy chat group that pushFromLandlord posts into.
     */
    static final long ROOM = 3665313L;

    /** The app as a signed-in user starts it again: the splash turns notifications on and opens the dashboard. */
    static DashboardActivity restartToDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Once the splash has finished, follow skips any intent whose class lies outside
        // com.beltenor. and builds the first app activity it finds, which is cast to the
        // dashboard.
        assertTrue("splash moved on", waitFor(splash::isFinishing, 15000));
        return (DashboardActivity) follow(splash);
    }

    /** Taps the dashboard's chat tab (which signs the user in to the chat); returns the conversation list. */
    static RecentConversationFragment openChatTab(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.action_chat).performClick();
        // Waits for both the fragment type and its view, since a newly active fragment may not
        // have created its view yet.
        assertTrue(waitFor(() -> dashboard.getActiveFragment() instanceof RecentConversationFragment
                && dashboard.getActiveFragment().getView() != null, 10000));
        return (RecentConversationFragment) dashboard.getActiveFragment();
    }

    /** A chat push from the landlord into the chat group of room 7439157, as the chat server sends it. */
    static void pushFromLandlord(String text) {
        Map<String, String> data = new HashMap<>();
        data.put("qiscus_sdk", "post_comment");
        // The payload JSON is built by string concatenation, so text must contain no quotes or
        // backslashes or the payload breaks.
        data.put("payload", "{\"room_id\":" + ROOM + ",\"room_name\":\"Master room with bathroom near MRT / Farid Hassan / Demo User / 7439157\","
                + "\"message\":\"" + text + "\",\"email\":\"landlord@example.com\",\"username\":\"Farid Hassan\"}");
        // A service instance is created for each push and onMessageReceived is called directly.
        // Idling the looper afterwards runs whatever the service posted to the main thread.
        QiscusFirebaseMessagingService service = Robolectric.buildService(QiscusFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("chat@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View firstRow(RecyclerView list) {
        // Measures and lays out the list at 1080 by 1920 so row views exist. The result is null
        // when the adapter is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }


    /**
     * Demo (tenant of room 7439157) signed in with the chat, the landlord's message received, and the
     * tenancy chat (group 3665313) opened from the chat tab.
     */
    static SimpleCustomChatActivity openTenancyChat() {
        signIn("demo@example.com", "demo1234");
        RecentConversationFragment conversations = openChatTab(restartToDashboard());
        pushFromLandlord("Hello from the landlord");
        RecyclerView list = conversations.requireView().findViewById(R.id.rv_conversations);
        // The pushed message must leave exactly one conversation before its row is tapped.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        firstRow(list).performClick();
        // The row click starts the chat from the hosting dashboard, so follow reads that
        // activity's started intents.
        return (SimpleCustomChatActivity) follow(conversations.requireActivity());
    }

    /** The step shown over the chat. */
    static Fragment step(SimpleCustomChatActivity chat) {
        // Returns whichever step fragment is currently in chat_sub_container, or null when none
        // is.
        return chat.getSupportFragmentManager().findFragmentById(R.id.chat_sub_container);
    }

    /** Chat options, "View Property": the chat status screen, filled from chat/groupChat_info. */
    static ChatStatusFragment openChatStatus(SimpleCustomChatActivity chat) {
        chat.findViewById(R.id.iv_chat_options).performClick();
        // The options menu is the latest dialog shown. Its property button opens the status step,
        // which is awaited until its view exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.property_btn).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof ChatStatusFragment && step(chat).getView() != null, 10000));
        return (ChatStatusFragment) step(chat);
    }

    static String dialogText(Dialog d) {
        TextView msg = d.findViewById(R.id.tv_dialog_description);
        // An empty string for dialogs without the description view lets callers poll any latest
        // dialog without a null check.
        return msg == null ? "" : msg.getText().toString();
    }

    static RecyclerView commentList(Activity chat) {
        // Finds the view by tag from the window root. The result is null when no view carries the
        // tag.
        return chat.getWindow().getDecorView().findViewWithTag("qiscus_comment_list");
    }

    static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("qiscus_message_input")).setText(text);
        // The sent message only appears after later looper turns, so callers wait on shows.
        root.findViewWithTag("qiscus_send_button").performClick();
    }

    static boolean shows(Activity chat, String text) {
        // Returns false until the fragment tagged qiscus_chat_fragment is a CustomChatFragment.
        // Only an exact message match counts.
        Fragment f = ((SimpleCustomChatActivity) chat).getSupportFragmentManager().findFragmentByTag("qiscus_chat_fragment");
        if (!(f instanceof CustomChatFragment)) return false;
        for (QiscusComment c : ((CustomChatFragment) f).getComments()) if (text.equals(c.getMessage())) return true;
        return false;
    }

    @Test
    public void chatWithAListingsAgentFromItsDetails() {
        agentHasChat("aisyah@harbour-realty.example");
        signIn("demo@example.com", "demo1234");
        // A bare Activity is the calling context for the details fetch and the details screen.
        RentPropertyDetailsActivty details = openRentDetails(Robolectric.buildActivity(Activity.class).setup().get(), "1010");
        details.findViewById(R.id.iv_chat).performClick();
        assertTrue("chat room opened", waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 15000));
        Activity chat = follow(details);
        assertTrue(chat instanceof SimpleCustomChatActivity);
        // Opening the room posts an introduction comment naming the signed-in user, before the
        // test sends its own message.
        assertTrue("intro posted", waitFor(() -> shows(chat, "demo@example.com has initiated a conversation"), 5000));
        send(chat, "Is the unit still available?");
        assertTrue(waitFor(() -> shows(chat, "Is the unit still available?"), 5000));
        // At least two comments: the introduction and the sent message.
        assertTrue(commentList(chat).getAdapter().getItemCount() >= 2);

        // Opened again from the details: the server knows the group now, the room keeps the message.
        details.findViewById(R.id.iv_chat).performClick();
        // The second tap builds a new chat activity for the same agent. The earlier message must
        // show there.
        assertTrue(waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 15000));
        Activity again = follow(details);
        assertTrue(waitFor(() -> shows(again, "Is the unit still available?"), 5000));
    }

    @Test
    public void agentWithChatDisabledGetsTheCodesMessage() {
        signIn("demo@example.com", "demo1234");
        RentPropertyDetailsActivty details = openRentDetails(Robolectric.buildActivity(Activity.class).setup().get(), "1011");
        details.findViewById(R.id.iv_chat).performClick();
        // For listing 1011 the test polls until a dialog mentioning chat not being enabled
        // appears, then checks the full wording.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText(ShadowDialog.getLatestDialog()).contains("not enabled"), 15000));
        assertEquals("This Agent has not enabled chat at the moment", dialogText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void chatTabListsTheRoomsWithTheirLastMessageAndOpensOne() {
        signIn("demo@example.com", "demo1234");
        RecentConversationFragment conversations = openChatTab(restartToDashboard());
        pushFromLandlord("Viewing on Saturday works for me");
        RecyclerView list = conversations.requireView().findViewById(R.id.rv_conversations);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        View row = firstRow(list);
        assertEquals("Master room with bathroom near MRT", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());
        // The last-message line puts the sender's display name before the pushed text.
        assertEquals("Farid Hassan: Viewing on Saturday works for me", ((TextView) row.findViewById(R.id.tv_last_message)).getText().toString());
        row.performClick();
        Activity chat = follow(conversations.requireActivity());
        assertTrue(waitFor(() -> shows(chat, "Viewing on Saturday works for me"), 5000));
    }

    @Test
    public void chatTabSignedOutShowsTheSignInPrompt() {
        // No signIn here, so the dashboard starts with nobody signed in.
        DashboardActivity dashboard = restartToDashboard();
        dashboard.findViewById(R.id.action_chat).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt is recognised by its login button, and the chat tab must not have become the
        // active fragment.
        assertNotNull("sign-in prompt", prompt.findViewById(R.id.btn_push_login));
        assertTrue(prompt.isShowing());
        assertTrue(!(dashboard.getActiveFragment() instanceof RecentConversationFragment));
    }

    @Test
    public void notificationOpensTheChatAndAMutedRoomShowsNone() {
        signIn("demo@example.com", "demo1234");
        openChatTab(restartToDashboard());
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        pushFromLandlord("Your contract is ready");
        // With no chat room open, the push yields exactly one notification.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        shadowOf(n.contentIntent).getSavedIntent();
        // The notification's saved content intent is sent as a broadcast. The intent this starts
        // is then used to build the chat activity.
        app.sendBroadcast(shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<SimpleCustomChatActivity> room = Robolectric.buildActivity(SimpleCustomChatActivity.class, open).setup();
        assertTrue(waitFor(() -> shows(room.get(), "Your contract is ready"), 5000));

        // Leave the room through its controller: the next message of the unmuted room notifies.
        room.pause().stop().destroy();
        // Clearing notifications before each push means every size check counts only that push.
        nm.cancelAll();
        pushFromLandlord("Are you there?");
        assertEquals(1, shadowOf(nm).size());

        // Back in the room, mute it from the chat options and leave: the next message shows no notification.
        ActivityController<SimpleCustomChatActivity> again = Robolectric.buildActivity(SimpleCustomChatActivity.class, open).setup();
        again.get().findViewById(R.id.iv_chat_options).performClick();
        // Mute is chosen from the same options dialog that openChatStatus uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.mute_btn).performClick();
        again.pause().stop().destroy();
        nm.cancelAll();
        pushFromLandlord("Still there?");
        // No notification, even though the muted room's activity was destroyed before the push.
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void chatStatusScreenStartsItsSteps() {
        SimpleCustomChatActivity chat = openTenancyChat();
        View status = openChatStatus(chat).requireView();
        status.findViewById(R.id.tv_verify_identity).performClick();
        // Identity verification starts KYCActivity. Consuming that intent here keeps it out of
        // later checks.
        assertEquals(KYCActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        status.findViewById(R.id.tv_checkin_viewing).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof CheckInFragment, 2000));
        // Back pops the check-in step and returns to the status step. Its view is looked up again
        // through step(chat) rather than reusing status.
        chat.onBackPressed();
        assertTrue(waitFor(() -> step(chat) instanceof ChatStatusFragment, 2000));
        step(chat).requireView().findViewById(R.id.tv_review_contract).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof KeyTermsFragment, 2000));
    }
}

/*
 * Tests the rental steps reached from the chat status screen of the tenancy chat, which ChatTest's
 * helpers open. step(chat) gives the step fragment currently shown inside the chat activity, and
 * each test clicks one action and polls for the next step. openContract and openSign chain the
 * steps from chat status through key terms to the contract and then the signing screen. The sign
 * test relies on them working on repeated calls. Messages such as snackbars are found by searching
 * the whole window's view tree. The test that moves the tenancy to another room changes the
 * server's data and puts the old room back in finally.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity;
import com.beltenor.buysellrent.ui.activities.fullcontract.FullContractActivity;
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.appointmentdetails.AppointDetailsFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.checkinviewing.CheckInFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.reviewcontract.ContractFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms.KeyTermsFragment;
import com.beltenor.buysellrent.ui.fragments.rentalflow.signcontract.SignFragment;
import com.pdfview.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import io.paperdb.Paper;

import static com.beltenor.buysellrent.ChatTest.openChatStatus;
import static com.beltenor.buysellrent.ChatTest.openTenancyChat;
import static com.beltenor.buysellrent.ChatTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rental flow of the tenancy chat of room 7439157 (chat group 3665313, appointment 10, rental 1). */
public class RentalFlowTest extends AppTestBase {

    /**
     * Expects the id to exist and to be a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a text view showing this text is on the activity's screen (e.g. a snackbar). */
    static boolean showsText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that matches a TextView only on its whole text, not a part of it.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Chat status, "Review contract", confirm the key terms: the contract screen, once its file is downloaded. */
    static ContractFragment openContract(SimpleCustomChatActivity chat) {
        openChatStatus(chat).requireView().findViewById(R.id.tv_review_contract).performClick();
        // A non-empty property name is taken as the key terms having loaded.
        assertTrue(waitFor(() -> step(chat) instanceof KeyTermsFragment && step(chat).getView() != null
                && text(step(chat).getView(), R.id.tv_property_name).length() > 0, 10000));
        step(chat).requireView().findViewById(R.id.iv_confirm).performClick();
        // The PDFView gets its file only after the contract download finishes.
        assertTrue(waitFor(() -> step(chat) instanceof ContractFragment
                && ((PDFView) step(chat).requireView().findViewById(R.id.pdf)).getFile() != null, 10000));
        return (ContractFragment) step(chat);
    }

    @Test
    public void appointmentDetailsShowTheViewing() {
        SimpleCustomChatActivity chat = openTenancyChat();
        openChatStatus(chat).requireView().findViewById(R.id.tv_confirm_appointment).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof AppointDetailsFragment && step(chat).getView() != null
                && text(step(chat).getView(), R.id.tv_property_name).equals("Lobby, Vista Connaught Residence"), 10000));
        View details = step(chat).requireView();
        assertEquals("Farid Hassan", text(details, R.id.tv_name_value));
        assertEquals("03:00 PM", text(details, R.id.tv_time_value));
        details.findViewById(R.id.iv_confirm).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof ChatStatusFragment, 2000));
    }

    @Test
    public void checkInToTheViewingAtTheRoom() {
        // The last known GPS fix is set before the chat opens, so the check-in can read a location
        // right away.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(3.0870);
        here.setLongitude(101.7373);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        SimpleCustomChatActivity chat = openTenancyChat();
        openChatStatus(chat).requireView().findViewById(R.id.tv_checkin_viewing).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof CheckInFragment && step(chat).getView() != null, 2000));
        step(chat).requireView().findViewById(R.id.btn_checkin).performClick();
        // Polls until the result text appears, then checks the whole sentence with the distance
        // the app worked out to the room.
        assertTrue(waitFor(() -> text(step(chat).requireView(), R.id.tv_checkin_result).startsWith("Checked in"), 10000));
        assertEquals("Checked in 25 m from Master room with bathroom near MRT.", text(step(chat).requireView(), R.id.tv_checkin_result));
    }

    @Test
    public void reviewTheKeyTerms() {
        SimpleCustomChatActivity chat = openTenancyChat();
        openChatStatus(chat).requireView().findViewById(R.id.tv_review_contract).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof KeyTermsFragment && step(chat).getView() != null
                && text(step(chat).getView(), R.id.tv_property_name).length() > 0, 10000));
        View terms = step(chat).requireView();
        assertEquals("Master room with bathroom near MRT", text(terms, R.id.tv_property_name));
        assertEquals("Demo User", text(terms, R.id.tv_name_value));
        assertEquals("12 months", text(terms, R.id.tv_lease_value));
        terms.findViewById(R.id.iv_confirm).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof ContractFragment, 2000));
    }

    @Test
    public void keyTermsAndContractAreThoseOfTheChatsOwnRoom() throws Exception {
        // The stand-in's tenancy (chat group 3665313, rental 1) moved to room 7439158 for this case.
        JsonObject group = AppTestBase.<List<JsonObject>>serverData("chatGroups").get(0);
        JsonObject rental = AppTestBase.<Map<Integer, JsonObject>>serverData("rentals").get(1);
        group.addProperty("classified_id", 7439158);
        rental.addProperty("room_id", 7439158);
        try {
            SimpleCustomChatActivity chat = openTenancyChat();
            openChatStatus(chat).requireView().findViewById(R.id.tv_review_contract).performClick();
            assertTrue(waitFor(() -> step(chat) instanceof KeyTermsFragment && step(chat).getView() != null
                    && text(step(chat).getView(), R.id.tv_property_name).length() > 0, 10000));
            assertEquals("Middle room in Damansara Link", text(step(chat).requireView(), R.id.tv_property_name));
            step(chat).requireView().findViewById(R.id.iv_confirm).performClick();
            assertTrue(waitFor(() -> step(chat) instanceof ContractFragment
                    && ((PDFView) step(chat).requireView().findViewById(R.id.pdf)).getFile() != null, 10000));
            // The downloaded contract file is named after the room id.
            assertEquals("7439158.pdf", ((PDFView) step(chat).requireView().findViewById(R.id.pdf)).getFile().getName());
        } finally {
            // Restores the original room so later tests see the usual tenancy.
            group.addProperty("classified_id", 7439157);
            rental.addProperty("room_id", 7439157);
        }
    }

    @Test
    public void reviewTheContractAndTheFullContract() throws Exception {
        SimpleCustomChatActivity chat = openTenancyChat();
        ContractFragment contract = openContract(chat);
        // The contract screen's download path is kept in Paper under "pdf path".
        File file = new File(Paper.book().<String>read("pdf path"));
        // ISO-8859-1 maps each byte to one char, so the binary file's "%PDF" header can be
        // compared as text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        PDFView pdf = contract.requireView().findViewById(R.id.pdf);
        assertEquals(file, pdf.getFile());
        // PdfRenderer cannot render under Robolectric: the view then says so instead of showing pages.
        assertTrue(pdf.getPageCount() > 0 || pdf.getMessage().startsWith("Cannot show " + file.getName()));

        contract.requireView().findViewById(R.id.iv_expand).performClick();
        // Expanding must lead to FullContractActivity showing the same file.
        Activity full = follow(chat);
        assertTrue(full instanceof FullContractActivity);
        // The full contract screen's content view has the PDFView as its first child.
        PDFView fullPdf = (PDFView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(file, fullPdf.getFile());
    }

    @Test
    public void contractWithTheBoxUntickedShowsTheCodesMessage() {
        SimpleCustomChatActivity chat = openTenancyChat();
        ContractFragment contract = openContract(chat);
        contract.requireView().findViewById(R.id.iv_accept).performClick();
        // The acceptance box is still unticked, so the contract step refuses and keeps the user
        // there.
        assertTrue(waitFor(() -> showsText(chat, "You have to accept first before signing the contract"), 2000));
        assertTrue(step(chat) instanceof ContractFragment);
    }

    /** The contract with its box ticked, accepted: the signing screen. */
    static SignFragment openSign(SimpleCustomChatActivity chat) {
        ContractFragment contract = openContract(chat);
        ((CheckBox) contract.requireView().findViewById(R.id.cb_agree_to_sign)).setChecked(true);
        // Ticking cb_agree_to_sign first is what lets iv_accept move on to signing.
        contract.requireView().findViewById(R.id.iv_accept).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof SignFragment && step(chat).getView() != null, 2000));
        return (SignFragment) step(chat);
    }

    @Test
    public void signTheContractAndReturnToTheChatStatus() {
        SimpleCustomChatActivity chat = openTenancyChat();
        // The back arrow leaves the signing screen for the chat status (the key terms and contract steps are finished).
        openSign(chat).requireView().findViewById(R.id.iv_back).performClick();
        // Leaving signing this way must land on chat status so openSign can start again below.
        assertTrue(waitFor(() -> step(chat) instanceof ChatStatusFragment, 2000));
        View sign = openSign(chat).requireView();
        ((CheckBox) sign.findViewById(R.id.cb_sign_agreement)).setChecked(true);
        // Ticked agreement plus accept completes the signing and returns to chat status.
        sign.findViewById(R.id.iv_accept).performClick();
        assertTrue(waitFor(() -> step(chat) instanceof ChatStatusFragment, 10000));
        // The expected date is today in UTC, formatted as a two-digit day, short English month
        // name and four-digit year.
        assertTrue(waitFor(() -> showsText(chat, "Contract signed on " + java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)) + "."), 2000));
    }
}

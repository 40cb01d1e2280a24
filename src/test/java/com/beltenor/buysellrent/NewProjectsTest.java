/*
 * Tests the dashboard's new-project list and the new-project details screen under Robolectric.
 * openProject is the shared entry point. It finds the project's position in the dashboard
 * fragment's data and scrolls the nested list there. It taps the item's image, catches the started
 * intent and builds NewPropertyDetailsActivity from it. The other tests open a project this way
 * and then check photos, video, related content, enquiry validation or bookmarking. One test edits
 * the server data and restores it in a finally block so later tests see it unchanged.
 */
package com.beltenor.buysellrent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity;
import com.beltenor.buysellrent.ui.fragments.dashboard.DashboardFragment;
import com.beltenor.buysellrent.ui.fragments.details.enquireNow.EnquireNowFragment;
import com.beltenor.buysellrent.utils.BookmarkUtils;
import com.glide.slider.library.SliderLayout;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.beltenor.buysellrent.DetailsTest.count;
import static com.beltenor.buysellrent.DetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewProjectsTest extends AppTestBase {

    @Before
    public void grantAppPermissions() {
        // Runs before every test, since the details screens are opened in each one.
        DetailsTest.grantPermissions();
    }

    /**
     * The dashboard's outer list holds rows; the row at index 1 is the new-projects row, whose
     * inner list reuses the id rv_dashboard_list.
     */
    static RecyclerView newProjectsRow(DashboardActivity dash) {
        RecyclerView outer = dash.findViewById(R.id.rv_dashboard_list);
        assertTrue("dashboard content shown", waitFor(() -> outer.getAdapter() != null, 15000));
        // Without a layout pass the outer list has no children, and getChildAt(1) would be null.
        layout(dash);
        return outer.getChildAt(1).findViewById(R.id.rv_dashboard_list);
    }

    /** Opens the project with that id from the dashboard's new-project list, as a tap does. */
    static NewPropertyDetailsActivity openProject(String projectId) {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView row = newProjectsRow(dash);
        // The dashboard fragment is registered under the tag "1"; its result list supplies the
        // adapter positions.
        DashboardFragment f = (DashboardFragment) dash.getSupportFragmentManager().findFragmentByTag("1");
        int pos = -1;
        // Keeps the last matching index; pos stays -1 when the id is absent, which the next
        // assertion reports.
        for (int i = 0; i < f.getNewPropertyResults().size(); i++) if (f.getNewPropertyResults().get(i).getId().equals(projectId)) pos = i;
        assertTrue("project " + projectId + " listed", pos >= 0);
        // Scroll then lay out so the item's view holder is bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        row.scrollToPosition(pos);
        layout(dash);
        row.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_main).performClick();
        Intent[] next = new Intent[1];
        // Each poll pops one started intent, so intents for other screens are discarded until a
        // "Details" screen appears within 15 s.
        assertTrue("project opened", waitFor(() -> (next[0] = shadowOf(dash).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().contains("Details"), 15000));
        assertEquals(NewPropertyDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        NewPropertyDetailsActivity d = Robolectric.buildActivity(NewPropertyDetailsActivity.class, next[0]).setup().get();
        layout(d);
        return d;
    }

    @Test
    public void dashboardListsTheNewProjects() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView row = newProjectsRow(dash);
        // Three projects are in the server's data, and the first is shown at child 0.
        assertEquals(3, row.getAdapter().getItemCount());
        assertEquals("The Maple Residences", text(row.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void aProjectWithoutAReviewStillOpens() throws Exception {
        // Project 2003 without its review in the stand-in's data
        JsonObject project = AppTestBase.<Map<Integer, JsonObject>>serverData("projects").get(2003);
        // remove returns the review so the finally block can put the same element back.
        JsonElement review = project.remove("property_review_en");
        try {
            NewPropertyDetailsActivity d = openProject("2003");
            assertTrue(text(d.getWindow().getDecorView(), R.id.tv_property_name).length() > 0);
        } finally {
            project.add("property_review_en", review);
        }
    }

    @Test
    public void projectShowsPhotosOverviewPlansVideoAndRelated() {
        NewPropertyDetailsActivity d = openProject("2001");
        View v = d.getWindow().getDecorView();
        assertEquals("The Maple Residences", text(v, R.id.tv_property_name));
        assertEquals(3, ((SliderLayout) d.findViewById(R.id.imageSlider)).getSliderCount());
        assertEquals(2, count(v, R.id.rv_gallery));
        assertEquals("MapleTour2024", ((YouTubePlayerView) d.findViewById(R.id.ytp_video)).getVideoId());
        assertTrue("related projects and articles", waitFor(() -> count(v, R.id.rv_related_new_properties) == 2
                && count(v, R.id.rv_featured_content) > 0, 15000));
        // The overview tab, read from the cached details.
        waitFor(() -> d.findViewById(R.id.tv_new_propert_detail_tab_tenure) != null, 2000);
        assertEquals("Freehold", text(v, R.id.tv_new_propert_detail_tab_tenure));
    }

    @Test
    public void enquiryRefusesEmptyOrInvalidFieldsThenSends() {
        NewPropertyDetailsActivity d = openProject("2001");
        d.findViewById(R.id.tv_enquire).performClick();
        // Runs the fragment transaction now so findFragmentById sees the enquiry form at once.
        d.getSupportFragmentManager().executePendingTransactions();
        EnquireNowFragment e = (EnquireNowFragment) d.getSupportFragmentManager().findFragmentById(R.id.sub_container);
        View v = e.requireView();
        assertTrue(text(v, R.id.et_desc).startsWith("Hi, I am interested in The Maple Residences"));
        TextView name = v.findViewById(R.id.et_name), email = v.findViewById(R.id.et_email), mobile = v.findViewById(R.id.et_mobile);
        // Each send is refused on the first bad field in turn: empty name, then "demo@", then the
        // 3-digit "123", until "0123456789" passes.
        v.findViewById(R.id.btn_send).performClick();
        assertEquals(d.getString(R.string.name_empty), String.valueOf(name.getError()));
        name.setText("Demo User");
        email.setText("demo@");
        v.findViewById(R.id.btn_send).performClick();
        assertEquals(d.getString(R.string.invalid_email), String.valueOf(email.getError()));
        email.setText("demo@example.com");
        mobile.setText("123");
        v.findViewById(R.id.btn_send).performClick();
        assertEquals(d.getString(R.string.invalid_phone_no2), String.valueOf(mobile.getError()));
        mobile.setText("0123456789");
        v.findViewById(R.id.btn_send).performClick();
        // Success is shown as a dialog whose text names the project's developer.
        assertTrue("sent", waitFor(() -> ShadowDialog.getLatestDialog() != null && DetailsTest.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("Your enquiry has been sent to Maple Land Berhad."), 15000));
    }

    @Test
    public void bookmarkAProject() {
        // Bookmarking is tied to the signed-in account, so sign-in comes before the project opens.
        signIn("demo@example.com", "demo1234");
        NewPropertyDetailsActivity d = openProject("2002");
        d.findViewById(R.id.iv_wishlist).performClick();
        assertTrue("bookmarked", waitFor(() -> BookmarkUtils.Companion.isBookmarked("2002"), 10000));
    }
}

/*
 * Drives the dashboard's My Properties section against the server configured by AppTestBase. A
 * user signs in, and bookmarks or saved searches are created through the app's own utility calls
 * on a throwaway dashboard. A second dashboard is then built so that its lists load that data from
 * scratch. Shared helpers switch the bottom tab, pick an intelligent tab and find its child
 * fragment by type. Every check that depends on a network reply goes through waitFor, so the main
 * looper keeps running until lists fill or intents are queued.
 */
package com.beltenor.buysellrent;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity;
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity;
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity;
import com.beltenor.buysellrent.ui.fragments.intelligent.ataglance.AtGlanceFragment;
import com.beltenor.buysellrent.ui.fragments.intelligent.search.IntelligentSearchFragment;
import com.beltenor.buysellrent.utils.BookmarkUtils;
import com.beltenor.buysellrent.utils.SaveSearch;
import com.beltenor.starcore.models.savesearch.SearchEventBus;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookmarksTest extends AppTestBase {

    static DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    static void select(DashboardActivity dash, int itemId) {
        ((BottomNavigationView) dash.findViewById(R.id.btm_nav)).setSelectedItemId(itemId);
        // Selecting a tab only schedules fragment work. Running the looper for 200 ms with a
        // condition that never holds lets the transaction and its views settle before callers read
        // them.
        waitFor(() -> false, 200);
    }

    static RecyclerView list(androidx.fragment.app.Fragment f, int id) {
        // requireView throws if the fragment has no view yet, so callers select its tab first.
        return f.requireView().findViewById(id);
    }

    /** My Properties, its search-history tab. */
    static androidx.fragment.app.Fragment searchHistoryTab(DashboardActivity dash) {
        select(dash, R.id.action_shortlist);
        ((com.google.android.material.tabs.TabLayout) dash.findViewById(R.id.intelligent_tabs)).getTabAt(1).select();
        androidx.fragment.app.Fragment history = null;
        for (androidx.fragment.app.Fragment f : dash.intelligentFragment.getChildFragmentManager().getFragments())
            if (f instanceof IntelligentSearchFragment) history = f;
        return history;
    }

    static boolean count(RecyclerView rv, int n) {
        // Returns false while the adapter is still unset, so waitFor keeps polling instead of
        // failing on a null adapter.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
    }

    @Test
    public void myPropertiesListsOpensAndRemovesBookmarks() {
        signIn("meiling@example.com", "mei12345");
        // Bookmark a listing and a new project through the app's own bookmark call (POST bookmark/*)
        DashboardActivity seed = dashboard();
        BookmarkUtils.Companion.doBookmark(seed, "1001", new ImageView(seed), 2);
        BookmarkUtils.Companion.doBookmark(seed, "2002", new ImageView(seed), 1);
        // Waits up to 10 seconds for both ids to report as bookmarked before the dashboard under
        // test is built.
        assertTrue(waitFor(() -> BookmarkUtils.Companion.isBookmarked("1001") && BookmarkUtils.Companion.isBookmarked("2002"), 10000));

        // A fresh dashboard, so the bookmark fragments request their lists only after both
        // bookmarks exist.
        DashboardActivity dash = dashboard();
        select(dash, R.id.action_shortlist);
        assertTrue(dash.intelligentFragment.isVisible());
        RecyclerView projects = list(dash.newBookmarkFragment, R.id.rv_results);
        RecyclerView listings = list(dash.subSaleBookmarkFragment, R.id.rv_results);
        assertTrue("bookmarks listed", waitFor(() -> count(projects, 1) && count(listings, 1), 10000));
        // RecyclerView creates row views only during layout, so getChildAt(0) below would be null
        // without this 480 by 1600 pass.
        layout(dash);
        // The project's row shows its own bedroom and bathroom counts (4 and 3)
        assertEquals("4", ((TextView) projects.getChildAt(0).findViewById(R.id.tv_bedroom)).getText().toString());
        assertEquals("3", ((TextView) projects.getChildAt(0).findViewById(R.id.tv_bathroom)).getText().toString());

        // Opening a bookmarked project and a bookmarked listing
        projects.getChildAt(0).findViewById(R.id.iv_main).performClick();
        // Peeks until an intent is queued. getNextStartedActivity then removes it, so the next
        // wait sees only the listing's intent.
        assertTrue(waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null, 10000));
        Intent open = shadowOf(dash).getNextStartedActivity();
        assertEquals(NewPropertyDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2002", open.getStringExtra("PropID"));
        listings.getChildAt(0).findViewById(R.id.iv_main).performClick();
        assertTrue(waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null, 10000));
        open = shadowOf(dash).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("PropID"));

        // Removing the listing's bookmark drops its row
        listings.getChildAt(0).findViewById(R.id.iv_favourite).performClick();
        // Removing the bookmark must empty the adapter and also clear the local bookmark state
        // checked next.
        assertTrue("row removed", waitFor(() -> count(listings, 0), 10000));
        assertFalse(BookmarkUtils.Companion.isBookmarked("1001"));
    }

    @Test
    public void intelligentSearchRunsASavedSearchAgain() {
        signIn("demo@example.com", "demo1234");
        DashboardActivity seed = dashboard();
        // Criteria for a Cheras search. The test later needs rerunning it to return at least one
        // listing.
        SearchEventBus bus = new SearchEventBus("Cheras", "Cheras", "0", "0", "0", "0", "0", "minyear", "maxyear", "0", "0",
                "", "", "date", "", "Cheras", "", true, "", "11", "", "");
        SaveSearch.Companion.save(seed, bus, "1");
        // The save call returns nothing to wait on, so the looper simply runs for 1.5 seconds
        // before the history is read.
        waitFor(() -> false, 1500);

        DashboardActivity dash = dashboard();
        androidx.fragment.app.Fragment history = searchHistoryTab(dash);
        RecyclerView searches = list(history, R.id.rv_results);
        assertTrue("saved search listed", waitFor(() -> searches.getAdapter() != null && searches.getAdapter().getItemCount() > 0, 10000));
        layout(dash);
        // Tapping the first saved search must start the buy results screen with a positive
        // PropTotal extra.
        searches.getChildAt(0).performClick();
        assertTrue(waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null, 10000));
        Intent results = shadowOf(dash).getNextStartedActivity();
        assertEquals(BuySearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(results.getIntExtra("PropTotal", 0) > 0);
    }

    @Test
    public void refreshingAnEmptySearchHistoryEndsTheRefresh() {
        signIn("meiling@example.com", "mei12345");
        DashboardActivity dash = dashboard();
        androidx.fragment.app.Fragment history = searchHistoryTab(dash);
        SwipeRefreshLayout swipe = history.requireView().findViewById(R.id.swipe_search_history);
        // The spinner is switched on by hand and onRefresh is called directly, as a swipe would.
        // This user's history is empty, so the test shows that an empty reply still clears the
        // spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) history).onRefresh();
        assertTrue("the spinner stops", waitFor(() -> !swipe.isRefreshing(), 10000));
    }

    @Test
    public void atAGlanceShowsTheBookmarkedListingsAndAppointments() {
        signIn("landlord@example.com", "owner1234");
        DashboardActivity seed = dashboard();
        BookmarkUtils.Companion.doBookmark(seed, "1002", new ImageView(seed), 2);
        assertTrue(waitFor(() -> BookmarkUtils.Companion.isBookmarked("1002"), 10000));

        DashboardActivity dash = dashboard();
        select(dash, R.id.action_shortlist);
        ((com.google.android.material.tabs.TabLayout) dash.findViewById(R.id.intelligent_tabs)).getTabAt(2).select();
        waitFor(() -> false, 200);
        androidx.fragment.app.Fragment glance = null;
        for (androidx.fragment.app.Fragment f : dash.intelligentFragment.getChildFragmentManager().getFragments())
            if (f instanceof AtGlanceFragment) glance = f;
        RecyclerView bookmarked = list(glance, R.id.rv_bookmarked);
        RecyclerView appointments = list(glance, R.id.rv_myappointment);
        assertTrue("bookmarks at a glance", waitFor(() -> count(bookmarked, 1), 10000));
        // Appointments are not awaited. They are read once the bookmark row has arrived, and an
        // unset adapter here would throw rather than fail the assertion.
        assertTrue(appointments.getAdapter().getItemCount() > 0);
    }
}

/*
 * Robolectric tests that drive the app from the splash screen to the home dashboard. They check
 * that the feed shows a known listing, that tapping it starts the details screen, and that the
 * bottom navigation starts search or shows a sign-in prompt. Each test first calls openDashboard,
 * which waits for the splash to finish, follows it to the next activity and waits until the
 * listing priced RM 880,000 appears. findText locates exact texts anywhere in a view tree.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity;
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity;
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {

    /** The first view under root showing exactly this text, or null. */
    static TextView findText(View root, String text) {
        // Searches depth-first, a parent before its children, so the first match in child order
        // wins; contentEquals compares the CharSequence content, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private DashboardActivity openDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(splash::isFinishing, 15000));
        Activity next = follow(splash);
        assertTrue(next instanceof DashboardActivity);
        View list = next.findViewById(R.id.rv_dashboard_list);
        // The wait ends only once that row is bound, so callers can read the list as soon as this
        // returns.
        assertTrue("the home feed arrived", waitFor(() -> findText(list, "RM 880,000") != null, 15000));
        return (DashboardActivity) next;
    }

    @Test
    public void dashboardShowsTheHomeFeedAndATappedListingOpensItsDetails() {
        DashboardActivity dashboard = openDashboard();
        View list = dashboard.findViewById(R.id.rv_dashboard_list);
        TextView price = findText(list, "RM 880,000");
        // The price's direct parent is treated as the row, so the title and img_main must sit in
        // that same layout.
        View row = (View) price.getParent();
        assertNotNull("featured listing's title", findText(row, "The Maple Residences"));

        row.findViewById(R.id.img_main).performClick();
        assertTrue("details loaded and opened", waitFor(() -> {
            // peek leaves the intent queued, so each poll inside waitFor sees the same started
            // activity instead of consuming it.
            android.content.Intent next = shadowOf(dashboard).peekNextStartedActivity();
            return next != null && PropertyDetailsActivity.class.getName().equals(next.getComponent().getClassName());
        }, 15000));
    }

    @Test
    public void bottomNavigationOpensSearchAndAsksSignedOutUsersToSignIn() {
        DashboardActivity dashboard = openDashboard();
        BottomNavigationView nav = dashboard.findViewById(R.id.btm_nav);

        nav.setSelectedItemId(R.id.action_search);
        // getNextStartedActivity removes the intent it returns, so each later check in this test
        // reads only its own intent.
        assertEquals(MainSearchActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        for (int item : new int[]{R.id.action_shortlist, R.id.action_chat}) {
            nav.setSelectedItemId(item);
            // Both items are expected to show a dialog, and taking the latest one picks the prompt
            // opened in this iteration.
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue("sign-in prompt shown", prompt.isShowing());
            prompt.findViewById(R.id.btn_push_login).performClick();
            android.content.Intent signIn = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
            // The boolean extra under key 1 must be true; false is the default when the extra is
            // absent.
            assertTrue("opens on the sign-in form", signIn.getBooleanExtra("1", false));
        }
    }
}

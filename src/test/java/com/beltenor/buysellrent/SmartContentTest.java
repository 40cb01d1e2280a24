/*
 * Robolectric tests of the dashboard's articles tab: each test opens the tab through openArticles,
 * then either browses the category list or types a keyword through search, and checks the detail
 * activity that a click or tap starts. Lists fill asynchronously, so every check on a row count
 * goes through waitFor with a time limit, and layout is called before any getChildAt so that rows
 * exist as child views. Expected titles, counts and the share link come from the content that the
 * inherited server provides.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmartContentTest extends AppTestBase {

    /** Opens the dashboard and picks the articles tab of its bottom navigation. */
    static DashboardActivity openArticles() {
        // setup drives the activity through create, start and resume, so its views and fragments
        // exist before the tab is switched.
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dash.findViewById(R.id.btm_nav)).setSelectedItemId(R.id.action_social);
        // Switching tabs changes fragments asynchronously, and the test fails here if the articles
        // fragment is not visible within the limit.
        assertTrue(waitFor(() -> dash.smartContentFragment.isVisible(), 2000));
        return dash;
    }

    /** A finger tap on a row, as the suggestion list's touch listener reads it. */
    static void tap(RecyclerView rv, int position) {
        // position indexes the child views that are attached now, not the adapter, so the row must
        // already be laid out and on screen.
        View child = rv.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, with no move between them, read as a
        // single short tap rather than a scroll or a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static boolean count(RecyclerView rv, int n) {
        // Gives false while no adapter is attached, so waitFor can poll before the list is filled
        // without a null dereference.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
    }

    /** Types into the articles search field and waits for the suggestions the stand-in finds. */
    static RecyclerView search(DashboardActivity dash, String keyword, int expected) {
        ((EditText) dash.findViewById(R.id.ed_search_text)).setText(keyword);
        // the fragment searches half a second after the text changes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView sugg = dash.findViewById(R.id.rv_smart_content_suggestions);
        // Polls until the count is exactly the expected one, so a leftover list from an earlier
        // keyword with a different size keeps it waiting, and on failure the message names the
        // keyword.
        assertTrue("suggestions for '" + keyword + "'", waitFor(() -> count(sugg, expected), 10000));
        return sugg;
    }

    @Test
    public void browseArticlesByCategoryAndOpenOne() {
        DashboardActivity dash = openArticles();
        RecyclerView list = dash.findViewById(R.id.rv_smart_content);
        // dashboard/smartContent: News, Guides, Lifestyle, Investment; the first row is the slider header
        assertTrue("categories loaded", waitFor(() -> count(list, 4), 10000));
        // Without a layout pass the lists have no child views, and getChildAt would return null.
        layout(dash);
        View guides = list.getChildAt(1);
        assertEquals("Guides", ((TextView) guides.findViewById(R.id.tv_smart_content_title)).getText().toString());
        RecyclerView stories = guides.findViewById(R.id.rv_smart_content_category);
        assertEquals(2, stories.getAdapter().getItemCount());
        stories.getChildAt(0).findViewById(R.id.iv_main).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so each test reads
        // the start its own click caused; it is null if nothing started.
        Intent open = shadowOf(dash).getNextStartedActivity();
        assertEquals(SmartContentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Five things to check before signing a tenancy agreement", open.getStringExtra("smartTitle"));
    }

    @Test
    public void searchArticlesByKeyword() {
        DashboardActivity dash = openArticles();
        dash.findViewById(R.id.tv_smart_search).performClick();
        RecyclerView sugg = search(dash, "Penang", 2);
        layout(dash);
        tap(sugg, 0);
        Intent open = shadowOf(dash).getNextStartedActivity();
        assertEquals(SmartContentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Penang waterfront homes draw younger buyers", open.getStringExtra("smartTitle"));
    }

    @Test
    public void emptyKeywordClearsThenSearchesWithNoKeyword() {
        DashboardActivity dash = openArticles();
        dash.findViewById(R.id.tv_smart_search).performClick();
        // The first search fills the list with 2 rows, so the later wait for 8 shows that the
        // empty keyword replaced them.
        search(dash, "Penang", 2);
        // The code clears the suggestions and still sends the empty keyword; the stand-in then matches every article
        search(dash, "", 8);
    }

    @Test
    public void readAnArticleAndShareIt() {
        DashboardActivity dash = openArticles();
        dash.findViewById(R.id.tv_smart_search).performClick();
        RecyclerView sugg = search(dash, "tenancy", 1);
        layout(dash);
        tap(sugg, 0);
        Activity article = follow(dash);
        assertTrue(article instanceof SmartContentDetailActivity);
        assertEquals("Five things to check before signing a tenancy agreement",
                ((TextView) article.findViewById(R.id.tv_smart_title)).getText().toString());
        // Newlines are removed from the loaded HTML before the check, so a line break inside the
        // sentence does not fail contains.
        WebView web = article.findViewById(R.id.wv_smart_content);
        // Its semicolon and comma are shown as written
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.replace("\n", "").contains("Read the deposit clause; check the inventory, then sign."));

        article.findViewById(R.id.iv_smart_share).performClick();
        // The share intent is read from the application's shadow, and it must be a chooser whose
        // EXTRA_INTENT wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the title, a newline, then the article's address built from
        // server.baseUrl(), so it follows the server's base address.
        assertEquals("Five things to check before signing a tenancy agreement\n" + server.baseUrl() + "/articles/2.html",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Robolectric tests for the buy and rent searches. Each test starts the app at the splash, walks
 * to the dashboard, picks Buy or Rent and opens the search screen. It then drives the
 * autocomplete, counters, spinners, tabs and maps with clicks, touches and direct listener calls.
 * nextScreen builds whatever app activity the previous one started and declines any Dexter
 * permission screen on the way, so screens come up in the order the app opens them. MapStandIn
 * builds a GoogleMap over dynamic proxies that record markers and camera moves. Tests needing more
 * listings add entries to the serverData map and remove them in finally, so later tests see the
 * same data.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity;
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.beltenor.buysellrent.ui.fragments.listing.map.SearchResultsMapFragment;
import com.beltenor.buysellrent.utils.AppPreference;
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;
import com.beltenor.starcore.calls.ApiProfile;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import android.content.pm.PackageManager;
import com.karumi.dexter.DexterActivity;
import android.Manifest;
import java.util.Arrays;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Map;
import android.widget.PopupMenu;
import org.robolectric.shadows.ShadowPopupMenu;
import com.google.gson.JsonObject;
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity;
import com.beltenor.buysellrent.ui.fragments.listing.result.all.SearchAllResultsFragment;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtFragment;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap.SearchByMapFragment;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {

    /** Starts the app from the splash to the dashboard, picks Buy (0) or Rent (1) there and taps its search entry. */
    private MainSearchActivity openSearch(int tab) {
        return openSearch(tab, null);
    }

    /** The same, signed in first (when an e-mail is given) through the app's own login call, storing what its login screen stores. */
    private MainSearchActivity openSearch(int tab, String email) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must be finishing before its started activity can be looked for.
        assertTrue(waitFor(splash::isFinishing, 15000));
        // The splash's next app screen is expected to be the dashboard.
        DashboardActivity dash = (DashboardActivity) nextScreen(splash, 1000);
        waitFor(() -> false, 200);
        answerPermissionScreen(false); // the dashboard asks for camera and location: the user declines
        if (email != null) {
            // A one-element array lets the login callback, a lambda, set a flag that the wait
            // below can read.
            boolean[] in = new boolean[1];
            ApiProfile.Companion.getInstance().loginUser(dash, email, "demo1234", "", "", r -> {
                AppPreference pref = AppPreference.Companion.getInstance(dash);
                pref.putString("token", r.getData().getToken());
                pref.putBoolean("isLoggedIn", r.getStatus());
                // The flag follows the response status, so a refused login ends in the failed
                // signed-in assertion after 10 seconds.
                in[0] = r.getStatus();
            });
            assertTrue("signed in", waitFor(() -> in[0], 10000));
        }
        ((Spinner) dash.findViewById(R.id.sp_seach_type)).setSelection(tab);
        waitFor(() -> false, 100);
        dash.findViewById(R.id.tv_search).performClick();
        // Tapping the search entry starts the main search screen, which nextScreen builds with the
        // intent the dashboard sent.
        MainSearchActivity search = (MainSearchActivity) nextScreen(dash, 1000);
        waitFor(() -> false, 300);
        return search;
    }

    /**
     * Opens the permission screen the app started last (Dexter's), answers every permission it asks
     * for as the user would, and returns the permissions asked (null when none was asked).
     */
    private static String[] answerPermissionScreen(boolean grant) {
        Intent ask = null, i;
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue;
        // only the last permission screen found is answered.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (isPermissionScreen(i)) ask = i;
        return ask == null ? null : answer(ask, grant);
    }

    private static boolean isPermissionScreen(Intent i) {
        // Matches by component class name. Intents without a component, implicit ones, never
        // match.
        return i.getComponent() != null && i.getComponent().getClassName().equals(DexterActivity.class.getName());
    }

    private static String[] answer(Intent ask, boolean grant) {
        // Builds Dexter's activity from the intent the app sent, so the shadow then reports the
        // permission request that activity made.
        Activity screen = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        waitFor(() -> false, 100);
        ShadowActivity.PermissionsRequest req = shadowOf(screen).getLastRequestedPermission();
        // One answer per requested permission, all the same. Delivering them to
        // onRequestPermissionsResult plays the system dialog's reply.
        int[] answers = new int[req.requestedPermissions.length];
        Arrays.fill(answers, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, answers);
        waitFor(() -> false, 100);
        return req.requestedPermissions;
    }

    /** Waits for the next screen of the app that the activity starts and starts it (permission screens on the way are declined). */
    private static Activity nextScreen(Activity from, long ms) {
        // found is an array so that the waiting lambda can hand the intent out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Each pass drains the started intents. Permission screens are denied on the spot, and
            // the first intent naming an app class under com.beltenor. ends the wait. Any other
            // intent is dropped.
            while ((i = shadowOf(from).getNextStartedActivity()) != null)
                if (isPermissionScreen(i)) answer(i, false);
                else if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.beltenor.")) { found[0] = i; return true; }
            return false;
        }, ms);
        // Returns null when no app screen was started within ms; the no-results test relies on
        // that.
        if (found[0] == null) return null;
        try {
            // Builds the found class by name with the same intent, so its extras reach the new
            // screen. A class that cannot be loaded becomes an AssertionError that fails the test.
            return Robolectric.buildActivity(Class.forName(found[0].getComponent().getClassName()).asSubclass(Activity.class), found[0]).setup().get();
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    /** Types into the open autocomplete of the screen and taps the suggestion row showing the given text. */
    private static void typeAndPick(Activity screen, String typed, String row) {
        View sv = screen.findViewById(R.id.sv_autocomplete);
        assertEquals("autocomplete open", View.VISIBLE, sv.getVisibility());
        ((EditText) sv.findViewById(R.id.ed_search_text)).setText(typed);
        RecyclerView rv = sv.findViewById(R.id.rv_suggestions);
        View[] hit = new View[1];
        // rowWith is retried until the suggestion shows, and the matching row is kept in hit for
        // the tap.
        assertTrue("suggestion " + row, waitFor(() -> (hit[0] = rowWith(rv, row)) != null, 10000));
        // A touch tap rather than performClick, because the suggestions react to touches through
        // the list's touch listener.
        tap(rv, hit[0]);
        waitFor(() -> false, 200);
    }

    private static View rowWith(RecyclerView rv, String text) {
        // Up to 4000 px of height lets more rows than one phone screen be laid out and searched;
        // the layout then uses the height actually measured.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // A child matches when it is itself a TextView with exactly this text, or contains one at
        // any depth. The row is returned, not the inner TextView, so the row can be tapped or
        // clicked.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (c instanceof TextView && ((TextView) c).getText().toString().equals(text)) return c;
            TextView t = findText(c, text);
            if (t != null) return c;
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        // Depth-first search through nested ViewGroups, returning the first TextView whose text
        // equals the given one.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** A finger tap on a row of the list, as the list's touch listener sees it. */
    private static void tap(RecyclerView rv, View child) {
        // The centre of the child in the list's own coordinates, which is where the list's touch
        // handling expects the event.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, read as a tap rather than a scroll or a
        // long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Play services' map can't load under Robolectric: this is a real GoogleMap over a delegate that
     * records the markers and camera moves the screen makes (the map and camera factories get
     * recording delegates too). Its projection shows a fixed region around {@code center}.
     */
    static final class MapStandIn implements InvocationHandler {
        /**
         * Every MarkerOptions passed to addMarker, in call order; a clear call on the map empties
         * it.
         */
        final List<MarkerOptions> markers = new ArrayList<>();
        /**
         * One entry per moveCamera or animateCamera call, holding the method's name.
         */
        final List<String> cameraMoves = new ArrayList<>();
        /**
         * Not final: tests move it to act out a pan, and the projection and camera position read
         * it again on each call.
         */
        LatLng center = new LatLng(3.13, 101.671);
        final GoogleMap map;

        MapStandIn() {
            // Every GoogleMap call reaches the delegate proxy, which routes it to invoke below.
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
            // The static camera and bitmap factories get proxies that answer each call with the
            // method's name wrapped, so the screen's factory calls return objects.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
        }

        @Override
        public Object invoke(Object p, Method m, Object[] a) {
            switch (m.getName()) {
                case "addMarker":
                    // Each marker gets its own proxy. It answers title and position from its
                    // options and builds an id from the options' index, so the third marker added
                    // is m2. Other calls get a default from none.
                    MarkerOptions o = (MarkerOptions) a[0];
                    markers.add(o);
                    return proxy(com.google.android.gms.internal.maps.zzt.class, (mp, mm, ma) ->
                            mm.getName().equals("getTitle") ? o.getTitle() : mm.getName().equals("getPosition") ? o.getPosition()
                                    : mm.getName().equals("getId") ? "m" + markers.indexOf(o) : none(mm));
                case "clear": markers.clear(); return null;
                case "moveCamera": case "animateCamera": cameraMoves.add(m.getName()); return null;
                case "getProjection":
                    return proxy(IProjectionDelegate.class, (pp, pm, pa) -> {
                        if (pm.getName().equals("getVisibleRegion")) {
                            // The visible region is a square reaching 0.01 degrees each way from
                            // center. For the starting center of 3.13, 101.671, the corners are
                            // 3.12, 101.661 and 3.14, 101.681.
                            LatLng nl = new LatLng(center.latitude - 0.01, center.longitude - 0.01), fr = new LatLng(center.latitude + 0.01, center.longitude + 0.01);
                            return new VisibleRegion(nl, new LatLng(nl.latitude, fr.longitude), new LatLng(fr.latitude, nl.longitude), fr, new LatLngBounds(nl, fr));
                        }
                        // Every map point maps to screen point 1080,1920, and every screen point
                        // maps back to center.
                        if (pm.getName().equals("toScreenLocation")) return ObjectWrapper.wrap(new Point(1080, 1920));
                        if (pm.getName().equals("fromScreenLocation")) return center;
                        return none(pm);
                    });
                // Zoom 14 at center, with no tilt and no bearing.
                case "getCameraPosition": return new CameraPosition(center, 14f, 0f, 0f);
                default: return none(m);
            }
        }

        static Object none(Method m) {
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return null;
        }

        static <T> T proxy(Class<T> type, InvocationHandler h) {
            // Object's own methods are answered here: equals and hashCode by identity, and
            // toString by the interface's simple name. Only the interface's methods reach the
            // handler.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                    m.getDeclaringClass() == Object.class ? (m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName())
                            : h.invoke(p, m, a)));
        }

        List<String> titles() {
            List<String> t = new ArrayList<>();
            for (MarkerOptions o : markers) t.add(o.getTitle());
            return t;
        }
    }

    @Test
    public void searchToBuy() {
        MainSearchActivity search = openSearch(0);
        View form = search.getBuySearchFragment().getView();
        typeAndPick(search, "Mont", "Mont Kiara");
        assertEquals("Mont Kiara", ((TextView) form.findViewById(R.id.tv_property)).getText().toString());
        // Two taps on the bedroom plus; the loop below then checks every result for at least 2
        // bedrooms.
        form.findViewById(R.id.iv_bedroom_add).performClick();
        form.findViewById(R.id.iv_bedroom_add).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        BuySearchResultsActivity results = (BuySearchResultsActivity) nextScreen(search, 10000);
        assertNotNull(results);
        waitFor(() -> false, 500);
        // The results are read back from Paper's BuyResultsAll entry rather than from the list
        // view.
        List<PropertyListingViewModel> all = Paper.book().read("BuyResultsAll");
        assertFalse(all.isEmpty());
        for (PropertyListingViewModel p : all) {
            assertTrue(p.getLocation(), p.getLocation().contains("Mont Kiara"));
            // Bedrooms is text, so every non-digit is removed before comparing; a value of 3+
            // becomes 3.
            assertTrue(p.getBedrooms(), Integer.parseInt(p.getBedrooms().replaceAll("\\D", "")) >= 2);
        }
        // With every result on one page, the total reads N of N results.
        assertEquals(all.size() + " of " + all.size() + " results", ((TextView) results.findViewById(R.id.tv_total_result)).getText().toString());
    }

    @Test
    public void searchToRentAndSeeTheResultsOnTheMap() {
        MainSearchActivity search = openSearch(1);
        View form = search.getRentSearchFragment().getView();
        typeAndPick(search, "Bangsar", "Bangsar");
        // Each row of the table is a counter: its plus, its minus and its label. Two plus taps and
        // one minus leave 1, shown as 1+, and one more minus returns to 0, shown as Any.
        for (int[] counter : new int[][]{{R.id.iv_bedroom_add, R.id.iv_bedroom_minus, R.id.tv_bedrooms_count},
                {R.id.iv_bathroom_add, R.id.iv_bathroom_minus, R.id.tv_bathroom_count}, {R.id.iv_carpark_add, R.id.iv_carpark_minus, R.id.tv_carpark_count}}) {
            form.findViewById(counter[0]).performClick();
            form.findViewById(counter[0]).performClick();
            form.findViewById(counter[1]).performClick();
            assertEquals("the count after a minus", "1+", ((TextView) form.findViewById(counter[2])).getText().toString());
            form.findViewById(counter[1]).performClick();
            assertEquals("Any", ((TextView) form.findViewById(counter[2])).getText().toString());
        }
        form.findViewById(R.id.tv_submit).performClick();
        RentSearchResultsActivity results = (RentSearchResultsActivity) nextScreen(search, 10000);
        assertNotNull(results);
        waitFor(() -> false, 500);
        // A TreeSet sorts the ids, so the comparison ignores order and repeats.
        Set<String> listed = new TreeSet<>();
        for (PropertyListingViewModel p : results.getSearchResultsFragment().getResults()) listed.add(p.getId());
        assertEquals("[1012, 1016]", listed.toString());

        MapStandIn map = new MapStandIn();
        results.getSearchResultsMapFragment().onMapReady(map.map);
        // The map was handed over before its tab opened, and Bangsar Heights must already be
        // marked.
        assertTrue(map.titles().contains("Bangsar Heights"));
        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(waitFor(() -> !results.getSearchResultsMapFragment().getResults().isEmpty(), 10000));
        Set<String> onMap = new TreeSet<>();
        for (PropertyListingViewModel p : results.getSearchResultsMapFragment().getResults()) onMap.add(p.getId());
        assertEquals("the map tab searches rentals", listed, onMap);

        // a marker's info window asks for the next page, of that building's rentals: each listed once
        SearchResultsMapFragment mapTab = results.getSearchResultsMapFragment();
        // addMarker on the recording map returns a marker proxy for these options, which is passed
        // as the marker whose info window was tapped.
        mapTab.onInfoWindowClick(map.map.addMarker(map.markers.stream().filter(o -> o.getTitle().equals("Bangsar Heights")).findFirst().get()));
        // getLoading turning false marks the end of the page request.
        assertTrue(waitFor(() -> !mapTab.getLoading(), 10000));
        // A list rather than a set, so the same two ids in this order also proves that nothing is
        // repeated.
        assertEquals("[1012, 1016]", ids(mapTab.getResults()).toString());
    }

    @Test
    public void seeTheResultsOnAMapAndSearchAroundAMapPoint() {
        MainSearchActivity search = openSearch(0);
        // nothing typed: the search runs over every residential listing for sale (the default type)
        search.getBuySearchFragment().getView().findViewById(R.id.tv_submit).performClick();
        BuySearchResultsActivity results = (BuySearchResultsActivity) nextScreen(search, 10000);
        waitFor(() -> false, 500);
        // Seven results, all on the first page.
        assertEquals("7 of 7 results", ((TextView) results.findViewById(R.id.tv_total_result)).getText().toString());

        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(4).select();
        waitFor(() -> false, 300);
        SearchResultsMapFragment mapTab = results.getSearchResultsMapFragment();
        MapStandIn map = new MapStandIn();
        mapTab.onMapReady(map.map);
        // One marker per result, seven in all.
        assertEquals(7, map.markers.size());
        // At least one moveCamera call was made after the markers were added.
        assertTrue("camera fits the markers", map.cameraMoves.contains("moveCamera"));

        // The new center is set before the gesture, so the idle callback and the projection read
        // the panned position.
        map.center = new LatLng(5.438, 100.31);
        // A gesture start followed by idle, as a user's pan produces, is what makes the
        // search-here button show.
        mapTab.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        mapTab.onCameraIdle();
        View searchHere = mapTab.getView().findViewById(R.id.tv_search_by_location);
        assertEquals(View.VISIBLE, searchHere.getVisibility());
        searchHere.performClick();
        assertTrue(waitFor(() -> !mapTab.getResults().isEmpty(), 10000));
        // Only one title remains, so the seven earlier markers were cleared before the new result
        // was marked.
        assertEquals("[Gurney Bay Tower]", map.titles().toString());
    }

    /** Selects the spinner entry with that text, as a user's pick does. */
    private static void choose(View root, int spinnerId, String text) {
        Spinner sp = root.findViewById(spinnerId);
        // Retried until the entry is offered, since spinner items may arrive later. Items are
        // compared with equals, so they must be the strings themselves.
        assertTrue(text + " offered", waitFor(() -> {
            for (int i = 0; i < sp.getCount(); i++) if (text.equals(sp.getItemAtPosition(i))) { sp.setSelection(i); return true; }
            return false;
        }, 10000));
        waitFor(() -> false, 200);
    }

    @Test
    public void pickWhereToSearchByStateAndArea() {
        // The area screen re-selects "Any" from its own listener; Robolectric's default spinner
        // reports every setSelection (even an unchanged one), a device only a change.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            pickStateAndArea();
        } finally {
            // Cleared in finally, so the property does not carry into other tests even when this
            // one fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private void pickStateAndArea() {
        MainSearchActivity search = openSearch(0);
        search.onBackPressed(); // closes the autocomplete the form opens
        View form = search.getBuySearchFragment().getView();
        choose(form, R.id.sp_search_options, search.getString(R.string.title_search_by_area));
        // Choosing the option puts the area screen in sub_container; its view holds the state and
        // area spinners.
        View areaScreen = search.getSupportFragmentManager().findFragmentById(R.id.sub_container).getView();
        choose(areaScreen, R.id.sp_state, "Kuala Lumpur");
        choose(areaScreen, R.id.sp_area, "Bangsar");
        areaScreen.findViewById(R.id.btn_next).performClick();
        waitFor(() -> false, 200);
        // The form's place label combines the chosen state and area.
        assertEquals("Area: Kuala Lumpur Bangsar", ((TextView) form.findViewById(R.id.tv_property)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        BuySearchResultsActivity results = (BuySearchResultsActivity) nextScreen(search, 10000);
        assertNotNull(results);
        waitFor(() -> false, 500);
        List<PropertyListingViewModel> all = Paper.book().read("BuyResultsAll");
        // Exactly one listing for sale lies in the chosen area.
        assertEquals(1, all.size());
        assertTrue(all.get(0).getLocation(), all.get(0).getLocation().contains("Bangsar"));
    }

    @Test
    public void savedSearchesAreListedAndRunAgain() {
        MainSearchActivity search = openSearch(0, "demo@example.com");
        typeAndPick(search, "Bangsar", "Bangsar");
        search.getBuySearchFragment().getView().findViewById(R.id.tv_submit).performClick();
        BuySearchResultsActivity results = (BuySearchResultsActivity) nextScreen(search, 10000);
        // The pause gives the results screen time to record the search before going back.
        waitFor(() -> false, 1000); // the results screen records the search (bookmark/search)

        results.findViewById(R.id.iv_back).performClick();
        // Going back from the results is expected to start the dashboard.
        DashboardActivity dash = (DashboardActivity) nextScreen(results, 1000);
        ((BottomNavigationView) dash.findViewById(R.id.btm_nav)).setSelectedItemId(R.id.action_shortlist);
        waitFor(() -> false, 300);
        ((TabLayout) dash.findViewById(R.id.intelligent_tabs)).getTabAt(1).select();
        RecyclerView saved = dash.findViewById(R.id.swipe_search_history).findViewById(R.id.rv_results);
        assertTrue("saved searches listed", waitFor(() -> saved.getAdapter() != null && rowWith(saved, "Bangsar") != null, 10000));
        View row = rowWith(saved, "Bangsar");
        // Clicking the saved search runs it again and starts a fresh results screen.
        row.performClick();
        BuySearchResultsActivity again = (BuySearchResultsActivity) nextScreen(dash, 10000);
        assertNotNull(again);
        waitFor(() -> false, 500);
        List<PropertyListingViewModel> all = Paper.book().read("BuyResultsAll");
        assertEquals(1, all.size());
        // The rerun finds the same single listing.
        assertEquals("Bangsar Heights", all.get(0).getTitle());
    }

    @Test
    public void aSearchWithNoResultsSaysSoAndStaysOnTheForm() {
        MainSearchActivity search = openSearch(0);
        typeAndPick(search, "Bayan", "Bayan Lepas"); // nothing there is for sale
        search.getBuySearchFragment().getView().findViewById(R.id.tv_submit).performClick();
        // The no-results message is expected in the latest AlertDialog Robolectric has seen, and
        // that dialog must be showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description);
        assertEquals("No Results Found", message.getText().toString());
        // No app screen starts within 500 ms, so the form stays.
        assertEquals(null, nextScreen(search, 500));
    }

    @Test
    public void currentLocationAsksForTheLocationPermission() {
        MainSearchActivity search = openSearch(0);
        RecyclerView rv = search.findViewById(R.id.sv_autocomplete).findViewById(R.id.rv_suggestions);
        View[] row = new View[1];
        // The current-location row is offered among the suggestions before any text is typed.
        assertTrue(waitFor(() -> (row[0] = rowWith(rv, search.getString(R.string.current_location))) != null, 5000));
        tap(rv, row[0]);
        // The permission screen is expected to ask for exactly one permission, fine location,
        // which is then declined.
        assertEquals("[" + Manifest.permission.ACCESS_FINE_LOCATION + "]", Arrays.toString(answerPermissionScreen(false)));
    }

    /** Submits the buy form as it stands and starts the results screen it opens. */
    private static BuySearchResultsActivity submitBuy(MainSearchActivity search) {
        search.getBuySearchFragment().getView().findViewById(R.id.tv_submit).performClick();
        BuySearchResultsActivity results = (BuySearchResultsActivity) nextScreen(search, 10000);
        assertNotNull(results);
        waitFor(() -> false, 500);
        return results;
    }

    private static List<String> ids(List<PropertyListingViewModel> list) {
        List<String> out = new ArrayList<>();
        for (PropertyListingViewModel p : list) out.add(p.getId());
        return out;
    }

    private static List<Long> prices(List<PropertyListingViewModel> list) {
        List<Long> out = new ArrayList<>();
        // Drops the decimal part first, then every other non-digit, so 320,000.00 becomes 320000.
        for (PropertyListingViewModel p : list) out.add(Long.parseLong(p.getPrice().replaceAll("\\..*|\\D", "")));
        return out;
    }

    private static String total(Activity results) {
        return ((TextView) results.findViewById(R.id.tv_total_result)).getText().toString();
    }

    @Test
    public void buyResultsTabsShowAllNewSubSaleAndAuctionAndANewProjectOpens() {
        BuySearchResultsActivity results = submitBuy(openSearch(0));
        // All seven listings for sale, on one page.
        assertEquals("7 of 7 results", total(results));
        TabLayout tabs = results.findViewById(R.id.tabs);

        tabs.getTabAt(1).select(); // new projects (search/newproperty)
        RecyclerView projects = results.getSearchNewFragment().getView().findViewById(R.id.rv_results);
        // Three new projects, counted once the adapter is set.
        assertTrue("new projects listed", waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 3, 10000));
        assertEquals("3 of 3 results", total(results));
        View maple = rowWith(projects, "The Maple Residences");
        assertNotNull(maple);
        // Tapping the row's main image opens the project.
        maple.findViewById(R.id.iv_main).performClick();
        Intent[] opened = new Intent[1];
        // The next started activity inside the app must be the project's details screen, carrying
        // the project's id as PropID.
        assertTrue("project opened", waitFor(() -> (opened[0] = shadowOf(results).getNextStartedActivity()) != null
                && opened[0].getComponent() != null && opened[0].getComponent().getClassName().startsWith("com.beltenor."), 10000));
        assertEquals(NewPropertyDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("2001", opened[0].getStringExtra("PropID"));

        tabs.getTabAt(2).select(); // sub-sale: completed buildings only
        assertTrue(waitFor(() -> results.getSearchSubSaleFragment().getResults().size() == 6, 10000));
        assertFalse(ids(results.getSearchSubSaleFragment().getResults()).contains("1009")); // The Maple Residences, not yet built
        assertEquals("6 of 6 results", total(results));

        tabs.getTabAt(3).select(); // auction
        assertTrue(waitFor(() -> !results.getSearchAuctionFragment().getResults().isEmpty(), 10000));
        // Only listing 1004 is up for auction.
        assertEquals("[1004]", ids(results.getSearchAuctionFragment().getResults()).toString());

        tabs.getTabAt(0).select();
        waitFor(() -> false, 500);
        assertEquals(7, results.getSearchAllFragment().getResults().size());
        RecyclerView all = results.getSearchAllFragment().getView().findViewById(R.id.rv_results);
        // The all-results list has one more row than it has results: the new-projects row.
        assertEquals("the new-projects row and every listing", 8, all.getAdapter().getItemCount());
        assertEquals("7 of 7 results", total(results));
    }

    private static Map<Integer, JsonObject> serverListings() throws Exception {
        return serverData("listings");
    }

    /** Lays the list out and scrolls to its end, where the next page is asked for. */
    private static void scrollToTheEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // 100000 px is far past any list here, so the scroll stops at the last row, where the next
        // page is requested.
        rv.scrollBy(0, 100000);
    }

    @Test
    public void sortByPriceThenLoadTheNextPage() throws Exception {
        // Five more units for sale in the stand-in's data, so that the 12 results take two pages of 10.
        Map<Integer, JsonObject> listings = serverListings();
        // Copies of listing 1001 get ids 1901 to 1905 and prices from 400000 to 800000 (300000
        // plus i times 100000). With the seven existing results, that makes 12.
        for (int i = 1; i <= 5; i++) {
            JsonObject unit = listings.get(1001).deepCopy();
            unit.addProperty("id", 1900 + i);
            unit.addProperty("price", 300000 + i * 100000);
            listings.put(1900 + i, unit);
        }
        try {
            BuySearchResultsActivity results = submitBuy(openSearch(0));
            // The first page shows 10 of the 12.
            assertEquals("10 of 12 results", total(results));

            results.findViewById(R.id.tv_sort).performClick();
            PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
            // Plays the price-low choice through the popup's listener, as a tap on that menu item
            // would.
            shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.action_price_low));
            SearchAllResultsFragment all = results.getSearchAllFragment();
            // 320000 is expected as the cheapest price, so it arriving first shows the list was
            // re-sorted.
            assertTrue("re-sorted", waitFor(() -> all.getResults().size() == 10 && prices(all.getResults()).get(0) == 320000L, 10000));
            List<Long> firstPage = prices(all.getResults()), sorted = new ArrayList<>(firstPage);
            // sort(null) uses natural order, so a first page equal to its sorted copy is
            // ascending.
            sorted.sort(null);
            assertEquals(sorted, firstPage);

            scrollToTheEnd(all.getView().findViewById(R.id.rv_results));
            assertTrue("next page added", waitFor(() -> all.getResults().size() == 12, 10000));
            assertEquals("12 of 12 results", total(results));
            List<Long> both = prices(all.getResults());
            // The twelfth price is the highest, 1250000, so the second page continues the
            // ascending order.
            assertEquals(Long.valueOf(1250000L), both.get(11));
            // Twelve distinct ids: the two pages do not overlap.
            assertEquals(12, new TreeSet<>(ids(all.getResults())).size());
        } finally {
            // Removes the added units even when an assertion fails, so other tests see the
            // original listings.
            for (int i = 1; i <= 5; i++) listings.remove(1900 + i);
        }
    }

    @Test
    public void rentResultsPageThroughEveryRentalOnTheListAndTheMap() throws Exception {
        // Twenty more Cheras rentals in the stand-in's data, so that the 26 matching rentals take three pages of 10.
        Map<Integer, JsonObject> listings = serverListings();
        for (int i = 1; i <= 20; i++) {
            // Twenty copies of listing 1010 with ids 1951 to 1970, keeping its place and price.
            JsonObject unit = listings.get(1010).deepCopy();
            unit.addProperty("id", 1950 + i);
            listings.put(1950 + i, unit);
        }
        try {
            MainSearchActivity search = openSearch(1);
            search.getRentSearchFragment().getView().findViewById(R.id.tv_submit).performClick();
            RentSearchResultsActivity results = (RentSearchResultsActivity) nextScreen(search, 10000);
            waitFor(() -> false, 500);
            assertEquals("10 of 26 results", total(results));
            SearchResultsMapFragment mapTab = results.getSearchResultsMapFragment();
            mapTab.onMapReady(new MapStandIn().map);
            ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(1).select();
            assertTrue(waitFor(() -> mapTab.getResults().size() == 10 && !mapTab.getLoading(), 10000));
            // Two scrolls to the end: 10 rows become 20, then 26, the last page holding six.
            for (int shown : new int[]{20, 26}) {
                scrollToTheEnd(mapTab.getView().findViewById(R.id.rv_search_result_map_list));
                assertTrue("the map's next page added", waitFor(() -> mapTab.getResults().size() == shown && !mapTab.getLoading(), 10000));
            }
            Set<String> onMap = new TreeSet<>(ids(mapTab.getResults()));

            ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(0).select();
            List<PropertyListingViewModel> listed = results.getSearchResultsFragment().getResults();
            // The same two scrolls on the list tab, waiting for the results screen's loading flag
            // to clear each time.
            for (int shown : new int[]{20, 26}) {
                scrollToTheEnd(results.getSearchResultsFragment().getView().findViewById(R.id.rv_results));
                assertTrue("the list's next page added", waitFor(() -> listed.size() == shown && !results.isLoading(), 10000));
            }
            assertEquals("each rental listed once", 26, new TreeSet<>(ids(listed)).size());
            assertEquals("the map's pages hold the list's 26", new TreeSet<>(ids(listed)), onMap);

            // A place picked on the results screen is a new query: its 21 Cheras rentals page through to the end too
            results.findViewById(R.id.tv_property).performClick();
            typeAndPick(results, "Cheras", "Cheras");
            assertTrue(waitFor(() -> results.getSearchResultsFragment().getResults().size() == 10 && !results.isLoading(), 10000));
            // 10, then 20, then 21: the last page of the new query holds a single rental.
            for (int shown : new int[]{20, 21}) {
                scrollToTheEnd(results.getSearchResultsFragment().getView().findViewById(R.id.rv_results));
                assertTrue("the new query's next page added", waitFor(() -> results.getSearchResultsFragment().getResults().size() == shown && !results.isLoading(), 10000));
            }
        } finally {
            for (int i = 1; i <= 20; i++) listings.remove(1950 + i);
        }
    }

    @Test
    public void theLargestMaximumSizeLeavesTheSizeOpen() throws Exception {
        // A 3,200 sqft rental in the stand-in's data: "> 3,000 Sqft", the largest maximum, still finds it.
        Map<Integer, JsonObject> listings = serverListings();
        // A copy of listing 1010 with id 1999 and a size of 3200, above the largest listed
        // maximum.
        JsonObject big = listings.get(1010).deepCopy();
        big.addProperty("id", 1999);
        big.addProperty("size", 3200);
        listings.put(1999, big);
        try {
            MainSearchActivity search = openSearch(1);
            View form = search.getRentSearchFragment().getView();
            // The largest maximum is picked, and the result must still include the 3200 sqft copy.
            choose(form, R.id.sp_max_build_up, "> 3,000 Sqft");
            form.findViewById(R.id.tv_submit).performClick();
            RentSearchResultsActivity results = (RentSearchResultsActivity) nextScreen(search, 10000);
            waitFor(() -> false, 500);
            assertTrue(ids(results.getSearchResultsFragment().getResults()).contains("1999"));
        } finally {
            listings.remove(1999);
        }
    }

    @Test
    public void pickAStationNearTheMapCentre() {
        MainSearchActivity search = openSearch(0);
        search.onBackPressed(); // closes the autocomplete the form opens
        View form = search.getBuySearchFragment().getView();
        choose(form, R.id.sp_search_options, search.getString(R.string.title_search_by_lrt_mrts));
        // Choosing the option puts the station picker in sub_container.
        SearchByLrtFragment stations = (SearchByLrtFragment) search.getSupportFragmentManager().findFragmentById(R.id.sub_container);
        MapStandIn map = new MapStandIn();
        stations.onMapReady(map.map);
        waitFor(() -> false, 300);
        map.center = new LatLng(3.128, 101.676); // the user pans the map to Bangsar
        stations.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        stations.onCameraIdle();
        // After the pan, the idle button searches for stations around the new center.
        stations.getView().findViewById(R.id.tv_search_by_lrt_idle).performClick();
        assertTrue("stations shown (search/nearby)", waitFor(() -> map.titles().toString().contains("LRT Bangsar"), 10000));
        MarkerOptions bangsar = map.markers.stream().filter(o -> o.getTitle().contains("LRT Bangsar")).findFirst().get();
        stations.onInfoWindowClick(map.map.addMarker(bangsar)); // the user taps the station's info window
        assertTrue("station picked (search/coordinates)", waitFor(() ->
                ((TextView) form.findViewById(R.id.tv_property)).getText().toString().equals("Nearby Station: " + bangsar.getTitle()), 10000));
    }

    @Test
    public void pickAPinOnTheMap() {
        MainSearchActivity search = openSearch(0);
        search.onBackPressed();
        View form = search.getBuySearchFragment().getView();
        choose(form, R.id.sp_search_options, search.getString(R.string.title_search_by_map));
        SearchByMapFragment pin = (SearchByMapFragment) search.getSupportFragmentManager().findFragmentById(R.id.sub_container);
        MapStandIn map = new MapStandIn();
        pin.onMapReady(map.map);
        map.center = new LatLng(5.438, 100.31); // the user drags the map under the pin to Gurney
        pin.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        // A gesture start followed by idle records the new center under the pin.
        pin.onCameraIdle();
        // Confirms the pin's position and returns to the buy form.
        pin.getView().findViewById(R.id.tv_next).performClick();
        waitFor(() -> false, 300);
        submitBuy(search); // no name typed: the search runs around the pin's point
        List<PropertyListingViewModel> all = Paper.book().read("BuyResultsAll");
        // Only the listing around the pin's point is found.
        assertEquals("[Gurney Bay Tower]", titles(all));
    }

    private static String titles(List<PropertyListingViewModel> list) {
        // The titles in result order, as one string such as [Gurney Bay Tower].
        List<String> t = new ArrayList<>();
        for (PropertyListingViewModel p : list) t.add(p.getTitle());
        return t.toString();
    }

    @Test
    public void clearingTheKeywordKeepsTheSuggestionsAndTheFormEmpty() {
        MainSearchActivity search = openSearch(0);
        View sv = search.findViewById(R.id.sv_autocomplete);
        EditText text = sv.findViewById(R.id.ed_search_text);
        RecyclerView rv = sv.findViewById(R.id.rv_suggestions);
        text.setText("Mont");
        assertTrue(waitFor(() -> rowWith(rv, "Mont Kiara") != null, 10000));
        // Empties the keyword; the 1-second pause gives any search the change triggers time to
        // run.
        text.setText("");
        waitFor(() -> false, 1000);
        // The earlier suggestions stay, the current-location row is still offered, and the place
        // label stays empty.
        assertNotNull("the earlier suggestions stay", rowWith(rv, "Mont Kiara"));
        assertNotNull(rowWith(rv, search.getString(R.string.current_location)));
        assertEquals("Mont", search.getMapSearchText()); // the map screen still gets the last text typed
        assertEquals("", ((TextView) search.getBuySearchFragment().getView().findViewById(R.id.tv_property)).getText().toString());
    }
}

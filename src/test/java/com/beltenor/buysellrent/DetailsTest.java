/*
 * Robolectric tests for the listing details screens reached from the dashboard's featured row.
 * They cover sale and rent details, the about page, sale-transaction charts, the mortgage
 * estimate, nearby places on a map, the agent profile, reporting and bookmarks. Most tests start
 * with openSale, which uses tapFeatured to capture the intent the dashboard starts and then builds
 * the details activity from that intent. Helpers read texts and adapter counts, return the
 * fragment shown in sub_container, and build a fake GoogleMap whose calls are recorded by method
 * name into a list the test owns.
 */
package com.beltenor.buysellrent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity;
import com.beltenor.buysellrent.utils.BookmarkUtils;
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity;
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity;
import com.beltenor.buysellrent.ui.activities.details.rentpropertydetail.RentPropertyDetailsActivty;
import com.beltenor.buysellrent.ui.activities.details.saletransactions.SaleTransactionActivity;
import com.beltenor.buysellrent.ui.activities.reportclassified.ReportClassifiedActivity;
import com.beltenor.buysellrent.ui.fragments.agentProfile.AgentProfileFragment;
import com.beltenor.buysellrent.ui.fragments.dashboard.DashboardFragment;
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment;
import com.beltenor.buysellrent.ui.fragments.details.mortgage.MortgageDetailsFragment;
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.glide.slider.library.SliderLayout;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends AppTestBase {

    /** The permissions the dashboard asks for, granted, so its permission screen does not come first. */
    @Before
    public void grantAppPermissions() {
        grantPermissions();
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Taps the dashboard's featured listing with that id and returns the intent the dashboard starts. */
    static Intent tapFeatured(String listingId) {
        // The dashboard is built directly rather than through the splash screen, so this helper
        // does not depend on the splash's routing.
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView outer = dash.findViewById(R.id.rv_dashboard_list);
        // Waits until the outer list has an adapter and at least one row, because the nested
        // featured row is read from its first child below.
        assertTrue("dashboard content shown", waitFor(() -> outer.getAdapter() != null && outer.getChildCount() > 0, 15000));
        // The fragment is looked up by the tag 1 and cast; any other fragment type under that tag
        // fails here with ClassCastException.
        DashboardFragment f = (DashboardFragment) dash.getSupportFragmentManager().findFragmentByTag("1");
        int pos = -1;
        // Scans every featured result and keeps the last index whose id equals listingId; pos
        // stays -1 when none matches, and the next assert reports that.
        for (int i = 0; i < f.getFeaturedPropertyResults().size(); i++) if (f.getFeaturedPropertyResults().get(i).getPropId().equals(listingId)) pos = i;
        assertTrue("listing " + listingId + " is featured", pos >= 0);
        // The featured row is a RecyclerView nested in the outer list's first child and reuses the
        // id rv_dashboard_list, so the lookup is scoped to that child.
        RecyclerView row = outer.getChildAt(0).findViewById(R.id.rv_dashboard_list);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the row scrolls to pos and the activity is laid out before the click.
        row.scrollToPosition(pos);
        layout(dash);
        row.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.img_main).performClick();
        // A one-element array lets the lambda store the intent, because lambdas may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent; the check for Details accepts both the sale and
        // the rent details activities.
        assertTrue("details opened", waitFor(() -> (next[0] = shadowOf(dash).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().contains("Details"), 15000));
        return next[0];
    }

    static PropertyDetailsActivity openSale(String listingId) {
        Intent i = tapFeatured(listingId);
        // Only the sale details class is accepted here, so a listing that opens another screen
        // fails at this line.
        assertEquals(PropertyDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The captured intent, extras included, is replayed into a freshly built details activity,
        // which is then laid out so its recycler rows exist.
        PropertyDetailsActivity d = Robolectric.buildActivity(PropertyDetailsActivity.class, i).setup().get();
        layout(d);
        return d;
    }

    static int count(View parent, int recyclerId) {
        RecyclerView rv = parent.findViewById(recyclerId);
        // Returns 0 while no adapter is set, so waits can poll before data arrives instead of
        // throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if no view has the id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Fragment shown(FragmentActivity a) {
        // Pending fragment transactions from the last click run first, so a fragment just added to
        // sub_container is found.
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.sub_container);
    }

    /** A GoogleMap over a recording delegate: the calls the screen makes on the map, by method name. */
    static GoogleMap fakeMap(java.util.List<String> calls) {
        java.lang.reflect.InvocationHandler h = new java.lang.reflect.InvocationHandler() {
            // Every call is appended to the same list in call order: calls on the map, on any
            // nested proxy and on the factory delegates that share this handler.
            @Override public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
                calls.add(m.getName());
                Class<?> r = m.getReturnType();
                // Primitive return types get zero values, because a proxy that returns null for a
                // primitive return type throws NullPointerException on unboxing.
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r == long.class) return 0L;
                if (r == double.class) return 0d;
                // Wrapper return types get a non-null wrapper around the method name.
                if (r == com.google.android.gms.dynamic.IObjectWrapper.class) return com.google.android.gms.dynamic.ObjectWrapper.wrap(m.getName());
                // UiSettings and the result of addPolyline are answered with further proxies over
                // this same handler, so calls on them are recorded too; every other object return
                // is null.
                if (r.isInterface() && (r.getName().contains("UiSettings") || m.getName().equals("addPolyline")))
                    return java.lang.reflect.Proxy.newProxyInstance(r.getClassLoader(), new Class<?>[]{r}, this);
                return null;
            }
        };
        // What MapsInitializer does on a device: give the marker-icon factory its (here recording) delegate.
        Class<?> f = com.google.android.gms.internal.maps.zze.class;
        // The marker-icon and camera-update factories both receive delegates over this handler, so
        // their calls also land in the calls list.
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze)
                java.lang.reflect.Proxy.newProxyInstance(f.getClassLoader(), new Class<?>[]{f}, h));
        Class<?> c = com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class;
        com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate)
                java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, h));
        Class<?> d = com.google.android.gms.maps.internal.IGoogleMapDelegate.class;
        return new GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate)
                java.lang.reflect.Proxy.newProxyInstance(d.getClassLoader(), new Class<?>[]{d}, h));
    }

    /** All the texts a view tree shows, one per line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Pre-order traversal: a view's own text comes before its children's texts, and each text
        // is followed by a newline.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void saleListingShowsItsDetailsRelatedItemsGalleryAndShare() {
        PropertyDetailsActivity d = openSale("1001");
        View v = d.getWindow().getDecorView();
        assertEquals("Vista Connaught Residence", text(v, R.id.tv_property_name));
        assertEquals("RM 650,000", text(v, R.id.tv_title));
        assertEquals("Aisyah Rahman", text(v, R.id.tv_agent_name));
        assertEquals(4, count(v, R.id.rv_facilities));
        assertTrue("related listings and articles", waitFor(() -> count(v, R.id.rv_related_properties_property_detail) > 0
                && count(v, R.id.rv_featured_content) > 0, 15000));
        SliderLayout slider = d.findViewById(R.id.imageSlider);
        // The slider holds three images; clicking the first child of its first child opens the
        // gallery in sub_container.
        assertEquals(3, slider.getSliderCount());
        ((ViewGroup) slider.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(shown(d) instanceof ImageGalleryFragment);

        // a related listing opens with its own picture, not the first one's
        RecyclerView related = d.findViewById(R.id.rv_related_properties_property_detail);
        String firstImage = d.getRelatedPropertiesList().get(0).getImageUrl();
        // Walks from index 1 to the first related listing whose image differs from the first
        // listing's; if every image matches, an IndexOutOfBoundsException ends the test.
        int other = 1;
        while (d.getRelatedPropertiesList().get(other).getImageUrl().equals(firstImage)) other++;
        related.scrollToPosition(other);
        layout(d);
        // iv_main is the related row's picture, and clicking it starts that listing's details.
        related.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.iv_main).performClick();
        Intent[] opened = new Intent[1];
        assertTrue("related listing opened", waitFor(() -> (opened[0] = shadowOf(d).getNextStartedActivity()) != null, 15000));
        // The PropImage extra must be the clicked listing's own image URL, the one at index other
        // rather than at index 0.
        assertEquals(d.getRelatedPropertiesList().get(other).getImageUrl(), opened[0].getStringExtra("PropImage"));
        d.findViewById(R.id.iv_share).performClick();
        // The share intent is read from the application's queue and unwrapped from EXTRA_INTENT,
        // where a chooser intent holds its target.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Vista Connaught Residence, Cheras"));
    }

    @Test
    public void rentListingShowsItsDetails() {
        Intent i = tapFeatured("1011");
        // The rent results list opens this screen with the same extras the dashboard builds.
        i.setClass(RuntimeEnvironment.getApplication(), RentPropertyDetailsActivty.class);
        RentPropertyDetailsActivty d = Robolectric.buildActivity(RentPropertyDetailsActivty.class, i).setup().get();
        View v = d.getWindow().getDecorView();
        assertEquals("Kiara Park Suites", text(v, R.id.tv_property_name));
        assertEquals("Daniel Wong", text(v, R.id.tv_agent_name));
        assertEquals(4, count(v, R.id.rv_facilities));
        assertTrue("related articles", waitFor(() -> count(v, R.id.rv_featured_content) > 0, 15000));
        d.findViewById(R.id.iv_event_detail).performClick();
        Fragment gallery = shown(d);
        assertTrue("the main picture opens the gallery", gallery instanceof ImageGalleryFragment);
        // The gallery gets the listing's images as a string array list in its arguments, and this
        // rent listing has two of them.
        assertEquals(2, gallery.requireArguments().getStringArrayList(ImageGalleryFragment.BUNDLE_IMAGE_LIST).size());
    }

    @Test
    public void aboutThePropertyShowsItsFacts() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.tv_about).performClick();
        Activity about = follow(d);
        assertTrue(about instanceof AboutPropertyActivity);
        View v = about.getWindow().getDecorView();
        // The about screen fills its facts after loading, so a non-empty tv_condominium is taken
        // as the sign that all the facts are set.
        assertTrue("facts shown", waitFor(() -> !text(v, R.id.tv_condominium).isEmpty(), 15000));
        assertEquals("Condominium", text(v, R.id.tv_condominium));
        assertEquals("Freehold", text(v, R.id.tv_tenure_container));
        assertEquals("420", text(v, R.id.tv_units_container));
    }

    @Test
    public void saleTransactionsDrawTheirCharts() {
        PropertyDetailsActivity d = openSale("1001");
        // The line chart on the details screen already holds six entries, matching the six monthly
        // rows expected on the transaction screen.
        assertEquals(6, ((LineChart) d.findViewById(R.id.chart_sale_transaction)).getData().getEntryCount());
        d.findViewById(R.id.tv_sales_transactions).performClick();
        Activity tx = follow(d);
        assertTrue(tx instanceof SaleTransactionActivity);
        View v = tx.getWindow().getDecorView();
        assertTrue("monthly rows", waitFor(() -> count(v, R.id.rv_sale_sale_transactions) == 6, 15000));
        assertEquals(6, ((LineChart) v.findViewById(R.id.chart_sale_transaction)).getData().getEntryCount());
        // The highest price is shown in RM per square foot with two decimals.
        assertEquals("RM 600.00 psf", text(v, R.id.tv_highest_price_amount));
    }

    @Test
    public void mortgageEstimateAndAZeroLoanShareCountsAsOnePercent() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.tv_mortagage_estimation).performClick();
        Fragment m = shown(d);
        assertTrue(m instanceof MortgageDetailsFragment);
        View v = m.requireView();
        PieChart pie = v.findViewById(R.id.chart_mortgage);
        // The full listing price appears in MYR with two decimals before the loan share changes.
        assertEquals("MYR 650000.00", text(v, R.id.myr));
        // 90 % of 650,000 over 30 years at 4.45 %.
        assertEquals("MYR 2946.76\n /month", pie.getCenterText().toString());
        ((SeekBar) v.findViewById(R.id.sb_loan_percent)).setProgress(0);
        // Progress 0 is shown as 1 %, and the expected 32.75 is about one ninetieth of 2946.76,
        // which matches a 1 % loan instead of a 90 % loan.
        assertEquals("1 %", text(v, R.id.et_loan_percent));
        assertEquals("MYR 32.75\n /month", pie.getCenterText().toString());
    }

    @Test
    public void nearbyPlacesOnTheMap() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.linear_propertydetails_map_layout).performClick();
        NearbyFragment n = (NearbyFragment) shown(d);
        java.util.List<String> calls = new java.util.ArrayList<>();
        // Robolectric supplies no real map, so onMapReady is called by hand with the recording
        // fake once the fragment is shown.
        n.onMapReady(fakeMap(calls));
        View v = n.requireView();
        // Six amenity categories must load, and more than two addMarker calls must be recorded
        // before any tap.
        assertTrue("amenity categories", waitFor(() -> count(v, R.id.rv_nearby_list) == 6, 15000));
        assertTrue("amenities marked", calls.stream().filter("addMarker"::equals).count() > 2);
        // Layout creates the list's child views, so getChildAt(0) has a row to click.
        layout(d);
        ((RecyclerView) v.findViewById(R.id.rv_nearby_list)).getChildAt(0).performClick();
        // Tapping a category narrows the list to one place and shows the bottom-sheet back arrow.
        assertTrue("places of the category", waitFor(() -> count(v, R.id.rv_nearby_list) == 1, 5000));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_back_bottomsheet).getVisibility());
        layout(d);
        ((RecyclerView) v.findViewById(R.id.rv_nearby_list)).getChildAt(0).performClick();
        // Tapping that place must end with an addPolyline call on the fake map.
        assertTrue("route drawn", waitFor(() -> calls.contains("addPolyline"), 15000));

        // The next API call goes to the app's own server again.
        v.findViewById(R.id.iv_back).performClick();
        // The agent profile must still load after the nearby requests, which the test checks
        // through the agent's name.
        d.findViewById(R.id.iv_agent_profile).performClick();
        View agent = shown(d).requireView();
        assertTrue("profile", waitFor(() -> text(agent, R.id.tv_name).equals("Aisyah Rahman"), 15000));
    }

    @Test
    public void nearbyPlacesThatArriveBeforeTheMapAreMarkedWhenItIsReady() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.linear_propertydetails_map_layout).performClick();
        NearbyFragment n = (NearbyFragment) shown(d);
        View v = n.requireView();
        assertTrue("amenity categories", waitFor(() -> count(v, R.id.rv_nearby_list) == 6, 15000));
        java.util.List<String> calls = new java.util.ArrayList<>();
        // Here the map arrives after the categories have loaded, so markers must come from data
        // already held when onMapReady runs.
        n.onMapReady(fakeMap(calls));
        assertTrue("amenities marked", calls.stream().filter("addMarker"::equals).count() > 2);
    }

    @Test
    public void agentProfileAndCall() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.iv_agent_profile).performClick();
        AgentProfileFragment a = (AgentProfileFragment) shown(d);
        View v = a.requireView();
        // The profile loads after the fragment appears, so the wait ends once tv_name is
        // non-empty.
        assertTrue("profile", waitFor(() -> !text(v, R.id.tv_name).isEmpty(), 15000));
        assertEquals("Aisyah Rahman", text(v, R.id.tv_name));
        assertEquals("Harbour Realty", text(v, R.id.tv_company));
        v.findViewById(R.id.iv_call).performClick();
        // The call button starts ACTION_DIAL, which opens the dialer without needing the call
        // permission and carries the agent's number as a tel URI.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+60123450301", dial.getData().toString());
    }

    @Test
    public void reportTheListingAndAnEmptyNameIsRefused() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.iv_report).performClick();
        Activity r = follow(d);
        assertTrue(r instanceof ReportClassifiedActivity);
        ((TextView) r.findViewById(R.id.et_reason_2)).setText("0123456789");
        ((TextView) r.findViewById(R.id.et_reason_3)).setText("demo@example.com");
        ((TextView) r.findViewById(R.id.et_other_reason)).setText("Photos are of another unit");
        // The name field is left empty, so the first submit must set the error on et_reason_1.
        r.findViewById(R.id.iv_next).performClick();
        assertEquals("Name cannot be empty", String.valueOf(((TextView) r.findViewById(R.id.et_reason_1)).getError()));
        // After the refused submit, the activity must not finish within a wait of 500.
        assertFalse(waitFor(r::isFinishing, 500));
        ((TextView) r.findViewById(R.id.et_reason_1)).setText("Demo User");
        r.findViewById(R.id.iv_next).performClick();
        // With a name entered, the report is sent and the activity finishes.
        assertTrue("report sent", waitFor(r::isFinishing, 15000));
    }

    @Test
    public void signedOutBookmarkShowsTheSignInPrompt() {
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.iv_wishlist).performClick();
        // A bookmark tap while signed out shows a dialog, and its login button starts the
        // authentication screen.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_push_login).performClick();
        Intent login = shadowOf(d).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void bookmarkFromTheDetails() {
        // Signs in first, so the bookmark tap is expected to save the listing instead of showing
        // the sign-in prompt.
        signIn("demo@example.com", "demo1234");
        PropertyDetailsActivity d = openSale("1001");
        d.findViewById(R.id.iv_wishlist).performClick();
        // The bookmark is checked through the Kotlin companion of BookmarkUtils, not through the
        // icon on screen.
        assertTrue("bookmarked", waitFor(() -> BookmarkUtils.Companion.isBookmarked("1001"), 10000));
    }
}

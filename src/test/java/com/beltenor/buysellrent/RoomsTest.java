/*
 * Robolectric tests that drive the room-rental and short-stay search tabs end to end. Each test
 * lets the splash screen finish, opens the main search screen on tab 2 (rooms) or tab 3 (short
 * stays) and fills the form with real view clicks. It then submits the form and takes the results
 * screen that follow hands back. The helpers row and count return a laid-out RecyclerView row and
 * an item count. Short fixed waits after clicks give the screens time to react before the next
 * step reads their views. The map checks reuse SearchTest.MapStandIn to see which markers the
 * results map adds.
 */
package com.beltenor.buysellrent;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.beltenor.buysellrent.ui.activities.search.searchresults.room.RoomSearchResultsActivity;
import com.google.android.material.tabs.TabLayout;

import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity;
import com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays.ShortTermResultsActivity;
import com.beltenor.buysellrent.utils.ShortStaySearchUtils;
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel;
import com.glide.slider.library.SliderLayout;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.util.Arrays;
import java.util.Calendar;

import io.paperdb.Paper;
import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RoomsTest extends AppTestBase {

    /** Lets the splash load the filters into Paper, opens the search as AppUtils.openSearch does and taps the tab. */
    private MainSearchActivity openSearchTab(int tab) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 15 seconds until the splash is finishing and Paper's default book holds
        // tenuresFilters, so the filters are stored before the search screen is built.
        assertTrue("splash loaded the filters", waitFor(() -> splash.isFinishing() && Paper.book().contains("tenuresFilters"), 15000));
        // The intent always carries SearchTab 0; the wanted tab is reached afterwards by selecting
        // it, as a user would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("SearchTab", 0);
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, intent).setup().get();
        ((TabLayout) search.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The condition never holds, so this call only pauses for 300 ms while the tab switch
        // settles.
        waitFor(() -> false, 300);
        return search;
    }

    /** The laid-out row at the position of the list with the given id. */
    private static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // A RecyclerView only has view holders for positions it has laid out. Measuring and laying
        // it out at a fixed 1080x1920 size binds the rows that fit, so position must be one of
        // them. Otherwise findViewHolderForAdapterPosition returns null and reading itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns -1 while the list is absent or has no adapter, so a waitFor that compares with
        // an expected count keeps waiting instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchRoomsShowsTheServersRooms() {
        MainSearchActivity search = openSearchTab(2);
        // Opens the accommodation picker; the short pause lets it appear in sub_container before
        // it is looked up.
        search.getRoomSearchFragment().requireView().findViewById(R.id.tv_accom_value).performClick();
        waitFor(() -> false, 200);
        View sub = search.findViewById(R.id.sub_container);
        row(sub, R.id.rv_accoms, 2).findViewById(R.id.cb_selection).performClick(); // Washing Machine
        // This submit closes the accommodation list and returns to the room form.
        sub.findViewById(R.id.tv_submit).performClick(); // back on a room form
        // The form lists exactly three room types once they arrive; count stays at -1 until the
        // adapter is set.
        assertTrue("room types from rental/get_room_types", waitFor(() -> count(sub, R.id.rv_room_type) == 3, 10000));
        CustomToggleButton option = row(sub, R.id.rv_room_type, 0).findViewById(R.id.ch_room_options);
        assertEquals("Master Room", option.getText().toString());
        option.performClick();
        assertTrue(option.isChecked());
        // This second submit sends the form itself and starts the room results screen, which
        // follow returns.
        sub.findViewById(R.id.tv_submit).performClick();
        RoomSearchResultsActivity results = (RoomSearchResultsActivity) follow(search);
        View list = results.getSearchResultsFragment().requireView();
        // Both filters apply, the accommodation and the room type, so only one row is expected.
        assertTrue("the master room with a washing machine, not the small room", waitFor(() -> count(list, R.id.rv_results) == 1, 10000));
        String title = results.getSearchResultsFragment().getResults().get(0).getMTitle();
        assertEquals("Master room with bathroom near MRT", title);

        // The map fragment receives the recording GoogleMap through onMapReady before its tab is
        // selected.
        results.getSearchResultsMapFragment().onMapReady(new SearchTest.MapStandIn().map);
        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(1).select();
        View map = results.getSearchResultsMapFragment().requireView();
        assertTrue("the map's sheet lists the room", waitFor(() -> count(map, R.id.rv_search_result_map_list) == 1, 10000));
        // The sheet's first row must show the same title as the list's first result.
        assertEquals(title, ((TextView) row(map, R.id.rv_search_result_map_list, 0).findViewById(R.id.tv_titles)).getText().toString());
    }

    @Test
    public void theRoomsMapMarksEachRoomFound() {
        MainSearchActivity search = openSearchTab(2);
        View form = search.getRoomSearchFragment().requireView();
        // No sub-screen is opened here: the room types are counted on the form itself.
        assertTrue("room types from rental/get_room_types", waitFor(() -> count(form, R.id.rv_room_type) == 3, 10000));
        row(form, R.id.rv_room_type, 0).findViewById(R.id.ch_room_options).performClick(); // Master Room
        form.findViewById(R.id.tv_submit).performClick();
        RoomSearchResultsActivity results = (RoomSearchResultsActivity) follow(search);
        View list = results.getSearchResultsFragment().requireView();
        // Only the room type is set, so two rooms match, where the first test, which also asked
        // for an accommodation, got one.
        assertTrue("two master rooms", waitFor(() -> count(list, R.id.rv_results) == 2, 10000));

        SearchTest.MapStandIn map = new SearchTest.MapStandIn();
        results.getSearchResultsMapFragment().onMapReady(map.map);
        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(1).select();
        View sheet = results.getSearchResultsMapFragment().requireView();
        assertTrue("the map's sheet lists both rooms", waitFor(() -> count(sheet, R.id.rv_search_result_map_list) == 2, 10000));
        // containsAll checks that both titles are among the recorded markers, whatever their
        // order.
        assertTrue(map.titles().containsAll(Arrays.asList("Master room with bathroom near MRT", "Sea-view room at Gurney")));
    }

    @Test
    public void openARoomShowsItsDetailsAndPhotos() {
        MainSearchActivity search = openSearchTab(2);
        search.getRoomSearchFragment().requireView().findViewById(R.id.tv_pref_value).performClick();
        waitFor(() -> false, 200);
        View sub = search.findViewById(R.id.sub_container);
        row(sub, R.id.rv_prefs, 0).findViewById(R.id.cb_selection).performClick(); // Male
        // Ticks the preference and returns from the preference list to the room form.
        sub.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> false, 200);
        // The second submit sends the room form and starts the results screen.
        sub.findViewById(R.id.tv_submit).performClick();
        RoomSearchResultsActivity results = (RoomSearchResultsActivity) follow(search);
        View list = results.getSearchResultsFragment().requireView();
        assertTrue("the one room for a male tenant", waitFor(() -> count(list, R.id.rv_results) == 1, 10000));
        // Kept before the tap so that the texts bound on the details screen can be compared with
        // the listing they came from.
        RoomListingViewModel room = results.getSearchResultsFragment().getResults().get(0);
        row(list, R.id.rv_results, 0).performClick();
        RoomRentalDetailsActivity details = (RoomRentalDetailsActivity) follow(results);
        TextView title = details.findViewById(R.id.tv_property_name);
        // The title stays empty until the room details are bound, so a non-empty title ends the
        // wait.
        assertTrue("rental/room_details bound", waitFor(() -> title.getText().length() > 0, 10000));
        assertEquals(room.getMTitle(), title.getText().toString());
        assertEquals(room.getMRental(), ((TextView) details.findViewById(R.id.tv_title_value)).getText().toString());
        assertEquals(room.getMRoomLocationFull(), ((TextView) details.findViewById(R.id.tv_property_location)).getText().toString());
        assertTrue("photos", ((SliderLayout) details.findViewById(R.id.imageSlider)).getSliderCount() > 0);
        // The details screen's accommodations fragment is expected to list five rows.
        assertEquals(5, count(details.getAccommodationsFragment().requireView(), R.id.rv_accommodations));
    }

    @Test
    public void searchShortStaysWithDatesAndUnitType() {
        MainSearchActivity search = openSearchTab(3);
        search.getShortSearchFragment().requireView().findViewById(R.id.tv_date_value).performClick();
        waitFor(() -> false, 200);
        View sub = search.findViewById(R.id.sub_container);
        CalendarPickerView calendar = sub.findViewById(R.id.calendar_view);
        // Picks a range from two days ahead to five days ahead. The first selectDate marks the
        // start and the second the end, and getSelectedDates holds every day in between: days 2,
        // 3, 4 and 5, four dates.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertTrue(calendar.selectDate(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, 3);
        assertTrue(calendar.selectDate(day.getTime()));
        assertEquals(4, calendar.getSelectedDates().size());
        // Submitting the dates returns to the short-stay form, where the unit type picker is
        // opened next.
        sub.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> false, 200);
        sub.findViewById(R.id.tv_unit_value).performClick();
        waitFor(() -> false, 200);
        // Ticks the first unit type, then submits to go back to the form.
        row(sub, R.id.rv_unit_type, 0).findViewById(R.id.cb_selection).performClick();
        sub.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> false, 200);
        // The checked state is read back from the unit type list held by ShortStaySearchUtils'
        // companion, not from the view.
        assertTrue("unit type kept", ShortStaySearchUtils.Companion.getUnitTypeLIst().get(0).isChecked());
        // This submit sends the short-stay form and starts its results screen.
        sub.findViewById(R.id.tv_submit).performClick();
        ShortTermResultsActivity results = (ShortTermResultsActivity) follow(search);
        View list = results.getSearchResultsFragment().requireView();
        // Five results are expected, with a shorter 5-second limit than the room searches use.
        assertTrue(waitFor(() -> count(list, R.id.rv_results) == 5, 5000));
    }

    @Test
    public void roomSearchWithNoResultShowsTheEmptyText() {
        MainSearchActivity search = openSearchTab(2);
        View form = search.getRoomSearchFragment().requireView();
        Spinner min = form.findViewById(R.id.sp_min);
        // Selects the spinner's last entry as the minimum, one the test expects no room to meet.
        min.setSelection(min.getCount() - 1);
        waitFor(() -> false, 100);
        form.findViewById(R.id.tv_submit).performClick();
        RoomSearchResultsActivity results = (RoomSearchResultsActivity) follow(search);
        View list = results.getSearchResultsFragment().requireView();
        // The empty-state text becoming visible marks the end of the search. The adapter then
        // reports 0 rows rather than being absent, which count would report as -1.
        assertTrue(waitFor(() -> list.findViewById(R.id.tv_no_properties).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, count(list, R.id.rv_results));
    }
}

/*
 * Maps layout ids and view tags to data-binding classes, so the data binding library can build the
 * right binding object for an inflated view. A static table turns each of 43 known layout ids into
 * an internal number from 1 to 43. getDataBinder switches on that number, checks the view's tag
 * against the one string expected for that layout, and constructs the matching binding from the
 * given component and view. getLayoutId goes the other way, from a tag string back to a layout id,
 * and convertBrIdToString turns a bindable-property number into its name. All tables are filled
 * once in static initializers and only read afterwards, and collectDependencies names one further
 * mapper from the library's base adapters package.
 */
package com.beltenor.buysellrent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.databinding.ActivitySmartContentDetailBindingImpl;
import com.beltenor.buysellrent.databinding.AppointmentsDataBindingImpl;
import com.beltenor.buysellrent.databinding.BookmarkBindingImpl;
import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBindingImpl;
import com.beltenor.buysellrent.databinding.GooglePlacesBindingImpl;
import com.beltenor.buysellrent.databinding.MyPropertyBindingImpl;
import com.beltenor.buysellrent.databinding.NearbyBindingImpl;
import com.beltenor.buysellrent.databinding.NearbyDetailImpl;
import com.beltenor.buysellrent.databinding.NewPropertyBindingImpl;
import com.beltenor.buysellrent.databinding.NewPropertyDetailsBindingImpl;
import com.beltenor.buysellrent.databinding.NewPropertyListingBindingImpl;
import com.beltenor.buysellrent.databinding.NewPropertyOverviewBindingImpl;
import com.beltenor.buysellrent.databinding.NewRoomListingBindingImpl;
import com.beltenor.buysellrent.databinding.NewShortStayListingBindingImpl;
import com.beltenor.buysellrent.databinding.NewsBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyDetailFeaturedBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyDetailNearbyBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyDetailsBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyListingBasicBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyListingDeluxBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyListingDeluxeTwoBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBindingImpl;
import com.beltenor.buysellrent.databinding.PropertyListingStandardBindingImpl;
import com.beltenor.buysellrent.databinding.RelatedNewPropertyBindingImpl;
import com.beltenor.buysellrent.databinding.RelatedPropertyBindingImpl;
import com.beltenor.buysellrent.databinding.RentPropertyDetailsBindingImpl;
import com.beltenor.buysellrent.databinding.RoomListingBasicBindingImpl;
import com.beltenor.buysellrent.databinding.RoomListingDeluxeBindingImpl;
import com.beltenor.buysellrent.databinding.RoomListingDeluxeTwoBindingImpl;
import com.beltenor.buysellrent.databinding.RoomListingNewHorizontalBindingImpl;
import com.beltenor.buysellrent.databinding.RoomListingStandardBindingImpl;
import com.beltenor.buysellrent.databinding.RoomOptionBindingImpl;
import com.beltenor.buysellrent.databinding.RoomRentalDetailsBindingImpl;
import com.beltenor.buysellrent.databinding.SearchHistoryDataBindingImpl;
import com.beltenor.buysellrent.databinding.ShortStayListingBasicBindingImpl;
import com.beltenor.buysellrent.databinding.ShortStayListingDeluxeBindingImpl;
import com.beltenor.buysellrent.databinding.ShortStayListingDeluxeTwoBindingImpl;
import com.beltenor.buysellrent.databinding.ShortStayListingNewHorizontalBindingImpl;
import com.beltenor.buysellrent.databinding.ShortStayListingStandardBindingImpl;
import com.beltenor.buysellrent.databinding.SmartContentCatsDataBindingImpl;
import com.beltenor.buysellrent.databinding.SmartContentHeaderDataBindingImpl;
import com.beltenor.buysellrent.databinding.SmartContentSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every overridden method reads only static tables and keeps no instance state, so any two
 * instances of this mapper answer every call identically and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the known layouts run from 1 to 43 without gaps, and 0 is never used. The
   * lookup below reports a missing key as 0, and getDataBinder treats only values above 0 as
   * known. Adding a layout takes four steps: a fresh number here, a put in the static block, a
   * case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYNEWPROPERTYDETAILS = 1;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILS = 2;

  private static final int LAYOUT_ACTIVITYRENTPROPERTYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYROOMRENTALDETAILS = 4;

  private static final int LAYOUT_ACTIVITYSMARTCONTENTDETAIL = 5;

  private static final int LAYOUT_FRAGMENTNEWPROPERTYDETAILTABOVERVIEW = 6;

  private static final int LAYOUT_ITEMDASHBOARDFEATUREDCONTENT = 7;

  private static final int LAYOUT_ITEMDASHBOARDFEATUREDPROJECTS = 8;

  private static final int LAYOUT_ITEMDASHBOARDNEWPROJECTS = 9;

  private static final int LAYOUT_ITEMDASHBOARDNEWS = 10;

  private static final int LAYOUT_ITEMFEATUREDCONTENTPROPERTYDETAIL = 11;

  private static final int LAYOUT_ITEMGOOGLEPLACES = 12;

  private static final int LAYOUT_ITEMINTELLIGENTAPPOINTMENTS = 13;

  private static final int LAYOUT_ITEMINTELLIGENTBOOKMARK = 14;

  private static final int LAYOUT_ITEMINTELLIGENTSEARCH = 15;

  private static final int LAYOUT_ITEMLISTINGBASIC = 16;

  private static final int LAYOUT_ITEMLISTINGDELUXE = 17;

  private static final int LAYOUT_ITEMLISTINGDELUXETWO = 18;

  private static final int LAYOUT_ITEMLISTINGNEWPROPERTY = 19;

  private static final int LAYOUT_ITEMLISTINGNEWPROPERTYHORIZONTAL = 20;

  private static final int LAYOUT_ITEMLISTINGSTANDARD = 21;

  private static final int LAYOUT_ITEMMYPROPERTYCALASSIFY = 22;

  private static final int LAYOUT_ITEMNEARBYDETAIL = 23;

  private static final int LAYOUT_ITEMNEARBYLOCATION = 24;

  private static final int LAYOUT_ITEMNEWPROPERTYRELATED = 25;

  private static final int LAYOUT_ITEMPROPERTYDETAILNEARBY = 26;

  private static final int LAYOUT_ITEMRELATEDPROJECTDETAILS = 27;

  private static final int LAYOUT_ITEMROOMLISTINGBASIC = 28;

  private static final int LAYOUT_ITEMROOMLISTINGDELUXE = 29;

  private static final int LAYOUT_ITEMROOMLISTINGDELUXETWO = 30;

  private static final int LAYOUT_ITEMROOMLISTINGNEWPROPERTY = 31;

  private static final int LAYOUT_ITEMROOMLISTINGNEWPROPERTYHORIZONTAL = 32;

  private static final int LAYOUT_ITEMROOMLISTINGSTANDARD = 33;

  private static final int LAYOUT_ITEMROOMSELECTABLEOPTIONS = 34;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGBASIC = 35;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGDELUXE = 36;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGDELUXETWO = 37;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTY = 38;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTYHORIZONTAL = 39;

  private static final int LAYOUT_ITEMSHORTSTAYLISTINGSTANDARD = 40;

  private static final int LAYOUT_ITEMSMARTCONTENTSEARCHLIST = 41;

  private static final int LAYOUT_LAYOUTSMARTCONTENTCATEGORIES = 42;

  private static final int LAYOUT_LAYOUTSMARTCONTENTHEADER = 43;

  /**
   * Keyed by layout id and valued by the internal numbers above. It is sized for the 43 entries
   * the static block puts in. Any layout id without an entry reads back as 0, which getDataBinder
   * takes to mean the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one layout id with its internal number. If two of these ids were equal, the
    // later put would overwrite the earlier one and that earlier case in the switch could never be
    // reached, so every id here must be distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_property_details, LAYOUT_ACTIVITYNEWPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_details, LAYOUT_ACTIVITYPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_property_details, LAYOUT_ACTIVITYRENTPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_rental_details, LAYOUT_ACTIVITYROOMRENTALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_content_detail, LAYOUT_ACTIVITYSMARTCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_property_detail_tab_overview, LAYOUT_FRAGMENTNEWPROPERTYDETAILTABOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_featured_content, LAYOUT_ITEMDASHBOARDFEATUREDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_featured_projects, LAYOUT_ITEMDASHBOARDFEATUREDPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_new_projects, LAYOUT_ITEMDASHBOARDNEWPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_news, LAYOUT_ITEMDASHBOARDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_content_property_detail, LAYOUT_ITEMFEATUREDCONTENTPROPERTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_google_places, LAYOUT_ITEMGOOGLEPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intelligent_appointments, LAYOUT_ITEMINTELLIGENTAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intelligent_bookmark, LAYOUT_ITEMINTELLIGENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intelligent_search, LAYOUT_ITEMINTELLIGENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_basic, LAYOUT_ITEMLISTINGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_deluxe, LAYOUT_ITEMLISTINGDELUXE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_deluxe_two, LAYOUT_ITEMLISTINGDELUXETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_new_property, LAYOUT_ITEMLISTINGNEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_new_property_horizontal, LAYOUT_ITEMLISTINGNEWPROPERTYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listing_standard, LAYOUT_ITEMLISTINGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_property_calassify, LAYOUT_ITEMMYPROPERTYCALASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_detail, LAYOUT_ITEMNEARBYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_location, LAYOUT_ITEMNEARBYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_property_related, LAYOUT_ITEMNEWPROPERTYRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_detail_nearby, LAYOUT_ITEMPROPERTYDETAILNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_project_details, LAYOUT_ITEMRELATEDPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_basic, LAYOUT_ITEMROOMLISTINGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_deluxe, LAYOUT_ITEMROOMLISTINGDELUXE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_deluxe_two, LAYOUT_ITEMROOMLISTINGDELUXETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_new_property, LAYOUT_ITEMROOMLISTINGNEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_new_property_horizontal, LAYOUT_ITEMROOMLISTINGNEWPROPERTYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_listing_standard, LAYOUT_ITEMROOMLISTINGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_selectable_options, LAYOUT_ITEMROOMSELECTABLEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_basic, LAYOUT_ITEMSHORTSTAYLISTINGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_deluxe, LAYOUT_ITEMSHORTSTAYLISTINGDELUXE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_deluxe_two, LAYOUT_ITEMSHORTSTAYLISTINGDELUXETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_new_property, LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_new_property_horizontal, LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_stay_listing_standard, LAYOUT_ITEMSHORTSTAYLISTINGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_content_search_list, LAYOUT_ITEMSMARTCONTENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_content_categories, LAYOUT_LAYOUTSMARTCONTENTCATEGORIES);
    // The last of 43 puts; this count must match both the capacity above and the number of cases
    // in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_content_header, LAYOUT_LAYOUTSMARTCONTENTHEADER);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first turned into an internal
   * number; an unknown id gives 0 and the method returns null without reading the tag. For a known
   * id the view must carry a tag equal to the single string its case expects, or an exception is
   * thrown. Example: the id registered for item_listing_basic reads back 16, the switch picks that
   * case, and a view tagged "layout/item_listing_basic_0" yields a new
   * PropertyListingBasicBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why the internal numbers start
    // at 1 and the test below is greater than zero.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not
      // handle are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a RuntimeException rather than returning null, so a known layout
      // without its tag fails at this point instead of being treated like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one. The check uses equals on the whole string, so a tag with any other prefix or suffix
      // is rejected even when the layout id matched.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWPROPERTYDETAILS: {
          // Calling equals on the literal rather than on tag means a tag that is not a String
          // simply fails the match and reaches the throw, where its toString text appears in the
          // message.
          if ("layout/activity_new_property_details_0".equals(tag)) {
            return new NewPropertyDetailsBindingImpl(component, view);
          }
          // The message carries both the layout name and the received tag, so a mismatch between a
          // layout file and this table can be traced from the exception text alone.
          throw new IllegalArgumentException("The tag for activity_new_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYDETAILS: {
          if ("layout/activity_property_details_0".equals(tag)) {
            return new PropertyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTPROPERTYDETAILS: {
          if ("layout/activity_rent_property_details_0".equals(tag)) {
            return new RentPropertyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMRENTALDETAILS: {
          if ("layout/activity_room_rental_details_0".equals(tag)) {
            return new RoomRentalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_rental_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCONTENTDETAIL: {
          if ("layout/activity_smart_content_detail_0".equals(tag)) {
            return new ActivitySmartContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPROPERTYDETAILTABOVERVIEW: {
          if ("layout/fragment_new_property_detail_tab_overview_0".equals(tag)) {
            return new NewPropertyOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_property_detail_tab_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDFEATUREDCONTENT: {
          if ("layout/item_dashboard_featured_content_0".equals(tag)) {
            return new DashboardFeaturedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_featured_content is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names here: item_dashboard_featured_projects
        // builds NewPropertyBindingImpl, while the next case, item_dashboard_new_projects, builds
        // PropertyBindingImpl. Check the switch rather than infer a binding class from a layout
        // name.
        case  LAYOUT_ITEMDASHBOARDFEATUREDPROJECTS: {
          if ("layout/item_dashboard_featured_projects_0".equals(tag)) {
            return new NewPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_featured_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDNEWPROJECTS: {
          if ("layout/item_dashboard_new_projects_0".equals(tag)) {
            return new PropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_new_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDNEWS: {
          if ("layout/item_dashboard_news_0".equals(tag)) {
            return new NewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREDCONTENTPROPERTYDETAIL: {
          if ("layout/item_featured_content_property_detail_0".equals(tag)) {
            return new PropertyDetailFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_content_property_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOGLEPLACES: {
          if ("layout/item_google_places_0".equals(tag)) {
            return new GooglePlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_google_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENTAPPOINTMENTS: {
          if ("layout/item_intelligent_appointments_0".equals(tag)) {
            return new AppointmentsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligent_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENTBOOKMARK: {
          if ("layout/item_intelligent_bookmark_0".equals(tag)) {
            return new BookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligent_bookmark is invalid. Received: " + tag);
        }
        // item_intelligent_search is bound through SearchHistoryDataBindingImpl, another case
        // where the class name differs from the layout name.
        case  LAYOUT_ITEMINTELLIGENTSEARCH: {
          if ("layout/item_intelligent_search_0".equals(tag)) {
            return new SearchHistoryDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGBASIC: {
          if ("layout/item_listing_basic_0".equals(tag)) {
            return new PropertyListingBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGDELUXE: {
          if ("layout/item_listing_deluxe_0".equals(tag)) {
            return new PropertyListingDeluxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_deluxe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGDELUXETWO: {
          if ("layout/item_listing_deluxe_two_0".equals(tag)) {
            return new PropertyListingDeluxeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_deluxe_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGNEWPROPERTY: {
          if ("layout/item_listing_new_property_0".equals(tag)) {
            return new NewPropertyListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_new_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGNEWPROPERTYHORIZONTAL: {
          if ("layout/item_listing_new_property_horizontal_0".equals(tag)) {
            return new PropertyListingNewHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_new_property_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTINGSTANDARD: {
          if ("layout/item_listing_standard_0".equals(tag)) {
            return new PropertyListingStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listing_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROPERTYCALASSIFY: {
          if ("layout/item_my_property_calassify_0".equals(tag)) {
            return new MyPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_property_calassify is invalid. Received: " + tag);
        }
        // item_nearby_detail builds NearbyDetailImpl, whose name has no Binding part, unlike its
        // neighbours. It is still constructed from the same component and view pair and returned
        // as a ViewDataBinding.
        case  LAYOUT_ITEMNEARBYDETAIL: {
          if ("layout/item_nearby_detail_0".equals(tag)) {
            return new NearbyDetailImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYLOCATION: {
          if ("layout/item_nearby_location_0".equals(tag)) {
            return new NearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWPROPERTYRELATED: {
          if ("layout/item_new_property_related_0".equals(tag)) {
            return new RelatedNewPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_property_related is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPERTYDETAILNEARBY: {
          if ("layout/item_property_detail_nearby_0".equals(tag)) {
            return new PropertyDetailNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_property_detail_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDPROJECTDETAILS: {
          if ("layout/item_related_project_details_0".equals(tag)) {
            return new RelatedPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGBASIC: {
          if ("layout/item_room_listing_basic_0".equals(tag)) {
            return new RoomListingBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGDELUXE: {
          if ("layout/item_room_listing_deluxe_0".equals(tag)) {
            return new RoomListingDeluxeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_deluxe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGDELUXETWO: {
          if ("layout/item_room_listing_deluxe_two_0".equals(tag)) {
            return new RoomListingDeluxeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_deluxe_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGNEWPROPERTY: {
          if ("layout/item_room_listing_new_property_0".equals(tag)) {
            return new NewRoomListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_new_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGNEWPROPERTYHORIZONTAL: {
          if ("layout/item_room_listing_new_property_horizontal_0".equals(tag)) {
            return new RoomListingNewHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_new_property_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMLISTINGSTANDARD: {
          if ("layout/item_room_listing_standard_0".equals(tag)) {
            return new RoomListingStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_listing_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSELECTABLEOPTIONS: {
          if ("layout/item_room_selectable_options_0".equals(tag)) {
            return new RoomOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_selectable_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGBASIC: {
          if ("layout/item_short_stay_listing_basic_0".equals(tag)) {
            return new ShortStayListingBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGDELUXE: {
          if ("layout/item_short_stay_listing_deluxe_0".equals(tag)) {
            return new ShortStayListingDeluxeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_deluxe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGDELUXETWO: {
          if ("layout/item_short_stay_listing_deluxe_two_0".equals(tag)) {
            return new ShortStayListingDeluxeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_deluxe_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTY: {
          if ("layout/item_short_stay_listing_new_property_0".equals(tag)) {
            return new NewShortStayListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_new_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGNEWPROPERTYHORIZONTAL: {
          if ("layout/item_short_stay_listing_new_property_horizontal_0".equals(tag)) {
            return new ShortStayListingNewHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_new_property_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHORTSTAYLISTINGSTANDARD: {
          if ("layout/item_short_stay_listing_standard_0".equals(tag)) {
            return new ShortStayListingStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_short_stay_listing_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTCONTENTSEARCHLIST: {
          if ("layout/item_smart_content_search_list_0".equals(tag)) {
            return new SmartContentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_content_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMARTCONTENTCATEGORIES: {
          if ("layout/layout_smart_content_categories_0".equals(tag)) {
            return new SmartContentCatsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smart_content_categories is invalid. Received: " + tag);
        }
        // Last case of 43. Each internal number from 1 to 43 has exactly one case, so every value
        // the lookup can return above 0 is handled by the switch.
        case  LAYOUT_LAYOUTSMARTCONTENTHEADER: {
          if ("layout/layout_smart_content_header_0".equals(tag)) {
            return new SmartContentHeaderDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smart_content_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because for known ids every path
    // inside the switch either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views. A null or empty array gives null at
   * once. For a known layout, a first view without a tag raises the same RuntimeException as the
   * single-view form. With a tag present, or for an unknown layout, the method returns null, and
   * no binding is constructed on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so neither a null array nor an
    // empty one can cause a NullPointerException or an index error further down.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: an absent layout id reads back as 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first root view is read; the remaining views in the array are not
      // inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the empty-array check and the tag check ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to the layout id stored in InnerLayoutIdLookup. A null
   * tag and a tag missing from the table both give 0, so a caller cannot tell those two cases
   * apart. For example, "layout/item_dashboard_news_0" gives the id registered for
   * item_dashboard_news, while "layout/item_dashboard_news_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard returns before the map is consulted, so a null tag takes the same 0 result as
    // an unknown one without touching the table.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that nested class and runs its
    // static block, so the table is built on the first call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning a null Integer as an int would unbox it and throw NullPointerException, so the
    // conditional must stay and map a missing entry to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property number to its name through InnerBrLookup. Key 0 gives "_all", and any
   * number without an entry gives null, because SparseArray.get returns null for absent keys.
   * Example: 12 gives "bookmark", while 40 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method loads InnerBrLookup and fills its table; later calls only read
    // it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. It holds a fresh instance of the mapper from the
   * library's base adapters package, which is reported as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in a nested class, so its static block runs the first time sKeys
   * is used, which is in convertBrIdToString, rather than when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 23 with no gaps, one name each. Lookup is by exact key, so a number
     * outside that range returns null rather than a nearby name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 holds "_all". Every other key names one bindable property, and names are kept
      // exactly as written, with their own casing, for example "newProperty" beside "rentproperty"
      // and "roomdetails".
      sKeys.put(0, "_all");
      sKeys.put(1, "news");
      sKeys.put(2, "overview");
      sKeys.put(3, "roomoptions");
      sKeys.put(4, "appointments");
      sKeys.put(5, "newProperty");
      sKeys.put(6, "myProperty");
      sKeys.put(7, "roomListing");
      sKeys.put(8, "roomNewHorizontalListing");
      sKeys.put(9, "shortStayListing");
      sKeys.put(10, "shortStayNewHorizontalListing");
      sKeys.put(11, "nearby");
      sKeys.put(12, "bookmark");
      sKeys.put(13, "places");
      sKeys.put(14, "roomdetails");
      sKeys.put(15, "searchhistory");
      sKeys.put(16, "propertyListing");
      sKeys.put(17, "related");
      sKeys.put(18, "smartBinding");
      sKeys.put(19, "property");
      sKeys.put(20, "rentproperty");
      sKeys.put(21, "smartcontentsearch");
      sKeys.put(22, "propertyNewHorizontalListing");
      // The highest key is 23. A new property name would take the next free key, so the existing
      // numbers keep their meaning.
      sKeys.put(23, "story");
    }
  }

  /**
   * Tag-to-layout-id table used only by getLayoutId, held in its own nested class so it is built
   * on first use. It covers the same 43 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is the
   * exact tag string that the switch in getDataBinder compares against, so a layout added to one
   * table needs a matching entry in the other with the same tag text.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 43 up to a 64-bucket table; with the default load factor of
     * 0.75 that holds 48 entries, so the 43 puts below fill it without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0". HashMap.put overwrites
      // silently, so a repeated key would quietly replace the earlier id instead of failing.
      sKeys.put("layout/activity_new_property_details_0", R.layout.activity_new_property_details);
      sKeys.put("layout/activity_property_details_0", R.layout.activity_property_details);
      sKeys.put("layout/activity_rent_property_details_0", R.layout.activity_rent_property_details);
      sKeys.put("layout/activity_room_rental_details_0", R.layout.activity_room_rental_details);
      sKeys.put("layout/activity_smart_content_detail_0", R.layout.activity_smart_content_detail);
      sKeys.put("layout/fragment_new_property_detail_tab_overview_0", R.layout.fragment_new_property_detail_tab_overview);
      sKeys.put("layout/item_dashboard_featured_content_0", R.layout.item_dashboard_featured_content);
      sKeys.put("layout/item_dashboard_featured_projects_0", R.layout.item_dashboard_featured_projects);
      sKeys.put("layout/item_dashboard_new_projects_0", R.layout.item_dashboard_new_projects);
      sKeys.put("layout/item_dashboard_news_0", R.layout.item_dashboard_news);
      sKeys.put("layout/item_featured_content_property_detail_0", R.layout.item_featured_content_property_detail);
      sKeys.put("layout/item_google_places_0", R.layout.item_google_places);
      sKeys.put("layout/item_intelligent_appointments_0", R.layout.item_intelligent_appointments);
      sKeys.put("layout/item_intelligent_bookmark_0", R.layout.item_intelligent_bookmark);
      sKeys.put("layout/item_intelligent_search_0", R.layout.item_intelligent_search);
      sKeys.put("layout/item_listing_basic_0", R.layout.item_listing_basic);
      sKeys.put("layout/item_listing_deluxe_0", R.layout.item_listing_deluxe);
      sKeys.put("layout/item_listing_deluxe_two_0", R.layout.item_listing_deluxe_two);
      sKeys.put("layout/item_listing_new_property_0", R.layout.item_listing_new_property);
      sKeys.put("layout/item_listing_new_property_horizontal_0", R.layout.item_listing_new_property_horizontal);
      sKeys.put("layout/item_listing_standard_0", R.layout.item_listing_standard);
      sKeys.put("layout/item_my_property_calassify_0", R.layout.item_my_property_calassify);
      sKeys.put("layout/item_nearby_detail_0", R.layout.item_nearby_detail);
      sKeys.put("layout/item_nearby_location_0", R.layout.item_nearby_location);
      sKeys.put("layout/item_new_property_related_0", R.layout.item_new_property_related);
      sKeys.put("layout/item_property_detail_nearby_0", R.layout.item_property_detail_nearby);
      sKeys.put("layout/item_related_project_details_0", R.layout.item_related_project_details);
      sKeys.put("layout/item_room_listing_basic_0", R.layout.item_room_listing_basic);
      sKeys.put("layout/item_room_listing_deluxe_0", R.layout.item_room_listing_deluxe);
      sKeys.put("layout/item_room_listing_deluxe_two_0", R.layout.item_room_listing_deluxe_two);
      sKeys.put("layout/item_room_listing_new_property_0", R.layout.item_room_listing_new_property);
      sKeys.put("layout/item_room_listing_new_property_horizontal_0", R.layout.item_room_listing_new_property_horizontal);
      sKeys.put("layout/item_room_listing_standard_0", R.layout.item_room_listing_standard);
      sKeys.put("layout/item_room_selectable_options_0", R.layout.item_room_selectable_options);
      sKeys.put("layout/item_short_stay_listing_basic_0", R.layout.item_short_stay_listing_basic);
      sKeys.put("layout/item_short_stay_listing_deluxe_0", R.layout.item_short_stay_listing_deluxe);
      sKeys.put("layout/item_short_stay_listing_deluxe_two_0", R.layout.item_short_stay_listing_deluxe_two);
      sKeys.put("layout/item_short_stay_listing_new_property_0", R.layout.item_short_stay_listing_new_property);
      sKeys.put("layout/item_short_stay_listing_new_property_horizontal_0", R.layout.item_short_stay_listing_new_property_horizontal);
      sKeys.put("layout/item_short_stay_listing_standard_0", R.layout.item_short_stay_listing_standard);
      sKeys.put("layout/item_smart_content_search_list_0", R.layout.item_smart_content_search_list);
      sKeys.put("layout/layout_smart_content_categories_0", R.layout.layout_smart_content_categories);
      // The last of 43 entries, matching the last case of the switch. With these in place,
      // getLayoutId and getDataBinder agree on every known tag.
      sKeys.put("layout/layout_smart_content_header_0", R.layout.layout_smart_content_header);
    }
  }
}

/*
 * Builds query and display strings for map searches: coordinates become a "lat,lng" string, and a
 * count plus a place-type code becomes a singular, plural or "No ..." phrase. The TYPE_ codes
 * select the phrase in getNearBySizeString.
 */
package com.beltenor.buysellrent.utils;

import com.google.android.gms.maps.model.LatLng;

public class SearchMapUtils {
    public static final String SEARCH_RADIUS = "2000";
    public static final String SEARCH_RADIUS_PROPERTY = "500";

    public static final int TYPE_LRT = 1;
    public static final int TYPE_BUS = 2;
    public static final int TYPE_SCHOOL = 3;
    public static final int TYPE_SUPERMARKET = 4;
    public static final int TYPE_HOSPITALS = 5;
    public static final int TYPE_BANK = 6;

    public static final int CUSTOM_ADAPTER_SEARCH_RESULT = 1;
    public static final int CUSTOM_ADAPTER_MAP_RESULT = 2;

    public static String getLocationString(LatLng location) {
        if (null != location) {
            // Uses Java's default double-to-string conversion, so latitude 1.3 and longitude 103.8
            // give "1.3,103.8"; a null location gives an empty string.
            return location.latitude + "," + location.longitude;
        }
        return "";
    }

    public static String getCurrentLocationString(UserLocation location) {
        if (null != location) {
            // Same format as getLocationString, but reads the coordinates from a UserLocation
            // through its getters.
            return location.getLatitude() + "," + location.getLongitude();
        }
        return "";
    }

    /**
     * For TYPE_BUS, a count of 3 gives "3 bus stops nearby", 1 gives "1 bus stop nearby" and 0
     * gives "No bus stops nearby".
     */
    public static String getNearBySizeString(int count, int type) {
        switch (type) {
            case TYPE_LRT:
                if (count > 1) {
                    return count + " LRT/MRT stations nearby";
                } else if (count != 0) {
                    return count + " LRT/MRT station nearby";
                } else {
                    return "No LRT/MRT stations nearby";
                }
            case TYPE_BUS:
                if (count > 1) {
                    return count + " bus stops nearby";
                } else if (count != 0) {
                    return count + " bus stop nearby";
                } else {
                    return "No bus stops nearby";
                }
            case TYPE_SCHOOL:
                if (count > 1) {
                    return count + " schools nearby";
                } else if (count != 0) {
                    return count + " school nearby";
                } else {
                    return "No schools nearby";
                }
            case TYPE_SUPERMARKET:
                if (count > 1) {
                    return count + " supermarkets nearby";
                } else if (count != 0) {
                    return count + " supermarket nearby";
                } else {
                    return "No supermarkets nearby";
                }
            case TYPE_HOSPITALS:
                if (count > 1) {
                    return count + " hospitals nearby";
                } else if (count != 0) {
                    return count + " hospital nearby";
                } else {
                    return "No hospitals nearby";
                }
            case TYPE_BANK:
                if (count > 1) {
                    return count + " banks nearby";
                } else if (count != 0) {
                    return count + " bank nearby";
                } else {
                    return "No banks nearby";
                }
            default:
                // Any type code outside 1 to 6 lands here and gets an empty string, whatever the
                // count.
                return "";
        }
    }
}

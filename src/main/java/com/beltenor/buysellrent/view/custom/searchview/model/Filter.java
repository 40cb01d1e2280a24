package com.beltenor.buysellrent.view.custom.searchview.model;

import android.graphics.drawable.Drawable;

/**
 * A selectable row of the autocomplete list. Besides the texts of BaseElement it carries the icon
 * to draw and what a tap should search: the entry type, the stored search terms, the coordinates
 * and the location or property id. Values a constructor does not take keep their defaults: no
 * type, empty terms and ids, coordinates 0.0, icon background -1 (no background).
 */
public class Filter extends BaseElement {
    private int mType;
    private int mId;
    private int mIconRefId;
    private Drawable mIconDrawable;
    private int mIconBgColor = -1;
    private AutoCompleteSearchType mSearchType;
    private String mAreaTerm = "";
    private String mPropertyTerm = "";
    private String mLocationTerm = "";
    private double mLatitude;
    private double mLongitude;
    private String mLocationId = "";
    private String mPropertyId = "";

    public Filter(int type, String name, String subTitle, String category) {
        super(name, subTitle, category);
        mType = type;
    }

    /**
     * iconRefId is a drawable resource id; 0 means none, and the row then shows the icon
     * drawable instead.
     */
    public Filter(int type, String name, String subTitle, String category, int id, int iconRefId, int iconBgColor) {
        this(type, name, subTitle, category);
        mId = id;
        mIconRefId = iconRefId;
        mIconBgColor = iconBgColor;
    }

    public Filter(int type, String name, String subTitle, String category, int id, int iconRefId, int iconBgColor,
                  AutoCompleteSearchType searchType, double latitude, double longitude) {
        this(type, name, subTitle, category, id, iconRefId, iconBgColor);
        mSearchType = searchType;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public Filter(int type, String name, String subTitle, String category, int id, int iconRefId, int iconBgColor,
                  AutoCompleteSearchType searchType, double latitude, double longitude, String locationId, String propertyId) {
        this(type, name, subTitle, category, id, iconRefId, iconBgColor, searchType, latitude, longitude);
        mLocationId = locationId;
        mPropertyId = propertyId;
    }

    /**
     * A history row: the area ids, property term and location term of the earlier search.
     */
    public Filter(int type, String name, String subTitle, String category, int id, int iconRefId, int iconBgColor,
                  AutoCompleteSearchType searchType, String areaTerm, String propertyTerm, String locationTerm,
                  double latitude, double longitude, String locationId, String propertyId) {
        this(type, name, subTitle, category, id, iconRefId, iconBgColor, searchType, latitude, longitude, locationId, propertyId);
        mAreaTerm = areaTerm;
        mPropertyTerm = propertyTerm;
        mLocationTerm = locationTerm;
    }

    public boolean hasIconRefId() {
        return mIconRefId != 0;
    }

    public int getIconRefId() {
        return mIconRefId;
    }

    public Drawable getIconDrawable() {
        return mIconDrawable;
    }

    public int getIconBgColor() {
        return mIconBgColor;
    }

    public AutoCompleteSearchType getSearchType() {
        return mSearchType;
    }

    public String getAreaTerm() {
        return mAreaTerm;
    }

    public String getPropertyTerm() {
        return mPropertyTerm;
    }

    public String getLocationTerm() {
        return mLocationTerm;
    }

    public double getLatitde() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getmLocationId() {
        return mLocationId;
    }

    public String getmPropertyId() {
        return mPropertyId;
    }
}

/*
 * Holds the text shared by list rows: a name, plus an optional subtitle and category.
 */
package com.beltenor.buysellrent.view.custom.searchview.model;

public abstract class BaseElement {
    private String mName;
    private String mSubString;
    private String mCategory;
    public BaseElement(String name, String substring, String category) {
        mName = name;
        mSubString = substring;
        mCategory = category;
    }
    /**
     * Leaves subtitle and category null.
     */
    public BaseElement(String name) {
        mName = name;
    }
    public String getName() {
        return mName;
    }
    public String getmSubString() {
        return mSubString;
    }
    public String getmCategory() {
        return mCategory;
    }
}

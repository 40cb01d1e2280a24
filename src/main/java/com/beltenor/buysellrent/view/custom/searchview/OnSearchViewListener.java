package com.beltenor.buysellrent.view.custom.searchview;

/**
 * To apply listen MaterialSearchView's action
 *
 * @see BaseMaterialSearchView
 */

public interface OnSearchViewListener {
    /**
     * Unlike the other callbacks, submit returns a boolean to the caller.
     */
    boolean onQueryTextSubmit(String query);
    void onQueryTextChange(String newText);
    void onSearchViewShown();
    void onSearchViewClosed();
}

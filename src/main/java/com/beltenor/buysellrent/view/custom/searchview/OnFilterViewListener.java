/*
 * Callbacks for filter changes: a single filter added or removed, or the full filter list after a
 * change.
 */
package com.beltenor.buysellrent.view.custom.searchview;

import com.beltenor.buysellrent.view.custom.searchview.model.Filter;

import java.util.List;

/**
 * To apply listen Filter's action
 */

public interface OnFilterViewListener {
    void onFilterAdded(Filter filter);
    void onFilterRemoved(Filter filter);
    void onFilterChanged(List<Filter> filters);
}

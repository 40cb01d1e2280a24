/*
 * The view contract for the room results screen, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.room

import com.beltenor.buysellrent.ui.base.BaseView

interface RoomSearchResultsView : BaseView

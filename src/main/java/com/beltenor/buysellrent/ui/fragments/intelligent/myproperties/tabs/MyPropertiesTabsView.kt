/*
 * Callback contract through which the presenter delivers bookmark thumbnails, receiving an empty
 * list when loading fails.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

import java.util.ArrayList

interface MyPropertiesTabsView : BaseView {
    fun getBookmarks(mBookmarkList: ArrayList<PropertyThumbnailViewModel>)
}

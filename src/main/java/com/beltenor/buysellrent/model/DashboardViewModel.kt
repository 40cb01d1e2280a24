/*
 * Holds the dashboard's four content lists, one each for featured properties, new projects, latest
 * news and featured content, with a heading for each list. It extends the androidx ViewModel,
 * whose instances can outlive configuration changes when they are obtained through a
 * ViewModelProvider. A caller can either start empty and fill the lists later or pass all eight
 * values at once.
 */
package com.beltenor.buysellrent.model

import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

import java.util.ArrayList

class DashboardViewModel: ViewModel {
    var featuredPropertyList: ArrayList<PropertyThumbnailViewModel>
    var newProjectsList: ArrayList<PropertyListingViewModel>
    var latestNewsList: ArrayList<NewsStoriesThumbnailViewModel>
    var featuredContentList: ArrayList<DashboardFeaturedContentViewModel>
    var featuredPropertyTitle = ""
    var newProjectTitle = ""
    var latestNewsTitle = ""
    var featuredContentTitle = ""

    /**
     * All four lists start empty, and the titles keep their declared defaults.
     */
    constructor() {
        featuredPropertyList = ArrayList()
        newProjectsList = ArrayList()
        latestNewsList = ArrayList()
        featuredContentList = ArrayList()
    }

    /**
     * The given lists are stored by reference, not copied, so later changes the caller makes to
     * them also show up here. featuredTitle fills featuredPropertyTitle, and the title arguments
     * follow the same order as the lists.
     */
    constructor(featuredProperty: ArrayList<PropertyThumbnailViewModel>,
                newProjectList: ArrayList<PropertyListingViewModel>,
                latestNews: ArrayList<NewsStoriesThumbnailViewModel>,
                featuredContent: ArrayList<DashboardFeaturedContentViewModel>,
                featuredTitle: String,
                newProjectTitle: String,
                latestNewsTitle: String,
                featuredContentTitle: String){
        this.featuredPropertyList = featuredProperty
        this.newProjectsList = newProjectList
        this.latestNewsList = latestNews
        this.featuredContentList = featuredContent
        this.featuredContentTitle = featuredContentTitle
        this.featuredPropertyTitle = featuredTitle
        this.newProjectTitle = newProjectTitle
        this.latestNewsTitle = latestNewsTitle
    }
}

/*
 * Maps dashboard featured content, related-article Data and smart-content DataX records into one
 * flat view model by taking the first element of each list field. It also publishes lists of these
 * items through LiveData, and getPostInfo turns the stored date and author into a relative-time
 * label.
 */
package com.beltenor.buysellrent.viewmodel

import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.dashboard.FeaturedContent
import com.beltenor.starcore.models.relatedarticles.Data
import com.beltenor.starcore.models.smartcontent.DataX

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class DashboardFeaturedContentViewModel constructor() : ViewModel() {
    var id: String = ""
    var image: String = ""
    var title: String = ""
    var subTitle: String = ""
    var mContent: String = ""
    var mDesc: String = ""
    var mDate: String = ""
    var mAuthor: String = ""
    var mUrl: String = ""
    var propertyListMutable: MutableLiveData<ArrayList<DashboardFeaturedContentViewModel>> = MutableLiveData()
    var propertyList: ArrayList<DashboardFeaturedContentViewModel> = ArrayList()

    /**
     * Every field except permalink is read with get(0), so an empty list in any of them throws
     * IndexOutOfBoundsException. A null or empty permalink leaves mUrl empty.
     */
    constructor(featuredContent: FeaturedContent) : this() {
        id = featuredContent.id.get(0)
        image = featuredContent.image.get(0)
        title = featuredContent.title.get(0)
        mContent = featuredContent.content.get(0)
        mDesc = featuredContent.desc.get(0)
        mAuthor = featuredContent.author.get(0)
        mDate = featuredContent.date.get(0)
        if (!featuredContent.permalink.isNullOrEmpty()) {
            mUrl = featuredContent.permalink.get(0)
        }
    }


    /**
     * Uses the same first-element mapping and permalink guard as the FeaturedContent constructor.
     */
    constructor(featuredContent: Data) : this() {
        id = featuredContent.id.get(0)
        image = featuredContent.image.get(0)
        title = featuredContent.title.get(0)
        mContent = featuredContent.content.get(0)
        mDesc = featuredContent.desc.get(0)
        mAuthor = featuredContent.author.get(0)
        mDate = featuredContent.date.get(0)
        if (!featuredContent.permalink.isNullOrEmpty()) {
            mUrl = featuredContent.permalink.get(0)
        }
    }


    constructor(featuredContent: DataX) : this() {
        id = featuredContent.id.get(0)
        // Keeps image empty when its first entry is null or empty; an empty image list still
        // throws at get(0).
        if (!featuredContent.image.get(0).isNullOrEmpty()) {
            image = featuredContent.image.get(0)
        }
        title = featuredContent.title.get(0)
        mContent = featuredContent.content.get(0)
        mDesc = featuredContent.desc.get(0)
        mAuthor = featuredContent.author.get(0)
        mDate = featuredContent.date.get(0)
        if (!featuredContent.permalink.isNullOrEmpty()) {
            mUrl = featuredContent.permalink.get(0)
        }

    }


    /**
     * Publishes the caller's list reference unchanged on the main thread and returns the same
     * LiveData object on every call.
     */
    fun getFeaturedContentList(list: ArrayList<DashboardFeaturedContentViewModel>): MutableLiveData<ArrayList<DashboardFeaturedContentViewModel>> {
        propertyList = list
        propertyListMutable.setValue(propertyList)
        return propertyListMutable
    }

    /**
     * Returns an empty string when there is no date; otherwise it returns the relative time, a
     * dash and the author.
     */
    fun getPostInfo(): String {
        var mPostInfo: String = ""
        if (!mDate.isNullOrEmpty()) {
            // Parses with the default locale and time zone; text that does not match the pattern
            // throws ParseException rather than returning an empty label.
            val mDateStr: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDate)
            val time: String
            // With minute granularity, a date five minutes before now gives roughly "5 minutes
            // ago", so the label reads "5 minutes ago - " followed by mAuthor.
            time = DateUtils.getRelativeTimeSpanString(mDateStr.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
            mPostInfo = "$time - $mAuthor"
            return mPostInfo
        } else
            return mPostInfo

    }

}

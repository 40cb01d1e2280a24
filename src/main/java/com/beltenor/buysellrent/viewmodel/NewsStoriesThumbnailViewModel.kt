/*
 * Holds the display fields of one news story, plus a LiveData list of stories. A NewsModel fills
 * only id, image, title and subtitle. A LatestNew fills the content, description, author, date and
 * URL instead. getNewsStoriesList publishes a caller-built list, and getPostInfo formats the date
 * and author for display.
 */
package com.beltenor.buysellrent.viewmodel

import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.NewsModel
import com.beltenor.starcore.models.dashboard.LatestNew

import java.text.SimpleDateFormat

class NewsStoriesThumbnailViewModel : ViewModel {
    var id = ""
    var image = ""
    var title = ""
    var subTitle = ""
    var propertyListMutable = MutableLiveData<ArrayList<NewsStoriesThumbnailViewModel>>()
    var propertyList = ArrayList<NewsStoriesThumbnailViewModel>()
    var mContent = ""
    var mDesc = ""
    var mAuthor = ""
    var mDate = ""
    var mUrl = ""

    constructor()
    constructor(newsModel: NewsModel) {
        this.id = newsModel.id
        this.image = newsModel.image
        this.title = newsModel.title
        this.subTitle = newsModel.subTitle
    }
    constructor(latestNews: LatestNew) {
        // Each LatestNew field is read with get(0), so an empty list throws
        // IndexOutOfBoundsException. Items built this way keep an empty subTitle.
        this.id = latestNews.id.get(0)
        this.image = latestNews.imageMedium.get(0)
        this.title = latestNews.title.get(0)
        this.mContent = latestNews.content.get(0)
        this.mDesc = latestNews.desc.get(0)
        this.mAuthor = latestNews.author.get(0)
        this.mDate = latestNews.date.get(0)
        this.mUrl = latestNews.permalink.get(0)
    }

    fun getNewsStoriesList(list: ArrayList<NewsStoriesThumbnailViewModel>): MutableLiveData<ArrayList<NewsStoriesThumbnailViewModel>> {
        this.propertyList = list
        propertyListMutable.setValue(propertyList)

        return propertyListMutable
    }

    // Relative post time (e.g. "5 minutes ago") followed by the author
    fun getPostInfo(): String{
        if(!mDate.isNullOrEmpty()){
            // mDate must match this pattern, or parse throws ParseException. It is read in the
            // device's default time zone.
            val df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val inputDate = df.parse(mDate)
            // The minute resolution means elapsed seconds are not shown, only minutes or larger
            // units.
            val relativeDateStr = DateUtils.getRelativeTimeSpanString(inputDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
            return "$relativeDateStr - $mAuthor"
        }
        // With no date, the author is not shown either.
        return ""
    }
}

/*
 * Binds one dashboard row: a title plus a horizontal nested list whose adapter depends on which of
 * four bind methods the outer adapter calls. Every bind method looks up the same two ids, so the
 * row layout must contain both rv_dashboard_list and tv_dashboard_list_title. Each call builds a
 * fresh LinearLayoutManager and adapter, replacing whatever an earlier bind set on this recycled
 * holder. Each call also passes the shared dashboardListener to the nested adapter, so taps on
 * inner items reach the same listener.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.adapters.DashboardFeaturedContentAdapter
import com.beltenor.buysellrent.view.adapters.DashboardNewProjectAdapter
import com.beltenor.buysellrent.view.adapters.FeaturedPropertiesAdapter
import com.beltenor.buysellrent.view.adapters.NewsAdapter
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

/**
 * rowView is asserted non-null when passed to the superclass, so constructing with null throws a
 * NullPointerException; because it is a val, the later !! uses on it cannot fail.
 */
class DashboardViewHolder(val rowView: View?, var dashboardListener: DashboardListener) :
    RecyclerView.ViewHolder(rowView!!) {

    fun bindFeaturedProjects(featuredPropertyList: ArrayList<PropertyThumbnailViewModel>, title: String) {
        // Lookups start at the row itself.
        val item = rowView!!

        val rvProjects: RecyclerView = item.findViewById(R.id.rv_dashboard_list)
        // Passing false for reverseLayout keeps the first list element at the start edge; the
        // context is the application instance.
        rvProjects.layoutManager = LinearLayoutManager(
            App.instance,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvProjects.adapter =
            FeaturedPropertiesAdapter(featuredPropertyList, dashboardListener)
        // Only this bind disables nested scrolling on the inner list; the other three leave the
        // RecyclerView default.
        rvProjects.isNestedScrollingEnabled = false

        val tvProjectsTitle: TextView = item.findViewById(R.id.tv_dashboard_list_title)
        tvProjectsTitle.text = title

    }


    fun bindNewProjects(newProjectsList: ArrayList<PropertyListingViewModel>, title: String) {
        val item = rowView!!

        val rvProjects: RecyclerView = item.findViewById(R.id.rv_dashboard_list)
        rvProjects.layoutManager = LinearLayoutManager(
            App.instance,
            LinearLayoutManager.HORIZONTAL, false
        )
        // Uses the same ids as bindFeaturedProjects; only the adapter type and item model differ.
        rvProjects.adapter = DashboardNewProjectAdapter(newProjectsList, dashboardListener)

        val tvProjectsTitle: TextView = item.findViewById(R.id.tv_dashboard_list_title)
        tvProjectsTitle.text = title

    }

    fun bindNews(newsList: ArrayList<NewsStoriesThumbnailViewModel>, title: String) {
        val item = rowView!!

        val rvNews: RecyclerView = item.findViewById(R.id.rv_dashboard_list)
        rvNews.layoutManager = LinearLayoutManager(
            App.instance,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvNews.adapter = NewsAdapter(newsList, dashboardListener)

        val tvNewsTitle: TextView = item.findViewById(R.id.tv_dashboard_list_title)
        tvNewsTitle.text = title
    }

    fun bindFeaturedContent(
        featuredContentList: ArrayList<DashboardFeaturedContentViewModel>,
        title: String
    ) {
        val item = rowView!!

        val rvNews: RecyclerView = item.findViewById(R.id.rv_dashboard_list)
        rvNews.layoutManager = LinearLayoutManager(
            App.instance,
            LinearLayoutManager.HORIZONTAL, false
        )
        rvNews.adapter = DashboardFeaturedContentAdapter(featuredContentList, dashboardListener)

        val tvNewsTitle: TextView = item.findViewById(R.id.tv_dashboard_list_title)
        tvNewsTitle.text = title

    }
}

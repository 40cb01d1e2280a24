/*
 * Builds the dashboard as a fixed list of four rows, each holding one section. All rows inflate
 * the same container layout into a DashboardViewHolder. At bind time, the row position picks which
 * list and title from DashboardViewModel that holder gets. The view model is read on each bind, so
 * new data shows only after the caller rebinds the rows.
 */
package com.beltenor.buysellrent.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.DashboardFeaturedContentBinding
import com.beltenor.buysellrent.databinding.NewPropertyBinding
import com.beltenor.buysellrent.databinding.NewsBinding
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBinding
import com.beltenor.buysellrent.model.DashboardViewModel
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.view.viewholders.DashboardViewHolder

//
// The wrapper list adapter that includes all the lists under dashboard
//
class DashboardAdapter(
    var mContext: Context,
    var dashboardViewModel: DashboardViewModel,
    var dashboardListener: DashboardListener,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    
    lateinit var bindingFeaturedProjects: NewPropertyBinding
    lateinit var bindingNewProjects: PropertyListingNewHorizontalBinding
    lateinit var bindingLatestNews: NewsBinding
    lateinit var bindingFeaturedContent: DashboardFeaturedContentBinding
    
    
    
    /**
     * The viewType is ignored here because the holder's contents are chosen in onBindViewHolder,
     * not by the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
     
            val binding = LayoutInflater.from(parent.context).inflate(R.layout.layout_dashboard_lists, parent,false)

                return DashboardViewHolder(binding, dashboardListener)
        }
        
      


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // View type equals position: 0 featured projects, 1 new projects, 2 latest news, 3 featured content
        when (getItemViewType(position)) {

            // The cast holds because onCreateViewHolder only ever returns DashboardViewHolder.
            0 -> {(holder as DashboardViewHolder).bindFeaturedProjects(dashboardViewModel.featuredPropertyList,dashboardViewModel.featuredPropertyTitle)}
            1 ->{(holder as DashboardViewHolder).bindNewProjects(dashboardViewModel.newProjectsList,dashboardViewModel.newProjectTitle)}
            2 ->{(holder as DashboardViewHolder).bindNews(dashboardViewModel.latestNewsList,dashboardViewModel.latestNewsTitle)}
            3 ->{(holder as DashboardViewHolder).bindFeaturedContent(dashboardViewModel.featuredContentList,dashboardViewModel.featuredContentTitle)}
        }
    }
        
            
 
            

      


    override fun getItemCount(): Int {


        // Fixed at four so positions 0 to 3 line up with the four branches in onBindViewHolder. A
        // fifth row would be created but left unbound.
        return 4
    }

    /**
     * Giving each position its own view type keeps RecyclerView, which pools holders by view type,
     * from reusing one section's holder for another section.
     */
    override fun getItemViewType(position: Int): Int {
       return position
    }

   
}

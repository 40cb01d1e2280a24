/*
 * Runs the home screen: a collapsing header with a looping video, a Buy/Rent search type spinner,
 * side drawer navigation, and a vertical list of dashboard sections. afterViews wires the clicks
 * and the spinner, then asks the presenter for content. The loaded model comes back through
 * getDashboardContent, which keeps its four lists and installs a DashboardAdapter with this
 * fragment as its listener. Item callbacks from that adapter look up the stored lists by position,
 * then hand off to the presenter, BookmarkUtils or the content detail screen. onResume starts the
 * header video and onPause pauses it.
 */
package com.beltenor.buysellrent.ui.fragments.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.DashboardViewModel
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.view.adapters.DashboardAdapter
import com.beltenor.buysellrent.view.custom.TextureVideoView
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

/**
 * One instance acts as the presenter's view, the adapter's item listener, the click listener for
 * the header icons and the drawer's item listener, so every callback shares the fields below.
 */
class DashboardFragment : BaseFragmentMVP<DashboardPresenter>(), DashboardView, DashboardListener,
    View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * These four lists are replaced whole in getDashboardContent and start empty. The
     * position-based callbacks assume their order matches what the adapter shows.
     */
    var newPropertyResults: ArrayList<PropertyListingViewModel> = arrayListOf()
    var featuredPropertyResults = arrayListOf<PropertyThumbnailViewModel>()
    var mNewsResults: java.util.ArrayList<NewsStoriesThumbnailViewModel> = arrayListOf()
    var mFeaturedResults: java.util.ArrayList<DashboardFeaturedContentViewModel> = arrayListOf()

    /**
     * super<DashboardView> selects the body declared in the DashboardView interface for the
     * resource-id variant, rather than one from another supertype.
     */
    override fun showError(@StringRes error: Int) {
        super<DashboardView>.showError(error)
    }

    override fun showError(error: String) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    companion object {
        /**
         * The fragment is created with no arguments; everything it shows is loaded in afterViews.
         */
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard_new
    }

    override fun instantiatePresenter(): DashboardPresenter {
        // The presenter gets this fragment as its view, which is how getDashboardContent and the
        // other view methods get called.
        return DashboardPresenter(this)
    }

    /**
     * Bookmarked ids are fetched before any content request, and the content request is the last
     * step, so all clicks and the spinner are wired before the list can arrive.
     */
    override fun afterViews() {
        BookmarkUtils.getAllBookmarkedIds(requireActivity())

        // onClick tells views apart by comparing references, so each view registered here must be
        // the same object that onClick looks up again.
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.iv_burgur).setOnClickListener(this)

        //Disable side drawer if user is not logged in
        requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(if (AppUtils.isUserLogin(requireActivity())) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        //For Setting collapsing Toolbar title in collapsed mode

        val toolbar = viewFragment.findViewById<Toolbar>(R.id.z_toolbar)
        (requireActivity() as DashboardActivity).setSupportActionBar(toolbar)
        // iv_burgur inside the toolbar gets the same listener again. onClick still matches it only
        // if requireView finds this same view.
        toolbar.findViewById<AppCompatImageView>(R.id.iv_burgur).setOnClickListener(this)

        val toolBarLayout = requireView().findViewById<CollapsingToolbarLayout>(
            R.id.collapsing_toolbar
        )

        // An empty title keeps the collapsing toolbar from drawing any text; the logo images
        // swapped in onResume carry the branding instead.
        toolBarLayout.title = ""

        // The spinner position is the search mode: 0 for "Buy", 1 for "Rent".
        val searchList: Array<String> = arrayOf("Buy", "Rent")

        val adapter1 = ArrayAdapter(
            requireActivity(),
            R.layout.item_spinner_center_aligned,
            searchList
        )

        requireView().findViewById<Spinner>(R.id.sp_seach_type).adapter = adapter1

        requireView().findViewById<Spinner>(R.id.sp_seach_type).onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The chosen position goes into shared AppUtils state rather than a field, so
                    // choosing "Rent" sets AppUtils.selectedSearch to 1 for whatever search screen
                    // reads it.
                    AppUtils.selectedSearch = parent!!.selectedItemPosition
                    // Restyles the selected item as white 14sp text. If selectedView is null or
                    // not a TextView, the exception is caught and only printed, and the selection
                    // is still stored.
                    try {
                        val spinnierTextSize = 14
                        (requireView().findViewById<Spinner>(R.id.sp_seach_type).selectedView as TextView).setTextColor(
                            resources.getColor(R.color.white)
                        )

                        (requireView().findViewById<Spinner>(R.id.sp_seach_type).selectedView as TextView).setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            spinnierTextSize.toFloat()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        // Starts the content load; the list stays empty until getDashboardContent is called back.
        presenter.getDashboardContent(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Pauses the header video; onResume sets its source again and restarts it.
        requireView().findViewById<TextureVideoView>(R.id.vv_header).pause()
    }

    override fun onResume() {
        super.onResume()

        //Configure Header Video
        val uri =
            Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.main_banner_vid)

        // The data source, cover image, looping and play are set on every resume, so the video
        // restarts each time the screen comes back.
        requireView().findViewById<TextureVideoView>(R.id.vv_header).let {
            it.setDataSource(
                requireActivity() as DashboardActivity,
                uri,
                requireView().findViewById<ImageView>(
                    R.id.img_video_cover
                )
            )
            it.isLooping = true
            it.play()
        }

        //Refresh the list if it is already set up, so bookmark states are redrawn
        if (requireView().findViewById<RecyclerView>(R.id.rv_dashboard_list).adapter != null) {
            (requireView().findViewById<RecyclerView>(R.id.rv_dashboard_list).adapter as DashboardAdapter).notifyDataSetChanged()
        }

        //Header Image Change logic
        requireView().findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

                    // The difference is 0 only when the app bar is fully collapsed. With
                    // totalScrollRange 300, an offset of -300 gives 0, so the white logo and
                    // hamburger show. An offset of -120 gives -180, so the red logo and gray
                    // burger show.
                    when (Math.abs(verticalOffset) - appBarLayout!!.totalScrollRange) {
                        0 -> {
                            requireView().findViewById<ImageView>(R.id.iv_dashboard_logo)
                                .setImageResource(R.drawable.ic_starprop_logo_white)

                            requireView().findViewById<AppCompatImageView>(R.id.iv_burgur)
                                .setImageResource(R.drawable.ic_hamburger_menu)
                        }

                        else -> {
                            requireView().findViewById<ImageView>(R.id.iv_dashboard_logo)
                                .setImageResource(R.drawable.ic_starprop_logo_red)

                            requireView().findViewById<AppCompatImageView>(R.id.iv_burgur)
                                .setImageResource(R.drawable.ic_burger_gray)
                        }
                    }
                }
            })
    }

    /**
     * Each branch looks its view up again and compares it with v by reference. A v that matches
     * none of them is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<TextView>(R.id.tv_search) -> {
                AppUtils.openSearch(requireActivity())
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_burgur) -> {
                presenter.openDrawer(
                    requireActivity() as DashboardActivity,
                    this
                )
            }
            // The close icon is found through the activity, not the fragment view, because it sits
            // in the activity's drawer layout.
            requireActivity().findViewById<ImageView>(R.id.iv_navigation_close) -> {
                requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
                    .closeDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * The drawer is closed first for every item, including unknown ones.
     */
    override fun onNavigationItemSelected(menu: MenuItem): Boolean {


        requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            .closeDrawer(GravityCompat.START)

        when (menu.itemId) {
            // Returns true even when checkLoginStatus fails, so the item counts as handled without
            // switching fragments.
            R.id.navigation_dashboard -> {
                val activity = requireActivity() as DashboardActivity
                if (AppUtils.checkLoginStatus(requireActivity()))
                    activity.changeFragment((activity).intelligentFragment)
                return true
            }

            R.id.nav_mortgage -> {
                Snackbar.make(requireActivity().findViewById(android.R.id.content), "Coming soon", Snackbar.LENGTH_SHORT)
                    .show()
                return true
            }

            // Profile is guarded by the login check; settings below opens ProfileActivity with no
            // check, differing only in the PROFILE_GO extra.
            R.id.nav_profile -> {

                if (AppUtils.checkLoginStatus(requireActivity()))
                    startActivity(
                        Intent(
                            requireActivity(),
                            ProfileActivity::class.java
                        ).putExtra(AppConstants.PROFILE_GO, AppConstants.PROFILE_VIEW)
                    )
                return true
            }

            R.id.nav_settings -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        ProfileActivity::class.java
                    ).putExtra(AppConstants.PROFILE_GO, AppConstants.PROFILE_SETTING)
                )
                return true
            }

            else ->
                return false
        }
    }

    /**
     * The lists are kept for position lookups, while the adapter gets the whole model. Each call
     * installs a new layout manager and adapter, which redraws the list from scratch.
     */
    override fun getDashboardContent(dashboardContent: DashboardViewModel) {
        mFeaturedResults = dashboardContent.featuredContentList
        mNewsResults = dashboardContent.latestNewsList
        featuredPropertyResults = dashboardContent.featuredPropertyList
        newPropertyResults = dashboardContent.newProjectsList

        requireView().findViewById<RecyclerView>(R.id.rv_dashboard_list).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_dashboard_list).adapter =
            DashboardAdapter(requireActivity(), dashboardContent, this)
    }

    /**
     * Uses only the propId of the item at this position in featuredPropertyResults; the view and
     * URL are passed on for the presenter to use.
     */
    override fun onFeaturedProjectClick(position: Int, imageView: ImageView, imageUrl: String) {
        presenter.loadPropertyDetails(
            requireActivity(),
            featuredPropertyResults[position].propId,
            imageView, imageUrl
        )
    }

    /**
     * Nothing happens unless checkLoginStatus passes. The icon fades, then
     * BookmarkUtils.doBookmark gets 2 here and 1 in onNewProjectBookmarkClicked, the only
     * difference between the two bookmark paths.
     */
    override fun onFeaturedProjectBookMarkClicked(
        position: Int,
        imageView: ImageView,
        mPropertyId: String
    ) {
        if (AppUtils.checkLoginStatus(requireActivity())) {

            val animation =
                AnimationUtils.loadAnimation(imageView.context, R.anim.anim_fade)
            imageView.startAnimation(animation)

            BookmarkUtils.doBookmark(
                requireActivity(),
                mPropertyId,
                imageView,
                2
            )
        }
    }

    /**
     * The whole list item goes to the presenter, and its thumbnail_url is used instead of the
     * imageUrl parameter. The !! throws if that item has no thumbnail.
     */
    override fun onNewProjectClicked(position: Int, imageView: ImageView, imageUrl: String) {
        presenter.loadNewPropertyDetails(
            requireActivity(),
            newPropertyResults[position], imageView, newPropertyResults[position].thumbnail_url!!
        )
    }

    override fun onNewProjectBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String) {
        if (AppUtils.checkLoginStatus(requireActivity())) {

            val animation =
                AnimationUtils.loadAnimation(bookmarkImage.context, R.anim.anim_fade)
            bookmarkImage.startAnimation(animation)

            BookmarkUtils.doBookmark(
                requireActivity(),
                mId,
                bookmarkImage,
                1
            )
        }
    }

    /**
     * The item comes from mNewsResults by position. ViewCompat.getTransitionName must be non-null
     * for the shared element transition, or the !! throws before the activity starts.
     */
    override fun onNewsClick(position: Int, imageView: ImageView) {
        val smartContent = mNewsResults[position]

        val actOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )

        val intent =
            Intent(requireActivity(), SmartContentDetailActivity::class.java)

        // SmartContentDetailActivity receives these six string keys; the "smartAuthor" value comes
        // from getPostInfo.
        val bundle = Bundle()
        bundle.putString("smartImage", smartContent.image)
        bundle.putString("smartTitle", smartContent.title)
        bundle.putString("smartContent", smartContent.mContent)
        bundle.putString("smartId", smartContent.id)
        bundle.putString("smartAuthor", smartContent.getPostInfo())
        bundle.putString("smartUrl", smartContent.mUrl)

        intent.putExtras(bundle)
        requireActivity().startActivity(intent, actOptions.toBundle())
        // Zero enter and exit resources turn off the default window animation, leaving the shared
        // image transition as the only one.
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * Same extras and transition as onNewsClick, but the item is passed in directly, so position
     * is not used.
     */
    override fun onFeaturedContentClick(
        position: Int,
        imageView: ImageView,
        smartContentViewModel: DashboardFeaturedContentViewModel
    ) {
        val actOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )

        val intent =
            Intent(requireActivity(), SmartContentDetailActivity::class.java)

        val bundle = Bundle()
        bundle.putString("smartImage", smartContentViewModel.image)
        bundle.putString("smartTitle", smartContentViewModel.title)
        bundle.putString("smartContent", smartContentViewModel.mContent)
        bundle.putString("smartId", smartContentViewModel.id)
        bundle.putString("smartAuthor", smartContentViewModel.getPostInfo())
        bundle.putString("smartUrl", smartContentViewModel.mUrl)

        intent.putExtras(bundle)
        requireActivity().startActivity(intent, actOptions.toBundle())
        requireActivity().overridePendingTransition(0, 0)
    }
}

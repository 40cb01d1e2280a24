/*
 * Shows the smart content list and a search box on the dashboard, and sends taps to the detail
 * screen, the navigation drawer or the profile screens. afterViews asks SmartContentPresenter for
 * the list, and the presenter later calls getSmartContentMainListResult, which fills the
 * RecyclerView. Typing starts a delayed presenter search, and its results come back through
 * getSmartContentSearchListResult as suggestions. The host must be a DashboardActivity, because
 * several methods cast to it.
 */
package com.beltenor.buysellrent.ui.fragments.smartcontent

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.view.adapters.SmartContentMainListAdapter
import com.beltenor.buysellrent.view.custom.searchview.OnSearchViewListener
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel

import kotlinx.android.synthetic.main.fragment_smart_content.view.*

import java.util.ArrayList

/**
 * Serves as its presenter's view and as the listener for the search box, list items, header clicks
 * and drawer menu items, so all of those callbacks arrive in this one object.
 */
class SmartContentFragment : BaseFragmentMVP<SmartContentPresenter>(), OnSearchViewListener,
    SmartContentView, SmartContentListener, View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {

    override fun instantiatePresenter(): SmartContentPresenter {
        return SmartContentPresenter(this)
    }

    /**
     * Runs once the layout exists. The content request goes out first, then the search view and
     * the two header controls get their listeners, all pointing at this fragment.
     */
    override fun afterViews() {
        presenter.getSmartContent(activity!!)

        requireView().sv_autocomplete_smart.setOnSearchViewListener(this)
        requireView().sv_autocomplete_smart.smartContentEditText.setHint(R.string.smart_content_search_hint)

        requireView().tv_smart_search.setOnClickListener(this)
        requireView().iv_smart_dots.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_content
    }

    companion object {

        fun newInstance(): SmartContentFragment {
            return SmartContentFragment()
        }
    }

    /**
     * Receives the list from the presenter. The adapter also gets the hosting activity and this
     * fragment, so item taps come back to onSmartContentClicked.
     */
    override fun getSmartContentMainListResult(smartContentList: ArrayList<SmartContentViewModel>) {
        val mContext = activity as DashboardActivity

        // The null check skips setup when the synthetic lookup finds no RecyclerView in the
        // current view.
        if (requireView().rv_smart_content != null) {
            requireView().rv_smart_content.layoutManager = LinearLayoutManager(
                App.instance!!,
                RecyclerView.VERTICAL,
                false
            )
            requireView().rv_smart_content.adapter =
                SmartContentMainListAdapter(smartContentList, mContext, this)
            requireView().rv_smart_content.hasFixedSize()
        }
    }

    /**
     * Opens the detail screen with a shared-element transition on the tapped image, matched
     * through the image's transition name.
     */
    override fun onSmartContentClicked(
        position: Int,
        imageView: ImageView,
        smartContentViewModel: DashboardFeaturedContentViewModel
    ) {

        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity!!,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )
        val intent = Intent(activity, SmartContentDetailActivity::class.java)
        // onSmartContentSearchPreviewClicked fills the same six keys, but there the author comes
        // from mAuthor and here from getPostInfo().
        val bundle = Bundle()
        bundle.putString("smartImage", smartContentViewModel.image)
        bundle.putString("smartTitle", smartContentViewModel.title)
        bundle.putString("smartUrl", smartContentViewModel.mUrl)
        bundle.putString("smartContent", smartContentViewModel.mContent)
        bundle.putString("smartId", smartContentViewModel.id)
        bundle.putString("smartAuthor", smartContentViewModel.getPostInfo())
        intent.putExtras(bundle)

        activity!!.startActivity(intent, activityOptions.toBundle())
        // Passing 0 for both animations turns off the default window animation, so only the
        // shared-element transition plays.
        activity!!.overridePendingTransition(0, 0)
    }

    /**
     * Matches the clicked view by identity against each target. A view that matches none of them
     * does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            requireView().tv_smart_search -> {
                requireView().sv_autocomplete_smart.showSearch()
                requireView().sv_autocomplete_smart.hideKeyboard(view)
            }
            // The drawer opens only when AppUtils.checkLoginStatus returns true. Otherwise the tap
            // is ignored.
            requireView().iv_smart_dots -> if (AppUtils.checkLoginStatus(activity!!)) presenter.openDrawer(
                activity as DashboardActivity, this
            )

            // Closes the drawer at the start edge when the clicked view is the drawer's close
            // icon.
            activity!!.findViewById<ImageView>(R.id.iv_navigation_close) ->
                activity!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onSearchViewShown() {

    }

    override fun onSearchViewClosed() {

    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Each change, including a cleared box, starts its own 500 ms timer, and the search runs in
     * onFinish. The 2000 ms tick interval is longer than the whole countdown.
     */
    override fun onQueryTextChange(newText: String?) {
        // An empty or null query clears the search view's entries but does not return, so the
        // timer below still starts.
        if (newText == null || newText.isEmpty()) {
            requireView().sv_autocomplete_smart.clearAll()
        }
        object : CountDownTimer(500, 2000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // If the fragment is detached when the timer ends, activity is null and the search
                // is skipped.
                val host = activity ?: return
                presenter.searchSmartContent(host, newText!!, false)
            }
        }.start()
    }

    /**
     * Registers this fragment with the suggestions, so a tapped suggestion reaches
     * onSmartContentSearchPreviewClicked.
     */
    override fun getSmartContentSearchListResult(smartContentSearchList: ArrayList<SmartContentSearchViewModel>) {
        requireView().sv_autocomplete_smart.setKeywordFilterSuggestion(smartContentSearchList, this)
        requireView().sv_autocomplete_smart.showSuggestion()
    }

    /**
     * Sends the same six extras as onSmartContentClicked, but starts the detail screen without a
     * shared-element transition.
     */
    override fun onSmartContentSearchPreviewClicked(smartConentSearchViewModel: SmartContentSearchViewModel) {
        val intent = Intent(activity, SmartContentDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("smartImage", smartConentSearchViewModel.image)
        bundle.putString("smartTitle", smartConentSearchViewModel.title)
        bundle.putString("smartContent", smartConentSearchViewModel.mContent)
        bundle.putString("smartId", smartConentSearchViewModel.id)
        bundle.putString("smartAuthor", smartConentSearchViewModel.mAuthor)
        bundle.putString("smartUrl", smartConentSearchViewModel.mUrl)
        intent.putExtras(bundle)

        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(0, 0)
    }

    /**
     * The drawer closes before any item is handled. The method returns true for the four handled
     * ids and false for any other.
     */
    override fun onNavigationItemSelected(menu: MenuItem): Boolean {
        activity!!.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        when (menu.itemId) {
            R.id.navigation_dashboard -> {
                val activity = activity as DashboardActivity
                activity.changeFragment(activity.intelligentFragment)
                return true
            }
            R.id.nav_mortgage -> {
                Snackbar.make(
                    activity!!.findViewById(android.R.id.content),
                    "Coming soon",
                    Snackbar.LENGTH_SHORT
                ).show()
                return true
            }
            // Profile and settings open the same ProfileActivity and differ only in the PROFILE_GO
            // extra: PROFILE_VIEW here, PROFILE_SETTING below.
            R.id.nav_profile -> {
                startActivity(
                    Intent(activity!!, ProfileActivity::class.java).putExtra(
                        AppConstants.PROFILE_GO,
                        AppConstants.PROFILE_VIEW
                    )
                )
                return true
            }
            R.id.nav_settings -> {
                startActivity(
                    Intent(activity!!, ProfileActivity::class.java).putExtra(
                        AppConstants.PROFILE_GO,
                        AppConstants.PROFILE_SETTING
                    )
                )
                return true
            }
        }
        return false
    }
}

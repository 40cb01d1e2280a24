/*
 * Shows the at-a-glance summary. afterViews asks AtGlancePresenter for content, and the presenter
 * calls back getMyAppointments and getBookMarkedProperties, each binding one RecyclerView to its
 * list. The fragment passes itself as the listener to each adapter it creates, so thumbnail taps
 * come back here, and only a bookmark tap does anything, showing a Snackbar. The favourite, notes,
 * loading and error callbacks are empty, as are loadList and notifyDataChanged.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.ataglance

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.AppointmentAdapter
import com.beltenor.buysellrent.view.adapters.BookMarkAdapter
import com.beltenor.buysellrent.view.adapters.PropertyListingAdapter
import com.beltenor.buysellrent.view.listeners.intelligent.AppointmentListener
import com.beltenor.buysellrent.view.listeners.intelligent.BookMarkListener
import com.beltenor.buysellrent.view.listeners.intelligent.FavoriteListener
import com.beltenor.buysellrent.view.listeners.intelligent.MyNotesListener
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.FavoriteContentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyNotesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import kotlinx.android.synthetic.main.fragment_intelligent_atglance.*
import java.util.ArrayList

class AtGlanceFragment : BaseFragmentMVP<AtGlancePresenter>(), AtGlanceView, BookMarkListener, AppointmentListener,
    FavoriteListener, MyNotesListener, View.OnClickListener {



    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_intelligent_atglance
    }

    /**
     * presenter must already exist here; passing this lets the presenter scope its ViewModels and
     * LiveData observers to this fragment.
     */
    override fun afterViews() {
        //  load data to at glance fragment
        presenter.getAtGlanceContent(this)
    }

    override fun getMyAppointments(myAppointmentLIst: ArrayList<MyAppointmentThumbnailViewModel>) {
        //  set appointment list
        rv_myappointment.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The list goes straight to the adapter with this fragment as AppointmentListener; another
        // call replaces the layout manager and adapter instead of appending.
        rv_myappointment.adapter = AppointmentAdapter(myAppointmentLIst, this)
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip a
        // relayout of its parent.
        rv_myappointment.setHasFixedSize(true)
    }

    override fun getBookMarkedProperties(bookmarkList: ArrayList<BookMarkedThumbnailViewModel>) {
        // Two rows filled column by column: with five bookmarks, positions 0 and 1 share the first
        // column, 2 and 3 the second, and 4 sits alone in the third.
        rv_bookmarked.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
        rv_bookmarked.adapter = BookMarkAdapter(bookmarkList, this)
        rv_bookmarked.setHasFixedSize(true)
    }

    override fun getFavoriteContents(favoriteContentList: ArrayList<FavoriteContentThumbnailViewModel>) {

    }

    override fun getMyNotes(myNotesList: ArrayList<MyNotesThumbnailViewModel>) {

    }

    //  on bookmark properties clicked
    override fun onBookMarkClicked(position: Int, imageView: ImageView, imageUrl: String) {
        // The Snackbar is anchored on the tapped image so it can find a parent layout; position
        // and imageUrl are not used.
        Snackbar.make(imageView, "Coming soon...", Snackbar.LENGTH_SHORT).show()
    }

    //  on appointment clicked
    override fun onAppointmentClicked(position: Int, imageView: ImageView, imageUrl: String) {

    }

    //  on favorite clicked
    override fun onFavoriteClicked(position: Int, imageView: ImageView, imageUrl: String) {

    }

    //  on mynotes clicked
    override fun MyNotesClicked(position: Int, imageView: ImageView, imageUrl: String) {

    }

    override fun onClick(v: View?) {

    }

    override fun instantiatePresenter(): AtGlancePresenter {
        return AtGlancePresenter(this)
    }

    companion object {

        fun newInstance(): AtGlanceFragment {
            return AtGlanceFragment()
        }
    }

    /**
     * Starts false and changes only through setLoading.
     */
    private var loading: Boolean = false

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var propertyListingAdapter: PropertyListingAdapter
    lateinit var mLayoutManager: LinearLayoutManager

    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun loadList(resultList: ArrayList<PropertyListingViewModel>) {

    }

    fun notifyDataChanged() {

    }


}

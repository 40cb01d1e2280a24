/*
 * Bottom-sheet dialog base that wires a presenter and a layout into the fragment lifecycle.
 * onCreate builds the presenter through instantiatePresenter and fetches the AppPreference
 * instance, onCreateView inflates getLayoutId into viewFragment, and onViewCreated then hands
 * control to afterViews, so subclasses can rely on all three being set there.
 */
package com.beltenor.buysellrent.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.buysellrent.utils.AppPreference

abstract class BaseDialogFragmentMVP<P : BasePresenter<*>> : BottomSheetDialogFragment(),
    BaseView {
    lateinit var viewFragment: View
    protected lateinit var presenter: P
    lateinit var progressBar: ProgressBar
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var mPreference: AppPreference

    @Suppress("INAPPLICABLE_JVM_NAME")
    override val context: Context
        /**
         * Returns the application context rather than the activity, and throws if the fragment is
         * not attached; the JVM name keeps this getter apart from Fragment's own getContext().
         */
        @JvmName("getViewContext") get() = activity!!.applicationContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = instantiatePresenter()
        mPreference = AppPreference.getInstance(activity!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewFragment = inflater.inflate(getLayoutId(), container, false)
        return viewFragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        afterViews()
    }

    protected fun showProgressDialog() {
    }

    protected fun hideProgressDialog() {
    }

    /**
     * Calling this before onCreateView has run throws, because viewFragment is lateinit.
     */
    protected fun getFragmentView(): View {
        return viewFragment
    }

    protected abstract fun afterViews()
    protected abstract fun getLayoutId(): Int
    /**
     * @return instance of the presenter
     */
    protected abstract fun instantiatePresenter(): P
}

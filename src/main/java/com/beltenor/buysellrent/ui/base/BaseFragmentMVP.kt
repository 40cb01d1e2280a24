/*
 * Fragment base for the presenter pattern with a shared loading dialog. onCreate builds the
 * presenter via instantiatePresenter and sets up AppPreference and a UserLocation for the host
 * activity, and onCreateView inflates the layout unless getLayoutId returns -1. afterViews runs
 * only from onActivityCreated, after the host activity has finished its own creation.
 * showProgressDialog and hideProgressDialog share the single pd field, so this fragment tracks at
 * most one loading dialog at a time.
 */
package com.beltenor.buysellrent.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.UserLocation

import timber.log.Timber

abstract class BaseFragmentMVP<P : BasePresenter<*>>() : Fragment(), BaseView {
    var pd: Dialog? = null
    lateinit var viewFragment: View
    lateinit var presenter: P
        protected set
    protected abstract fun getLayoutId(): Int
    var mLocation: UserLocation? = null
    lateinit var mPreference: AppPreference
    lateinit var coordinatorLayout: CoordinatorLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = instantiatePresenter()
        mPreference = AppPreference.getInstance(activity!!)
        mLocation = UserLocation(activity!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layout id of -1 means the subclass sets viewFragment itself
        if (getLayoutId() != -1) {
            viewFragment = inflater.inflate(getLayoutId(), container, false)
        }
        if (activity is DashboardActivity) {
        }
        // If getLayoutId returned -1 and the subclass has not assigned viewFragment by this point,
        // this read throws UninitializedPropertyAccessException.
        return viewFragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subclass setup runs here rather than in onViewCreated, so it sees both the inflated view
        // and a host activity that has completed onCreate.
        afterViews()
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    override val context: Context
        @JvmName("getViewContext") get() = activity!!.applicationContext

    protected fun getFragmentView(): View {
        return viewFragment
    }

    protected fun showProgressDialog() {
        Timber.i("show Loading Base")
        // Dismissing the earlier dialog first keeps repeated calls from stacking dialogs on screen
        // before pd is replaced.
        if (pd != null) pd!!.dismiss()
        pd = Dialog(activity)
        pd!!.setContentView(R.layout.dialog_custom_progress)
        // Back presses and outside taps cannot close it, so it stays up until code dismisses it,
        // as hideProgressDialog does.
        pd!!.setCancelable(false)
        val window = pd!!.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
            // The transparent window background leaves only the custom progress layout visible,
            // sized to its content and centred.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        pd!!.show()
    }

    protected fun hideProgressDialog() {
        Timber.i("hide Loading Base")
        if (pd != null) pd!!.dismiss()
    }

    protected abstract fun afterViews()

    /**
     * @return instance of the presenter
     */
    protected abstract fun instantiatePresenter(): P

    companion object {
        /**
         * Because it lives in the companion object, one value is shared by every instance of every
         * subclass rather than held per fragment.
         */
        var progressBar: ProgressBar? = null
    }
}

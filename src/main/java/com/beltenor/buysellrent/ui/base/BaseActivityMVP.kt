package com.beltenor.buysellrent.ui.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beltenor.buysellrent.utils.AppPreference

/**
 * Base of the MVP activities: sets the layout of getLayoutId(), creates the presenter and the
 * preferences, then hands over to afterViews().
 */
abstract class BaseActivityMVP<P : BasePresenter<*>> : AppCompatActivity(), BaseView {
    lateinit var presenter: P
        protected set
    lateinit var mPreference: AppPreference

    @Suppress("INAPPLICABLE_JVM_NAME")

    override val context: Context
        @JvmName("getViewContext") get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreference = AppPreference.getInstance(this)
        // -1: getLayoutId has already set the content view (data binding).
        val layoutId = getLayoutId()
        if (layoutId != -1) setContentView(layoutId)
        presenter = instantiatePresenter()
        afterViews()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun afterViews()

    /**
     * @return instance of the presenter
     */
    protected abstract fun instantiatePresenter(): P
}

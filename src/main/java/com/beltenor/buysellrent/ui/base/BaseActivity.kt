package com.beltenor.buysellrent.ui.base

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

//This is the base class for all Activities
abstract class BaseActivity : AppCompatActivity() {

    protected val TAG = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initPresenter and prepare, so both can look up views from
        // the layout.
        setContentView(provideContentViewId())
        initPresenter()
        prepare()
    }

    //Used to initialize the Presenter
    abstract fun initPresenter()

    //Used to provide the layout id set as content view
    abstract fun provideContentViewId(): Int

    //Used to prepare the required views
    abstract fun prepare()

    /**
     * id must be a string resource id, shown as a short toast.
     */
    fun showMessage(id: Int) {
        Toast.makeText(
            this, // Context
            id,
            Toast.LENGTH_SHORT // Duration
        ).show()
    }
}

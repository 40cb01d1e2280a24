/*
 * Shows a URL in a WebView under a title, both passed in as newInstance arguments, with a back
 * icon that pops the activity. afterViews opens the progress dialog and enables JavaScript,
 * overview mode and wide viewport. It then installs a client whose onPageFinished closes the
 * dialog, loads the URL and sets the title.
 */
package com.beltenor.buysellrent.ui.fragments.commonWebview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class CommonWebviewFragment : BaseFragmentMVP<CommonWebviewPresenter>(), CommonWebviewView, View.OnClickListener {

    companion object {
        private var ARG_URL = "url"
        private var ARG_WINDOW_TITLE = "window_title"
        /**
         * Packs the url and title under the keys that afterViews reads back; without these
         * arguments afterViews loads no page and sets no title.
         */
        fun newInstance(url: String, title: String) =
            CommonWebviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_WINDOW_TITLE, title)
                }
            }
    }


    override fun showLoading() {
        this@CommonWebviewFragment.showProgressDialog()
    }
    override fun hideLoading() {
        this@CommonWebviewFragment.hideProgressDialog()
    }
    override fun showError(error: String) {

    }
    override fun instantiatePresenter(): CommonWebviewPresenter {
        return CommonWebviewPresenter(this)
    }

    override fun afterViews() {

        val arguments = this.arguments

        // The dialog is closed only from onPageFinished below, so it stays up until a page
        // finishes loading.
        showLoading()

        // Failures here are printed and skipped; the settings calls after the block look the
        // WebView up again on their own.
        try {
            val wv_needhelp: WebView =  requireView().findViewById<WebView>(R.id.wv_needhelp)
            val webSettings = wv_needhelp.settings
            webSettings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<WebView>(R.id.wv_needhelp).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.wv_needhelp).settings.useWideViewPort = true

        requireView().findViewById<WebView>(R.id.wv_needhelp).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

        }

        if (arguments != null) {
            val url = arguments!!.getString(ARG_URL)
            val windowTitle = arguments!!.getString(ARG_WINDOW_TITLE)
            requireView().findViewById<WebView>(R.id.wv_needhelp).loadUrl(url)
            requireView().findViewById<TextView>(R.id.tv_needhelp).text = windowTitle
        }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_webview
    }

    override fun onClick(v: View?) {
        if(v == requireView().findViewById(R.id.iv_back)) {
            // activity!! throws NullPointerException if the fragment has been detached when the
            // tap arrives.
            activity!!.onBackPressed()
        }
    }
}

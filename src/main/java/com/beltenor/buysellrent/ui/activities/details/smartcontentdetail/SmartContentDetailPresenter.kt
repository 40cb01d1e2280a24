/*
 * Renders article HTML in a WebView and shares articles. displayContent wraps the content in a
 * minimal page and cleans it with a fixed chain of text replacements. It then installs a
 * WebViewClient that stops every link and asks for confirmation before opening it in another app,
 * and loads the page. shareArticle sends the title and URL as plain text through a chooser started
 * from the application context.
 */
package com.beltenor.buysellrent.ui.activities.details.smartcontentdetail

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.App
import com.beltenor.starcore.utils.DialogUtils

class SmartContentDetailPresenter(smartContentDetailView: SmartContentDetailView) :
    BasePresenter<SmartContentDetailView>(smartContentDetailView) {

    fun displayContent(activity: Activity, mContent: String, mWebView: WebView) {
        // JavaScript and DOM storage are enabled so embedded scripts and iframes can run. Overview
        // mode zooms the page out to fit the screen width.
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.loadWithOverviewMode = true
        // The order of the replacements matters. "&quot;" is handled before "&quot", so a full
        // entity becomes a quote and only a bare one is dropped. Brackets are removed, and a
        // newline follows each comma, which HTML shows as a space. For example,
        // "[&quot;a,b&quot;]" gives "a, b" in quotes. Escaped "&lt;" and "&gt;" become real tags,
        // so escaped markup renders as HTML.
        val html = "<html><head>" +
                "<style>img{width:100%;height:auto;};</style>" +
                "</head>" +
                "<body style='margin:0; padding:0;'>" +
                "<span style=\"font-family: sans-serif;font-size: 15\" </span>  " +
                mContent.replace("[", "")
                    .replace(",", ",\n")
                    .replace("]", "")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&quot", "")
                    .replace("&amp;", "&")
                    .replace("\"amp\"", "&")
                    .replace("&ndash", "")
                    .replace("&rsquo", "")
                    .replace("&mdash", "")
                    .replace("&ldquo;", "")
                    .replace("&ldquo", "")
                    .replace("&bdquo", "")
                    .replace("&rdquo", "")
                    .replace("&sbquo", "")
                    .replace("&bull", "")
                    .replace("&lsquo", "")
                    .replace("&rsquo", "")
                    .replace("&frac12", "")
                    .replace("\"nbsp\"", "") +
                "</body></html>"
        mWebView.webViewClient = object : WebViewClient() {
            // Returning true for every request means the WebView never follows a link itself. The
            // link opens with ACTION_VIEW only if the user confirms the dialog; otherwise nothing
            // happens.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val title = activity.getString(R.string.external_link_title)
                val message = activity.getString(R.string.external_link_message)
                DialogUtils.twoButtonDialogWithCallback(
                    activity,
                    title,
                    message,
                    object : DialogUtils.DialogCallBack {
                        override fun onOkClicked() {
                            val uri = request!!.url
                            view!!.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    })
                return true
            }
        }
        // The page is loaded with an empty base URL and no history URL.
        mWebView.loadDataWithBaseURL(
            "",
            html,
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Builds the share text as the title, a newline, then the URL; title "A" and URL "u" give
     * "A\nu".
     */
    fun shareArticle(mUrl: String, mTitle: String) {
        val mIntent = Intent()
        mIntent.action = Intent.ACTION_SEND
        mIntent.type = "text/plain"
        mIntent.putExtra(Intent.EXTRA_TEXT, "$mTitle" + "\n" + "$mUrl")
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The chooser is started from the application context rather than an activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        App.instance!!.startActivity(
            Intent.createChooser(
                mIntent,
                App.instance!!.getString(R.string.smart_content_share_title)
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

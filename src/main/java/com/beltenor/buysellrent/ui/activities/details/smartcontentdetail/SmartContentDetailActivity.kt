/*
 * Shows one content article. The image, title, author, URL and HTML body come from intent extras.
 * Glide loads the image, the HTML is rewritten here, and the presenter renders it in a WebView. A
 * right swipe or the back arrow closes the screen. Share hands the stored url and title to the
 * presenter, which is why they are kept in fields rather than locals.
 */
package com.beltenor.buysellrent.ui.activities.details.smartcontentdetail

import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.custom.OnSwipeTouchListener
import kotlinx.android.synthetic.main.activity_smart_content_detail.*

class SmartContentDetailActivity : BaseActivityMVP<SmartContentDetailPresenter>(), SmartContentDetailView,
    View.OnClickListener {

    // Both fields stay empty until afterViews reads the extras; if there are no extras, share
    // sends empty text.
    var url: String = ""
    var title: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_content_detail
    }

    override fun instantiatePresenter(): SmartContentDetailPresenter {
        return SmartContentDetailPresenter(this)
    }

    override fun afterViews() {
        // A right swipe anywhere on the root layout acts like pressing back. App.instance must
        // already be set, or the !! throws.
        cl_smart.setOnTouchListener(object : OnSwipeTouchListener(App.instance!!) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                onBackPressed()
            }
        })

        smart_iv_back.setOnClickListener(this)
        iv_smart_share.setOnClickListener(this)
        // When extras exist, each key read with !! must be present, or the screen crashes on open.
        if (intent.extras != null) {

            val smartImage = intent.extras!!.getString("smartImage")!!
            val smartAuthor = intent.extras!!.getString("smartAuthor")!!
            title = intent.extras!!.getString("smartTitle")!!
            url = intent.extras!!.getString("smartUrl")!!

            Glide.with(this)
                .load(smartImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder).dontAnimate()
                )
                .into(iv_smart_detail_main)

            val smartId = intent.extras!!.getString("smartId")!!
            val smartContent = intent.extras!!.getString("smartContent")!!
            // Removes "width:", "width=" and "height=" but keeps the values that followed them.
            // Links are coloured, and iframes get full width and a fixed height. For example,
            // "<iframe src=x>" becomes "<iframe width="100%" height="250" src=x>". Only "iframe"
            // followed by a space is matched.
            val mContent =
                smartContent
                    .replace("width:", "")
                    .replace("width=", "")
                    .replace("height=", "")
                    .replace("<a", "<a style=\"color:#2474BC\" ")
                    .replace("iframe ", "iframe width=\"100%\" height=\"250\" ")
            presenter.displayContent(this, mContent = mContent, mWebView = wv_smart_content)
            // The title is decoded twice: the inner call turns markup into plain text, and the
            // outer one decodes entities that were encoded twice. For example, "&amp;amp;" becomes
            // "&amp;" and then "&".
            tv_smart_title.text = Html.fromHtml(
                Html.fromHtml(
                    intent.extras!!.getString("smartTitle")!!
                )
                    .toString()
            )
            tv_smart_date_author.text = smartAuthor
            // The author text is filled in but the view is hidden, so it never shows.
            tv_smart_date_author.visibility = View.GONE
        }
        with(window) {
            statusBarColor = ContextCompat.getColor(this@SmartContentDetailActivity, R.color.colorPrimary)
        }
    }


    override fun onClick(view: View?) {
        if (view == smart_iv_back) {
            onBackPressed()
        } else if (view == iv_smart_share) {
            presenter.shareArticle(url, title)
        }
    }
}

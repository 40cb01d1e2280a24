/*
 * Collects a search keyword in an AutoCompleteTextView that suggests entries from a fixed list.
 * The keyboard is hidden when the screen opens, when the IME reports done or search, and when a
 * suggestion is picked. A picked suggestion is stored in searchKeywords, and a text watcher clears
 * the search flag once the field holds two or more characters. The submit button opens
 * RoomSearchFragment and the back icon defers to the host activity, so afterViews must run first
 * to assign mainActivity.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbykeywords

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.search.room.RoomSearchFragment
import com.beltenor.buysellrent.utils.AppUtils

/**
 * Lets the user enter a search keyword, with suggestions from [keywordList].
 */
class SearchByKeyFragment : BaseFragmentMVP<SearchByKeyPresenter>(), SearchByKeyView,
        View.OnClickListener {

    override fun instantiatePresenter(): SearchByKeyPresenter {
        return SearchByKeyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_keyword_filter
    }

    /**
     * Assigned in afterViews; a click that arrives before then would throw because the property is
     * still uninitialized.
     */
    lateinit var mainActivity: MainSearchActivity
    var keyword: String = ""
    /**
     * Read only once, when the adapter is built in afterViews, so that adapter starts from these
     * three entries.
     */
    var keywordList = arrayListOf("High Floor", "High Rebate", "High Rise")

    override fun afterViews() {
        mainActivity = activity as MainSearchActivity
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        mainActivity.apply { AppUtils.hideKeyboard(this) }

        // ArrayAdapter's default filter matches entries that start with the typed prefix, or that
        // contain a word starting with it, so typing "Ri" suggests "High Rise".
        val adapter = ArrayAdapter(mainActivity, R.layout.item_spinner_basic_regular_padding, keywordList)
        requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword).setAdapter(adapter)

        // A threshold of 1 shows suggestions after a single character, so typing "H" lists all
        // three entries.
        requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword).threshold = 1
        requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mainActivity.apply {
                        AppUtils.hideKeyboard(mainActivity)
                    }
                    // Both branches return false, so the event is not consumed and the widget's
                    // default handling of the action still runs.
                    return false
                }
                return false
            }

        })

        requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mainActivity.apply {
                    AppUtils.hideKeyboard(mainActivity)
                }
                // The position indexes the filtered dropdown, and the adapter's getItem resolves
                // it against that filtered list, so the picked text matches what was tapped.
                val item = adapter.getItem(position)
                if (item != null)
                    searchKeywords = item.toString()
            }
        })

        requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val searchAutoComplete: AutoCompleteTextView = requireView().findViewById<AutoCompleteTextView>(R.id.et_keyword)

                val keywordSearch = searchAutoComplete.text.toString()

                // Once the text reaches two characters the flag goes false, and no shown code sets
                // it back to true.
                if (search and (keywordSearch.length >= 2)) {
                    search = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }


    private var search = true
    /**
     * Set only when a suggestion is picked; text the user types without choosing a suggestion is
     * never copied here.
     */
    private var searchKeywords = ""

    /**
     * Each branch compares the clicked view against the view looked up by id, so only the back
     * icon and the submit text react.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            mainActivity.onBackPressed()
        } else if (v == requireView().findViewById<TextView>(R.id.tv_submit)) {
            mainActivity.changeFragment(RoomSearchFragment())
        }
    }


}

/*
 * Shows smart-content search suggestions in a list under a search box, with a dimming overlay and
 * keyboard handling added to the inherited search view behaviour. A caller passes results to
 * setKeywordFilterSuggestion, which wraps them in a SmartContentSearchAdapter and keeps the
 * SmartContentView to notify. Taps on list rows reach onItemClick through
 * RecyclerItemClickListener, which looks up the row, forwards it to that SmartContentView, then
 * hides the list and closes the search. The overlay becomes visible when search opens, text
 * changes, an adapter is set or the text box is clicked, unless hideShadow is set, and tapping it
 * closes the search.
 */
package com.beltenor.buysellrent.view.custom.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.ui.fragments.smartcontent.SmartContentView;
import com.beltenor.buysellrent.utils.AppUtils;
import com.beltenor.buysellrent.view.custom.searchview.adapter.SmartContentSearchAdapter;
import com.beltenor.buysellrent.view.custom.searchview.recycleview.RecyclerItemClickListener;
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel;

import java.util.List;

public class SmartContentSearchView extends BaseMaterialSearchView implements RecyclerItemClickListener.OnItemClickListener {

    public static int FILTERED_LOCATION = 2;

    public EditText smartContentEditText;
    /**
     * Dimming view behind the suggestions, with this view as its click listener so onClick can
     * close the search when it is tapped.
     */
    private View mVOverlay;
    public SmartContentView mSmartContentView;
    /**
     * Kept alongside the RecyclerView's adapter so onItemClick can read rows; onItemClick casts it
     * to SmartContentSearchAdapter, so row clicks only work with that adapter type.
     */
    private RecyclerView.Adapter mSearchAdapter;

    // When true, the overlay view is never shown
    private boolean hideShadow = false;

    private RecyclerView mRvSuggestion;

    public SmartContentSearchView(Context context) {
        this(context, null);
    }

    public SmartContentSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartContentSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initStyle(attrs, defStyleAttr);
        initView();
    }

    /**
     * Needs the ids from the smart-search layout to resolve; a missing overlay or list view would
     * throw at the first call on it.
     */
    private void initView() {
        mRvSuggestion = findViewById(R.id.rv_smart_content_suggestions);
        smartContentEditText = findViewById(R.id.ed_search_text);
        mVOverlay = findViewById(R.id.v_overlay);
        mVOverlay.setOnClickListener(this);

        mRvSuggestion.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this));

        if (hideShadow) mVOverlay.setVisibility(View.GONE);

        // Returning false leaves the touch unconsumed, so the list still scrolls and the item
        // click listener still sees taps while the keyboard is dismissed.
        mRvSuggestion.setOnTouchListener((v, event) -> {
            AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(getContext()));
            return false;
        });

        mRvSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The threshold is 20 pixels per scroll event: a step of dy 15 keeps the keyboard
            // open, while dy -25 hides it.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Hide the keyboard once the list is scrolled noticeably in either direction
                if (dy > 20 || dy < -20) AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(getContext()));
            }
        });
    }

    @Override
    public void showSearch(boolean animate) {
        super.showSearch(animate);
        showKeyboard(mETSearchText);

        if (!hideShadow) {
            mVOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts the list's adapter to SmartContentSearchAdapter, so any other adapter type here would
     * throw a ClassCastException; does nothing before an adapter is set.
     */
    public void clearSuggestionResult() {
        if (mRvSuggestion != null && mRvSuggestion.getAdapter() != null) {
            ((SmartContentSearchAdapter) mRvSuggestion.getAdapter()).doClearSuggestionLists();
        }
    }

    public void clearAll() {
        clearSuggestionResult();
    }

    /**
     * A null or empty list leaves the current adapter and rows untouched, but the view to notify
     * is replaced either way.
     */
    public void setKeywordFilterSuggestion(List<SmartContentSearchViewModel> lists, SmartContentView view) {
        if (lists != null && !lists.isEmpty()) {
            setSuggestAdapter(new SmartContentSearchAdapter(getContext(), lists));
        }
        mSmartContentView = view;
    }

    @Override
    public void onTextChanged(CharSequence textChanged, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(textChanged, start, lengthBefore, lengthAfter);

        // Text changes made while mIgnoreNextTextChange is set do not bring the overlay back.
        if (!mIgnoreNextTextChange && !hideShadow) {
             mVOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void setSuggestAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.mSearchAdapter = adapter;
        mRvSuggestion.setAdapter(adapter);
        if (!hideShadow) {
            mVOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void showSuggestion() {
        mRvSuggestion.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the list also closes the whole search.
     */
    public void hideSuggestion() {
        mRvSuggestion.setVisibility(View.GONE);
        closeSearch();
    }

    /**
     * position indexes the adapter's current rows; a null row or no stored SmartContentView skips
     * the callback, but the list is still hidden and the search closed.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        mIgnoreNextTextChange = true;
        if (mSearchAdapter != null) {
            SmartContentSearchViewModel smartContent = ((SmartContentSearchAdapter) mSearchAdapter).getSmartItem(position);

            if (smartContent != null && mSmartContentView != null) {
                mSmartContentView.onSmartContentSearchPreviewClicked(smartContent);
            }
        }
        mIgnoreNextTextChange = false;
        hideSuggestion();
        if (!hideShadow) {
            mVOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the inherited click handling first, then branches on the clicked view's id: the back
     * button and the overlay close the search, while the text box only brings the overlay back.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.bt_back) {
            closeSearch();

        } else if (id == R.id.ed_search_text) {
            if (!hideShadow) {
                mVOverlay.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.v_overlay) {
            closeSearch();

        }
    }

    /**
     * With no attributes it returns early and isSearchMapView keeps its current value; otherwise
     * the flag is read from the FilterMaterialSearchView attributes, defaulting to false, and both
     * typed arrays are recycled.
     */
    private void initStyle(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Msv, defStyleAttr, 0);
        TypedArray b = getContext().obtainStyledAttributes(attrs, R.styleable.FilterMaterialSearchView);

        if (a != null) {
            if (b != null) {
                isSearchMapView = b.getBoolean(R.styleable.FilterMaterialSearchView_fmsv_isSearchMapView, false);
                b.recycle();
            }

            a.recycle();
        }
    }

    /**
     * Passes the submitted text to the listener's onQueryTextChange and hides the keyboard;
     * returning false lets the editor's default action handling still run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mListener.onQueryTextChange(v.getText().toString());
        hideKeyboard(v);
        return false;
    }

     @Override
     protected int getLayoutId() {
        return R.layout.layout_smart_search_suggestion;
     }
}

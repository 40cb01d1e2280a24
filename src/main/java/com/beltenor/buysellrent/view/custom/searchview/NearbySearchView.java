/*
 * Shows a search box with two suggestion lists, one for keyword (place type) results and one for
 * location results, over a dimming overlay. Callers pass results to the set...Suggestion methods,
 * which install a new adapter, show the overlay and store which of three filter views should hear
 * about a selection. A tap on either list reads the item from the matching adapter and passes it,
 * with the location flag, to the first stored listener. It then hides both lists and closes the
 * search. Touching either list, or scrolling it far enough, hides the keyboard.
 */
package com.beltenor.buysellrent.view.custom.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbylrt.SearchByLrtView;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyname.SearchByNameView;
import com.beltenor.buysellrent.ui.fragments.searchfilters.searchbyschool.SearchBySchoolView;
import com.beltenor.buysellrent.utils.AppUtils;
import com.beltenor.buysellrent.view.custom.searchview.adapter.SearchByMapLocationAdapter;
import com.beltenor.buysellrent.view.custom.searchview.adapter.SearchByMapTypeAdapter;
import com.beltenor.buysellrent.view.custom.searchview.recycleview.RecyclerItemClickListener;
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel;

import java.util.List;

public class NearbySearchView extends BaseMaterialSearchView implements RecyclerItemClickListener.OnItemClickListener {


    /**
     * setFilterType compares only against FILTERED_LOCATION, so any other value, FILTERED_KEYWORD
     * included, clears the location flag.
     */
    public static int FILTERED_KEYWORD = 1;
    public static int FILTERED_LOCATION = 2;

    private View mVOverlay;
    /**
     * When true the overlay stays hidden; every place that shows the overlay checks this first.
     */
    private boolean hideShadow = false;
    private RecyclerView mRvSuggestion;
    private RecyclerView mRvLocationSuggestion;
    private RecyclerView.Adapter mSearchAdapter;
    private RecyclerView.Adapter mLocationSearchAdapter;
    /**
     * Once setKeywordFilterSuggestion sets this, it stays true in this class, so taps outside the
     * location list read from the keyword adapter.
     */
    private boolean isTypeSearch = false;
    /**
     * Passed unchanged to whichever listener receives a selected item.
     */
    private boolean isLocationSearch = false;

    /**
     * onItemClick uses at most one of these per tap, checked in the order LRT, school, name. A
     * listener stored by an earlier call is kept, so it wins over one stored later further down
     * that order.
     */
    SearchByLrtView mLrtViewListener;
    SearchBySchoolView mSchoolViewListener;
    SearchByNameView mNameViewListener;

    public NearbySearchView(Context context) {
        this(context, null);
    }

    public NearbySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every instance reads its style attributes first
     * and then wires up its child views.
     */
    public NearbySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mRvSuggestion = findViewById(R.id.rv_suggestions);
        mRvLocationSuggestion = findViewById(R.id.rv_suggestions_locations);
        mVOverlay = findViewById(R.id.v_overlay);
        // Overlay taps reach onClick, which closes the search for the v_overlay id.
        mVOverlay.setOnClickListener(this);
        // Both lists share this view as their item-click handler; onItemClick tells them apart by
        // the parent it receives.
        mRvSuggestion.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this));
        mRvLocationSuggestion.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this));
        if (hideShadow) {
            mVOverlay.setVisibility(GONE);
        }

        NearbySearchView searchView = this;
        // Returning false leaves the touch unconsumed, so the list still scrolls and reports item
        // clicks after the keyboard is hidden.
        mRvSuggestion.setOnTouchListener((v, event) -> {
            AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(searchView.getContext()));
            return false;
        });

        mRvSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The threshold is 20 pixels per scroll callback in either direction: dy = 15
                // keeps the keyboard open, dy = -25 hides it.
                if(dy > 20 || dy < -20){
                    AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(getContext()));
                }
            }
        });

        mRvLocationSuggestion.setOnTouchListener((v, event) -> {
            AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(searchView.getContext()));
            return false;
        });
        mRvLocationSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(dy > 20 || dy < -20){
                    AppUtils.Companion.hideKeyboard(AppUtils.Companion.getActivity(getContext()));
                }
            }
        });
    }

    /**
     * Shows the search view, opens the keyboard and shows the overlay.
     *
     * @param animate passed on to the base view.
     */
    @Override
    public void showSearch(boolean animate) {
        super.showSearch(animate);
        showKeyboard(mETSearchText);
        if (!hideShadow) {
            mVOverlay.setVisibility(VISIBLE);
        }

    }

    /**
     * Assumes any adapter on the location list is a SearchByMapLocationAdapter; any other adapter
     * type makes this cast throw.
     */
    public void clearLocationResults(){
        if (mRvLocationSuggestion != null && mRvLocationSuggestion.getAdapter() != null){
            ((SearchByMapLocationAdapter)mRvLocationSuggestion.getAdapter()).doClearLocationList();
        }
    }

    public void clearSuggestionResult(){
        if (mRvSuggestion != null && mRvSuggestion.getAdapter() != null){
            ((SearchByMapTypeAdapter)mRvSuggestion.getAdapter()).doClearSuggestionLists();
        }
    }

    public void clearAll(){
        clearLocationResults();
        clearSuggestionResult();
    }

    /**
     * filterType is not read here. Keyword mode is switched on before the empty check, so a null
     * or empty list keeps the earlier adapter, and taps still read from it.
     */
    public void setKeywordFilterSuggestion(List<GooglePlacesViewModel> typedResults, int filterType) {
        isTypeSearch = true;
        if (typedResults != null && !typedResults.isEmpty()) {
            setSuggestAdapter(new SearchByMapTypeAdapter(getContext(), typedResults, true, true));
        }
    }

    /**
     * A null or empty list still makes the location list visible, but the old adapter stays in
     * place.
     */
    public void setLocationsSuggestion(List<GooglePlacesViewModel > locations, int filterType, SearchByLrtView mLrtViewListener) {
        setFilterType(filterType);
        this.mLrtViewListener = mLrtViewListener;
        this.mRvLocationSuggestion.setVisibility(VISIBLE);
        if (locations != null && !locations.isEmpty()) {
            setLocationSuggestAdapter(new SearchByMapLocationAdapter(getContext(), locations, false, false));
        }
    }

    public void setSchoolsLocationsSuggestion(List<GooglePlacesViewModel > locations, int filterType,SearchBySchoolView mSchoolViewListener ) {
        setFilterType(filterType);
        this.mSchoolViewListener = mSchoolViewListener;
        this.mRvLocationSuggestion.setVisibility(VISIBLE);
        if (locations != null && !locations.isEmpty()) {
            setLocationSuggestAdapter(new SearchByMapLocationAdapter(getContext(), locations, true, false));
        }
    }

    public void setLocationsSuggestion(List<GooglePlacesViewModel > locations, int filterType,SearchByNameView mNameViewListener) {
        setFilterType(filterType);
        this.mNameViewListener = mNameViewListener;
        this.mRvLocationSuggestion.setVisibility(VISIBLE);
        if (locations != null && !locations.isEmpty()) {
            setLocationSuggestAdapter(new SearchByMapLocationAdapter(getContext(), locations, false, false));
        }
    }

    /**
     * For example, setFilterType(2) sets the location flag and setFilterType(1) clears it.
     */
    public void setFilterType(int filterType){
        isLocationSearch = filterType == FILTERED_LOCATION;
    }

    @Override
    public void onTextChanged(CharSequence newText, int start, int before, int count) {
        super.onTextChanged(newText, start, before, count);
        // onItemClick keeps the ignore flag on only while it hands over a selection, so text
        // changes raised during that hand-off do not bring the overlay back.
        if (!mIgnoreNextTextChange && !hideShadow) {
            mVOverlay.setVisibility(VISIBLE);
        }

    }

    /**
     * Replaces the adapter that onItemClick reads keyword items from.
     */
    public void setSuggestAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.mSearchAdapter = adapter;
        mRvSuggestion.setAdapter(adapter);
        if (!hideShadow) {
            mVOverlay.setVisibility(VISIBLE);
        }
    }

    public void setLocationSuggestAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.mLocationSearchAdapter = adapter;
        mRvLocationSuggestion.setAdapter(adapter);
        if (!hideShadow) {
            mVOverlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows only the keyword list; the location list is shown by the set...Suggestion methods.
     */
    public void showSuggestion() {
        mRvSuggestion.setVisibility(VISIBLE);
    }

    /**
     * onItemClick calls this after every tap, whether or not an item was delivered.
     */
    public void hideSuggestion() {
        mRvSuggestion.setVisibility(GONE);
        mRvLocationSuggestion.setVisibility(GONE);
        closeSearch();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Set for the duration of the listener callbacks below and cleared before the lists are
        // hidden.
        mIgnoreNextTextChange = true;

        GooglePlacesViewModel itemData = null;

        // The keyword adapter wins whenever it exists, keyword mode is on and the tap is not on the
        // location list. Otherwise a location item is read only if the location adapter has the
        // expected type.
        if (mSearchAdapter != null && isTypeSearch && parent != mRvLocationSuggestion) {
            // Assumes the keyword adapter is a SearchByMapTypeAdapter; any other adapter type
            // makes this cast throw.
            itemData = ((SearchByMapTypeAdapter) mSearchAdapter).getGpItem(position);
        }else if (mLocationSearchAdapter instanceof  SearchByMapLocationAdapter){
            itemData = ((SearchByMapLocationAdapter) mLocationSearchAdapter).getLocationItem(position);
        }

        // When neither branch matched, itemData stays null and no listener is called, but the
        // lists are still hidden below.
        if (itemData != null){
            if (mLrtViewListener != null)
            {
                mLrtViewListener.selectedSearchItem(itemData, isLocationSearch);
            }else if (mSchoolViewListener != null)
            {
                mSchoolViewListener.selectedSearchItem(itemData, isLocationSearch);
            }else if (mNameViewListener != null)
            {
                mNameViewListener.selectedSearchItem(itemData, isLocationSearch);
            }
        }

        // Cleared before hideSuggestion, so text changes while the search closes are handled
        // normally.
        mIgnoreNextTextChange = false;
        hideSuggestion();
        if (!hideShadow) {
            mVOverlay.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The base handling runs first. Back and overlay taps then both close the search, and a
        // tap on the text field shows the overlay again.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_back) {
            closeSearch();
        } else if (id == R.id.ed_search_text) {
            if (!hideShadow) {
                mVOverlay.setVisibility(VISIBLE);
            }
        } else if (id == R.id.v_overlay) {
            closeSearch();
        }
    }

    /**
     * With no attributes nothing is read, and isSearchMapView keeps the value it had before.
     */
    private void initStyle(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Msv, defStyleAttr, 0);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.FilterMaterialSearchView);

        if (typedArray != null) {
            if (styledAttributes != null) {
               // Only this flag is read from the attributes; it defaults to false when the
               // attribute is not set.
               isSearchMapView = styledAttributes.getBoolean(R.styleable.FilterMaterialSearchView_fmsv_isSearchMapView,false);
               styledAttributes.recycle();
            }
            typedArray.recycle();
        }
    }

    @Override
    protected int getLayoutId() {
        // initView looks up rv_suggestions, rv_suggestions_locations and v_overlay in this layout;
        // if any is missing, the first call on it there throws a NullPointerException.
        return R.layout.msv_nearby_suggestions;
    }
}

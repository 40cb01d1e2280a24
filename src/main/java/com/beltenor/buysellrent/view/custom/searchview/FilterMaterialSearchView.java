package com.beltenor.buysellrent.view.custom.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.searchview.adapter.SelectFilterRvAdapter;
import com.beltenor.buysellrent.view.custom.searchview.model.BaseElement;
import com.beltenor.buysellrent.view.custom.searchview.model.Filter;
import com.beltenor.buysellrent.view.custom.searchview.model.Section;
import com.beltenor.buysellrent.view.custom.searchview.recycleview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Search overlay with one list of section headers and Filter rows (SelectFilterRvAdapter). The
 * rows are added with addSection/addFilter, typically between clear() and notifyDataChanged().
 * The list is narrowed to the rows whose name contains the typed text; the map and
 * current-location rows always stay.
 * <p>
 * A tapped Filter becomes the selected filter: it replaces the previous one (onFilterRemoved),
 * is reported with onFilterAdded, then onFilterChanged gets the selection. Closing the view after
 * a pick is left to the listener.
 */
public class FilterMaterialSearchView extends BaseMaterialSearchView implements RecyclerItemClickListener.OnItemClickListener {

    private RecyclerView mRvSuggestions;
    private View mVOverlay;
    private SelectFilterRvAdapter mAdapter;
    private OnFilterViewListener mFilterListener;
    private final List<Filter> mSelectedFilters = new ArrayList<>();

    public FilterMaterialSearchView(Context context) {
        this(context, null);
    }

    public FilterMaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterMaterialSearchView, defStyleAttr, 0);
            isSearchMapView = a.getBoolean(R.styleable.FilterMaterialSearchView_fmsv_isSearchMapView, false);
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        mAdapter = new SelectFilterRvAdapter(context, true);
        mRvSuggestions = findViewById(R.id.rv_suggestions);
        mRvSuggestions.setLayoutManager(new LinearLayoutManager(context));
        mRvSuggestions.setAdapter(mAdapter);
        mRvSuggestions.addOnItemTouchListener(new RecyclerItemClickListener(context, this));
        // Scrolling the suggestions more than a small step drops the keyboard.
        mRvSuggestions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 20 || dy < -20) {
                    hideKeyboard(mETSearchText);
                }
            }
        });

        mVOverlay = findViewById(R.id.v_overlay);
        if (mVOverlay != null) {
            mVOverlay.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msv_filter_suggestions;
    }

    public void setOnFilterViewListener(OnFilterViewListener listener) {
        mFilterListener = listener;
    }

    public void addFilter(Filter filter) {
        mAdapter.addElement(filter);
    }

    public void addSection(Section section) {
        mAdapter.addElement(section);
    }

    /**
     * Empties the list. A fresh list is handed to the adapter, so a filter pass still running on
     * the old one never sees the rows added next.
     */
    public void clear() {
        mAdapter.swapList(new ArrayList<>());
    }

    /** Shows the rows added since the last clear, narrowed by the current query. */
    public void notifyDataChanged() {
        mAdapter.getFilter().filter(getQuery());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (mAdapter != null) {
            mAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        BaseElement element = mAdapter.getItem(position);
        if (!(element instanceof Filter)) {
            // Section headers are not selectable.
            return;
        }
        Filter filter = (Filter) element;
        Filter previous = mSelectedFilters.isEmpty() ? null : mSelectedFilters.get(0);
        mSelectedFilters.clear();
        mSelectedFilters.add(filter);
        hideKeyboard(mETSearchText);
        if (mFilterListener != null) {
            if (previous != null && previous != filter) {
                mFilterListener.onFilterRemoved(previous);
            }
            mFilterListener.onFilterAdded(filter);
            mFilterListener.onFilterChanged(new ArrayList<>(mSelectedFilters));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mVOverlay != null && v == mVOverlay) {
            closeSearch();
        }
    }
}

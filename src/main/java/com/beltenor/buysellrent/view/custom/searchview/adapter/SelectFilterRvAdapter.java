/*
 * Backs a searchable RecyclerView list in which section headers and filter entries sit in one list
 * of elements, shown through two view holder kinds. Callers fill the source list with addElement
 * or swapList, and the displayed list is either that same list or a filtered copy. A SelectFilter
 * from getFilter rebuilds the displayed copy from a typed query, keeping a section header only
 * when at least one entry under it matches. The rebuilt list is published back and the view
 * redraws. Every position-based lookup reads the displayed list, so positions refer to filtered
 * rows, not to the source list.
 */
package com.beltenor.buysellrent.view.custom.searchview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.searchview.model.BaseElement;
import com.beltenor.buysellrent.view.custom.searchview.model.Section;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectFilterRvAdapter extends RecyclerView.Adapter<SelectFilterRvAdapter.BaseViewHolder> implements Filterable {

    // List
    private List<BaseElement> mList;
    /**
     * Rows actually shown; it is the same object as mList until a non-empty query publishes a
     * separate filtered list.
     */
    private List<BaseElement> mListFiltered;

    // Number of created view holders
    private int mViewHolderCount = 0;

    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * True matches entries whose name contains the query anywhere; false matches only names that
     * start with it.
     */
    private boolean isContain;


    public SelectFilterRvAdapter(Context ctx, boolean isContain) {
        this.mCtx = ctx;
        mInflater = LayoutInflater.from(ctx);
        this.mList = new ArrayList<>();
        this.mListFiltered = mList;
        // Because ids equal positions, an id follows the row slot, not the element, after
        // filtering or reordering.
        setHasStableIds(true); // item ids are their positions
        this.isContain = isContain;
    }

    public void clear() {
        mList.clear();
        mListFiltered.clear();
        mViewHolderCount = 0;
        notifyDataSetChanged();
    }

    public void addElement(BaseElement element) {
        mList.add(element);
        notifyDataSetChanged();
    }

    public void mClearList() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the source list and points the displayed list at it, so any earlier filter result
     * is discarded.
     */
    public void swapList(List<BaseElement> list) {
        mList = list;
        mListFiltered = mList;
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position is logged and answered with the first displayed row instead of the
     * requested one.
     */
    public BaseElement getItem(int pos) {
        BaseElement ret;
        try {
            ret = mListFiltered.get(pos);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            ret = mListFiltered.get(0);
        }
        return ret;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh;
        mViewHolderCount++;
        // Sections get the fixed type -999; every other row arrives with its own position as its
        // type (see getItemViewType).
        if (viewType == -999) { // type = -999 is section
            View v = mInflater.inflate(R.layout.msv_select_filter_section, parent, false);
            vh = new SectionViewHolder(v);
        } else {
            View v = mInflater.inflate(R.layout.msv_select_filter_item, parent, false);
            vh = new ItemViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseElement element = mListFiltered.get(position);
        holder.bind(element);
    }

    @Override
    public int getItemCount() {
        return mListFiltered == null ? 0 : mListFiltered.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseElement element = mListFiltered.get(position);
        // For rows [Section, Filter, Filter] this yields types -999, 1, 2, so each entry row gets
        // its own view type.
        return element instanceof Section ? -999 : position;
    }

    @Override
    public Filter getFilter() {
        return new SelectFilter();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ItemViewHolder extends BaseViewHolder {
        TextView mTextView;
        TextView mCategory;
        TextView mSubTitle;
        CircleImageView mCiv;
        ImageView mIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
            mSubTitle = itemView.findViewById(R.id.tv_subtitle);
            mCategory = itemView.findViewById(R.id.tv_category);
            mCiv = itemView.findViewById(R.id.civ_icon);
            mIv = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void bind(BaseElement element) {
            mTextView.setText(element.getName());
            mSubTitle.setVisibility(View.VISIBLE);
            // The subtitle and category strings must be non-null here, since isEmpty is called on
            // them directly.
            if (!element.getmSubString().isEmpty()) {
                mSubTitle.setText(element.getmSubString());
            } else
                mSubTitle.setText("");
            String mElementName = element.getName().toLowerCase();
            // Entries whose name contains any of the three map or current-location strings keep
            // subtitle space but hide its text.
            if (mElementName.contains(mCtx.getString(R.string.search_by_google_map).toLowerCase())
                    || mElementName.contains(mCtx.getString(R.string.current_location).toLowerCase())
                    || mElementName.contains(mCtx.getString(R.string.title_search_by_map).toLowerCase()))
                mSubTitle.setVisibility(View.INVISIBLE);

            // INVISIBLE rather than GONE keeps the row layout the same whether or not a category
            // exists.
            if (!element.getmCategory().isEmpty()) {
                mCategory.setText(" - " + element.getmCategory());
                mCategory.setVisibility(View.VISIBLE);
            } else
                mCategory.setVisibility(View.INVISIBLE);

            // Non-section rows must be model.Filter instances, otherwise this cast throws.
            com.beltenor.buysellrent.view.custom.searchview.model.Filter filter =
                    (com.beltenor.buysellrent.view.custom.searchview.model.Filter) element;
            mListFiltered.get(mListFiltered.size() - 1);

            int color = filter.getIconBgColor();
            // A colour of -1 selects the plain icon; any other value shows the circular icon
            // filled with that colour.
            if (color != -1) {
                mIv.setVisibility(View.GONE);
                mCiv.setVisibility(View.VISIBLE);
                mCiv.setFillColor(color);
                if (filter.hasIconRefId())
                    mCiv.setImageResource(filter.getIconRefId());
                else
                    mCiv.setImageDrawable(filter.getIconDrawable());

            } else {
                mIv.setVisibility(View.VISIBLE);
                mCiv.setVisibility(View.GONE);
                if (filter.hasIconRefId())
                    mIv.setImageResource(filter.getIconRefId());
                else
                    mIv.setImageDrawable(filter.getIconDrawable());
            }
        }
    }


    class SectionViewHolder extends BaseViewHolder {
        TextView mTextView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            // The section layout's root view is itself the TextView, so no child lookup is needed.
            mTextView = (TextView) itemView;
        }

        @Override
        public void bind(BaseElement element) {
            mTextView.setText(element.getName());
        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing by default; each subclass fills its own views.
         */
        public void bind(BaseElement element) {

        }
    }

    class SelectFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (mList == null) return null;
            FilterResults results = new FilterResults();
            List<BaseElement> tmpList = null;

            // An empty query publishes the source list object itself, not a copy.
            if (TextUtils.isEmpty(constraint)) {
                tmpList = mList;
            } else {
                tmpList = new ArrayList<>();
                // Holds the latest header until an entry below it matches, so headers with no
                // matching entries are dropped. Example in contain mode with query "a": [S1,
                // apple, banana, S2, cherry] gives [S1, apple, banana]; S2 is never added.
                Section storedSection = null;
                for (BaseElement element : mList) {
                    if (element instanceof com.beltenor.buysellrent.view.custom.searchview.model.Filter) {
                        String filterPattern = constraint.toString().toLowerCase();
                        String elementName = element.getName().toLowerCase();
                        // Entries containing the three map or location strings are kept whatever
                        // the query is.
                        if(isContain){
                            if(elementName.contains(filterPattern)||
                                    elementName.contains(mCtx.getString(R.string.search_by_google_map).toLowerCase())||
                                    elementName.contains(mCtx.getString(R.string.current_location).toLowerCase())||
                                    elementName.contains(mCtx.getString(R.string.title_search_by_map).toLowerCase())) {
                                if (storedSection != null) {
                                    tmpList.add(storedSection);
                                    storedSection = null;
                                }
                                tmpList.add(element);
                            }
                        } else {
                            if (elementName.startsWith(filterPattern)) {
                                if (storedSection != null) {
                                    tmpList.add(storedSection);
                                    storedSection = null;
                                }
                                tmpList.add(element);
                            }
                        }

                    } else {
                        // Any element that is not a model.Filter is treated as a section header.
                        storedSection = (Section) element;
                    }
                }
            }

            results.values = tmpList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering, then redraws the list from the new result.
            mListFiltered = (List<BaseElement>) results.values;
            notifyDataSetChanged();
        }
    }
}

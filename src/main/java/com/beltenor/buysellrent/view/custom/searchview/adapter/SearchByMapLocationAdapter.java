/*
 * Shows one text row per place in a location list, using each entry's title. The list passed to
 * the constructor is held by reference, not copied, so doClearLocationList empties the caller's
 * list too before redrawing, and getLocationItem lets a click handler map a row position back to
 * its entry.
 */
package com.beltenor.buysellrent.view.custom.searchview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel;

import java.util.List;

public class SearchByMapLocationAdapter extends RecyclerView.Adapter<SearchByMapLocationAdapter.ViewHolder> {

    private List<GooglePlacesViewModel> mSuggestionsLocation;
    private LayoutInflater mInflater;

    /**
     * The list must be non-null, since counting and binding read it directly.
     */
    public SearchByMapLocationAdapter(Context context, List<GooglePlacesViewModel> locations, Boolean showHistory, Boolean cleared) {
        this.mSuggestionsLocation = locations;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.msv_item_suggestion, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clearing before notifyDataSetChanged makes getItemCount return zero on the next layout, so
     * no stale rows remain.
     */
    public void doClearLocationList() {
        mSuggestionsLocation.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String suggestion = mSuggestionsLocation.get(position).getTitle();
        holder.mTextView.setText(suggestion);
    }

    @Override
    public int getItemCount() {
        return mSuggestionsLocation.size();
    }

    /**
     * Returns the location at the given position.
     */
    public GooglePlacesViewModel getLocationItem(int position) {
        // position must lie between 0 and getItemCount() minus one; after a clear every index is
        // out of range.
        return mSuggestionsLocation.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.suggestion_text);
        }

    }

}

/*
 * Lists place suggestions as text rows, each showing the entry's title. Two list fields exist, but
 * the constructor points both at the same list passed in, so counting, binding and getGpItem all
 * read that one list, and doClearSuggestionLists empties it, including for the caller, before
 * redrawing.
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

public class SearchByMapTypeAdapter extends RecyclerView.Adapter<SearchByMapTypeAdapter.ViewHolder> {

    private List<GooglePlacesViewModel> mSuggestionsGP;
    private List<GooglePlacesViewModel> mSuggestionsFilteredGP;
    private LayoutInflater mInflater;

    /**
     * No copy is made: later changes the caller makes to suggestFilteredGP show up here after a
     * notify call.
     */
    public SearchByMapTypeAdapter(Context context, List<GooglePlacesViewModel> suggestFilteredGP, Boolean showHistory, Boolean cleared) {
        this.mSuggestionsFilteredGP = suggestFilteredGP;
        this.mSuggestionsGP = suggestFilteredGP;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.msv_item_suggestion, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both fields refer to one list, so the second clear finds it already empty.
     */
    public void doClearSuggestionLists() {
        mSuggestionsFilteredGP.clear();
        mSuggestionsGP.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String suggestion = mSuggestionsFilteredGP.get(position).getTitle();
        holder.mTextView.setText(suggestion);
    }

    @Override
    public int getItemCount() {
        return mSuggestionsFilteredGP.size();
    }

    /**
     * Returns the entry behind a clicked row; position must lie between 0 and getItemCount() minus
     * one.
     */
    public GooglePlacesViewModel getGpItem(int position) {
        return mSuggestionsFilteredGP.get(position);
    }

    /**
     * Holds the suggestion TextView found once per inflated row, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.suggestion_text);
        }

    }

}

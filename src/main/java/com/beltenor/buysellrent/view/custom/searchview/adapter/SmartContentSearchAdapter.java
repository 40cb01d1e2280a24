/*
 * Shows a list of search preview rows, each a title plus an image loaded by URL through Glide. The
 * adapter keeps the list reference the caller passes in, so rows, counts and getSmartItem all read
 * that shared list directly. doClearSuggestionLists empties it in place and redraws.
 */
package com.beltenor.buysellrent.view.custom.searchview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel;

import java.util.List;

public class SmartContentSearchAdapter extends RecyclerView.Adapter<SmartContentSearchAdapter.ViewHolder> {

    private List<SmartContentSearchViewModel> mSmartContentSearchList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The list is kept by reference, so changes the caller makes show up after the next notify
     * call.
     */
    public SmartContentSearchAdapter(Context Context, List<SmartContentSearchViewModel> contentSearch) {
        mSmartContentSearchList = contentSearch;
        mInflater = LayoutInflater.from(Context);
        this.mContext = Context;
    }

    public SmartContentSearchViewModel getSmartItem(int id) {
        return mSmartContentSearchList.get(id);
    }


    @Override
    public SmartContentSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_smart_content_preview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears the caller's own list object, not a private copy.
     */
    public void doClearSuggestionLists() {
        mSmartContentSearchList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SmartContentSearchAdapter.ViewHolder holder, int position) {
        String title = mSmartContentSearchList.get(position).getTitle();
        String imageUrl = mSmartContentSearchList.get(position).getImageUrl();
        holder.mTextView.setText(title);
        // Glide loads the image asynchronously and places it into the row's ImageView.
        Glide.with(mContext).load(imageUrl).into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return mSmartContentSearchList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_smart_content_search_preview_title);
            mImage = itemView.findViewById(R.id.iv_smart_content_search_preview);
        }
    }

}

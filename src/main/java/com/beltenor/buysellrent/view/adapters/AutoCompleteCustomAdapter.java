/*
 * Narrows a list of strings to the entries that contain the typed text, ignoring case, for an
 * autocomplete dropdown. The filter builds a new matching list from originalCodes on a worker
 * thread. publishResults then points allCodes at that list and notifies observers, so getCount and
 * getItem show only the filtered entries while originalCodes keeps the full set for later queries.
 */
package com.beltenor.buysellrent.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteCustomAdapter extends ArrayAdapter implements Filterable
{

    List<String> allCodes;
    List<String> originalCodes;

    StringFilter filter;

    public AutoCompleteCustomAdapter(Context context, int resource, List<String> codes)
    {
        super(context, resource, codes);
        allCodes = codes;
        // Both fields start as the same list; only allCodes is reassigned later.
        originalCodes = allCodes;
    }

    @Override
    public int getCount()
    {
        if (allCodes == null)
        {
            return 0;
        }
        // The count follows allCodes rather than the superclass's list, so the dropdown size
        // matches the last filter result.
        return allCodes.size();
    }

    @Override
    public Filter getFilter()
    {
        StringFilter filter = new StringFilter();
        return filter;
    }

    @Override
    public Object getItem(int position)
    {
        return allCodes.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    private class StringFilter extends Filter
    {

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // Both sides are lowercased, so typing "AB" matches "xaby" and "ABC".
            String none = constraint.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();

            // Each query scans the full original set, so deleting characters widens the results
            // again.
            List<String> original = originalCodes;
            int count = original.size();

            ArrayList<String> nlist = new ArrayList<>(count);

            String filterString;
            for (int i = 0; i < count; i++)
            {
                filterString = original.get(i);
                if (filterString.toLowerCase().contains(none))
                {
                    nlist.add(filterString);
                }
            }

            filterResults.values = nlist;
            filterResults.count = nlist.size();
            return filterResults;
        }

        // Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults)
        {
            allCodes = (ArrayList<String>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}

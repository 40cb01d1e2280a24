// Stand-in for the Places SDK (com.google.android.libraries.places), which is not served at a usable version: the result of a search in the autocomplete widget.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}

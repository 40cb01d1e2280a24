// Stand-in for the Places SDK (com.google.android.libraries.places), which is not served at a usable version: a search field; submitting its text looks the place up with android.location.Geocoder.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    /** The search input (callers use this field directly). */
    public EditText a;

    private final List<Place.Field> placeFields = new ArrayList<>();
    private String country;
    private CharSequence text;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        ImageView search = new ImageView(context);
        search.setImageResource(android.R.drawable.ic_menu_search);
        search.setOnClickListener(v -> submit());
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        a = new EditText(context);
        a.setHint("Search");
        a.setSingleLine(true);
        a.setInputType(InputType.TYPE_CLASS_TEXT);
        a.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        a.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                submit();
                return true;
            }
            return false;
        });
        if (text != null) {
            a.setText(text);
        }
        root.addView(a, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return root;
    }

    /** Which place data is filled in for the listener. */
    public void setPlaceFields(List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
    }

    /** Limits results to a country, given as a two-letter code such as "MY". */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (a != null) {
            a.setText(text);
        }
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** Looks up the typed text and reports the first match (in the set country) to the listener. */
    public void submit() {
        // The SDK widget opens a list of predictions and reports the one the user taps; here the
        // typed text is sent to the device geocoder instead, asking for at most five addresses.
        final String query = a == null ? "" : a.getText().toString().trim();
        if (query.isEmpty() || listener == null) {
            return;
        }
        if (!Places.isInitialized()) {
            listener.onError(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places is not initialized"));
            return;
        }
        if (!Geocoder.isPresent()) {
            listener.onError(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No geocoder on this device"));
            return;
        }
        final Geocoder geocoder = new Geocoder(requireContext().getApplicationContext(), Places.getLocale());
        final Handler main = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    final Place place = pick(addresses, query);
                    main.post(() -> deliver(place, query, null));
                }

                @Override
                public void onError(String message) {
                    main.post(() -> deliver(null, query, message));
                }
            });
            return;
        }
        new Thread(() -> {
            Place place = null;
            String error = null;
            try {
                place = pick(geocoder.getFromLocationName(query, 5), query);
            } catch (IOException | RuntimeException e) {
                error = String.valueOf(e.getMessage());
            }
            final Place result = place;
            final String message = error;
            main.post(() -> deliver(result, query, message));
        }, "places-geocoder").start();
    }

    /** The first address in the set country, as a Place with the requested fields. */
    private Place pick(List<Address> addresses, String query) {
        if (addresses != null) {
            for (Address address : addresses) {
                // The SDK restricts the search itself to the country; here the filter runs only
                // over the geocoder's few results, so a match that is not among them gives no
                // place.
                if (country == null || country.equalsIgnoreCase(address.getCountryCode())) {
                    return toPlace(address, query);
                }
            }
        }
        return null;
    }

    private void deliver(Place place, String query, String errorMessage) {
        if (listener == null || !isAdded()) {
            return;
        }
        if (place != null) {
            listener.onPlaceSelected(place);
        } else if (errorMessage != null) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, errorMessage));
        } else {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\""));
        }
    }

    private Place toPlace(Address address, String query) {
        String id = null;
        String name = null;
        LatLng latLng = null;
        if (placeFields.contains(Place.Field.ID)) {
            // The ID is the latitude and longitude joined by a comma, not a place ID from the
            // Places service as the SDK returns.
            id = address.getLatitude() + "," + address.getLongitude();
        }
        if (placeFields.contains(Place.Field.NAME)) {
            name = address.getFeatureName() != null ? address.getFeatureName() : query;
        }
        if (placeFields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()) {
            latLng = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return new Place(id, name, latLng);
    }
}

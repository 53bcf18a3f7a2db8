/*
 * Shows a shop's location row: a location-search link built from a name, and a Google map view
 * loaded from the shop's coordinates. The constructor sets up the link, while setLocation starts
 * the map's lifecycle and asks for the map asynchronously through the callback passed in.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

public class ShopProfileInfoGPSViewHolder extends BaseViewHolder {
    public MapView mapView;
    TextView tvSearch;
    LinearLayout llLocationSearch;
    OnMapReadyCallback callback;

    public ShopProfileInfoGPSViewHolder(Context context, View item, OnMapReadyCallback onMapReadyCallback, String locationName, View.OnClickListener clickListener) {
        super(item);
        tvSearch = item.findViewById(R.id.tvSearch);
        llLocationSearch = item.findViewById(R.id.llLocationSearch);
        // locationName must be non-null; an empty name hides the search link but still sets the
        // tag, listener and text.
        if (locationName.equals("")) {
            llLocationSearch.setVisibility(View.GONE);
        } else {
            llLocationSearch.setVisibility(View.VISIBLE);
        }
        // The click listener reads the name back from this tag.
        llLocationSearch.setTag(locationName);
        llLocationSearch.setOnClickListener(clickListener);
        callback = onMapReadyCallback;
        // The numbers 1 and the name's length plus 1 are passed with the formatted string; for a
        // four-character name that is 1 and 5.
        CommonUtils.setPartBoldText(context.getString(R.string.gps_location_search, locationName), 1, locationName.length() + 1, tvSearch);
    }

    public void setLocation(final FragmentManager fragmentManager, final ShopProfileInfoLocation infoLocation) {
        // A missing location or an empty latitude or longitude leaves the map invisible, so it
        // still takes up its space.
        if(infoLocation == null || infoLocation.getLat().equals("") || infoLocation.getLng().equals("")) {
            mapView.setVisibility(View.INVISIBLE);
        } else {
            try {
                // MapView needs onCreate before getMapAsync; onResume is called right after.
                mapView.onCreate(null);
                mapView.onResume();
                // The tag is set before the async request, so it is already present whenever the
                // callback runs.
                mapView.setTag(infoLocation);
                mapView.getMapAsync(callback);
            } catch (Exception e) {
                e.printStackTrace();
                mapView.setVisibility(View.INVISIBLE);
            }
        }
    }
}

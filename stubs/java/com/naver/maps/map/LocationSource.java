// Stand-in for the Naver Map SDK 3.x (served by no registry): a source of location fixes that a
// map can be given; the stand-in only keeps it.
package com.naver.maps.map;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(@Nullable Location location);
    }

    void activate(@NonNull OnLocationChangedListener listener);

    void deactivate();
}

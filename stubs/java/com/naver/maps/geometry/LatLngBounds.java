// Stand-in for the Naver Map SDK 3.x (served by no registry): LatLngBounds, the rectangle between a
// south-west and a north-east corner, with the Builder that grows it over included points.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

import java.util.Collection;

public final class LatLngBounds {
    @NonNull
    public final LatLng southWest;
    @NonNull
    public final LatLng northEast;

    public LatLngBounds(@NonNull LatLng southWest, @NonNull LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    @NonNull
    public LatLng getSouthWest() {
        return southWest;
    }

    @NonNull
    public LatLng getNorthEast() {
        return northEast;
    }

    @NonNull
    public LatLng getSouthEast() {
        return new LatLng(southWest.latitude, northEast.longitude);
    }

    @NonNull
    public LatLng getNorthWest() {
        return new LatLng(northEast.latitude, southWest.longitude);
    }

    public boolean contains(@NonNull LatLng point) {
        return point.latitude >= southWest.latitude && point.latitude <= northEast.latitude
                && point.longitude >= southWest.longitude && point.longitude <= northEast.longitude;
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}";
    }

    public static final class Builder {
        private double south = Double.NaN;
        private double west = Double.NaN;
        private double north = Double.NaN;
        private double east = Double.NaN;

        @NonNull
        public Builder include(@NonNull LatLng point) {
            if (Double.isNaN(south)) {
                south = north = point.latitude;
                west = east = point.longitude;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            return this;
        }

        @NonNull
        public Builder include(@NonNull Collection<LatLng> points) {
            for (LatLng point : points) include(point);
            return this;
        }

        /** Throws when no point was included, as there is no rectangle to build. */
        @NonNull
        public LatLngBounds build() {
            if (Double.isNaN(south)) {
                throw new IllegalStateException("no point included");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}

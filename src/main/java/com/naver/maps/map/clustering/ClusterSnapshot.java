/*
 * Holds one cluster node's state as it was when taken: id, tag, Web Mercator coordinate, LatLng
 * position and zoom range, all in final fields. Group and item subclasses add one field each and
 * extend equals and hashCode, which here cover every stored field. Because equals compares runtime
 * classes, a group snapshot never equals an item snapshot even when every shared field matches.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

/**
 * クラスタのノードのスナップショットです。
 *
 * <p>
 * ID、タグ、座標、位置、ズームレベルの範囲を保持します。
 * </p>
 *
 * @see ClusterManager
 */
@AnyThread
@Keep
public abstract class ClusterSnapshot {
    private final long id;

    @Nullable
    private final Object tag;

    @NonNull
    private final WebMercatorCoord coord;

    @NonNull
    private final LatLng position;

    @IntRange(from = 0, to = 21)
    private final int minZoom;

    @IntRange(from = 0, to = 21)
    private final int maxZoom;

    /**
     * {@link ClusterSnapshot} インスタンスを作成します。
     */
    ClusterSnapshot(
            long id,
            @Nullable Object tag, @NonNull WebMercatorCoord coord,
            @NonNull LatLng position,
            int minZoom, int maxZoom
    ) {
        // Values are stored as given, without range or null checks.
        this.id = id;
        this.tag = tag;
        this.coord = coord;
        this.position = position;

        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    /**
     * Package-private, so the id is readable only within this package.
     */
    long getId() {
        return id;
    }

    /**
     * {@link #getPosition()}で得られた2D座標を表す{@link WebMercatorCoord}インスタンスを返します。
     *
     * @return 座標
     */
    @NonNull
    WebMercatorCoord getCoord() {
        return coord;
    }

    /**
     * 最大ズームレベルを返します。
     *
     * @return 最大ズームレベル
     *
     * @see #getMinZoom()
     */
    @IntRange(from = 0, to = 21)
    public int getMaxZoom() {
        return maxZoom;
    }

    /**
     * 最小ズームレベルを返します。
     *
     * @return 最小ズームレベル
     *
     * @see #getMaxZoom()
     */
    @IntRange(from = 0, to = 21)
    public int getMinZoom() {
        return minZoom;
    }

    /**
     * 位置を返します。
     *
     * @return 位置情報
     */
    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps equals symmetric between this class
        // and its subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClusterSnapshot that = (ClusterSnapshot) o;

        if (id != that.id) {
            return false;
        }
        if (minZoom != that.minZoom) {
            return false;
        }
        if (maxZoom != that.maxZoom) {
            return false;
        }
        // Two null tags count as equal; otherwise the tag's own equals decides.
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
            return false;
        }
        if (!coord.equals(that.coord)) {
            return false;
        }

        return position.equals(that.position);
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then mixes in each
        // field with multiplier 31; a null tag adds 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + coord.hashCode();
        result = 31 * result + position.hashCode();
        result = 31 * result + minZoom;
        result = 31 * result + maxZoom;
        return result;
    }
}

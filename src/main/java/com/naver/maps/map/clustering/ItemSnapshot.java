/*
 * Snapshot of a single item node: the shared fields plus the ClusterItem it stands for, which also
 * takes part in equality and hashing.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

/**
 * 個別アイテムNodeのスナップショット
 */
@AnyThread
@Keep
public class ItemSnapshot extends ClusterSnapshot {

    /**
     * このスナップショットが表すアイテム
     */
    @NonNull
    private final ClusterItem item;

    ItemSnapshot(
            long id,
            @Nullable Object tag, @NonNull WebMercatorCoord coord,
            @NonNull LatLng position, int minZoom, int maxZoom,
            @NonNull ClusterItem item
    ) {
        super(id, tag, coord, position, minZoom, maxZoom);
        // ItemNode.createSnapshot passes its own item here.
        this.item = item;
    }

    @Override
    public @NonNull LatLng getPosition() {
        return super.getPosition();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The shared fields must match before the item is compared.
        if (!super.equals(o)) {
            return false;
        }

        ItemSnapshot that = (ItemSnapshot) o;

        // Uses the item's own equals, so equality depends on how the ClusterItem type defines it.
        return this.item.equals(that.item);
    }

    @Override
    public @Nullable Object getTag() {
        return super.getTag();
    }

    /**
     * このスナップショットが表すアイテムを返す。
     *
     * @return アイテム
     */
    @NonNull
    public ClusterItem getItem() {
        return item;
    }

    /**
     * アイテムを含めた全フィールドをハッシュ化する
     *
     * @return このオブジェクトのハッシュコード
     */
    @Override
    public int hashCode() {
        // Mixes the item's hash into the shared hash, matching the fields equals compares.
        return super.hashCode() * 31 + item.hashCode();
    }

}

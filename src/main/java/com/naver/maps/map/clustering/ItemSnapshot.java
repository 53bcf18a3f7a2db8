package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;
import androidx.annotation.d_2;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.i_2;
import com.naver.maps.map.internal.c_2;

/**
 * 個別アイテムNodeのスナップショット
 */
@d_2
@c_2
public class ItemSnapshot extends ClusterSnapshot {

    /**
     * このスナップショットが表すアイテム
     */
    @O_2
    private final ClusterItem item;

    ItemSnapshot(
            long id,
            @Q_2 Object tag, @O_2 i_2 coord,
            @O_2 LatLng position, int minZoom, int maxZoom,
            @O_2 ClusterItem item
    ) {
        super(id, tag, coord, position, minZoom, maxZoom);
        this.item = item;
    }

    @Override
    public @O_2 LatLng getPosition() {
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

        if (!super.equals(o)) {
            return false;
        }

        ItemSnapshot that = (ItemSnapshot) o;

        // Base fields have already matched. Items are compared with their own equals, so
        // ClusterItem implementations decide item identity.
        return this.item.equals(that.item);
    }

    @Override
    public @Q_2 Object getTag() {
        return super.getTag();
    }

    /**
     * このスナップショットが表すアイテムを返す。
     *
     * @return アイテム
     */
    @O_2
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
        // Uses the same fields as equals so equal snapshots hash alike; the item's hashCode must
        // agree with its equals.
        return super.hashCode() * 31 + item.hashCode();
    }

}

/*
 * Adds the group's item count to the shared snapshot fields and includes it in equality and
 * hashing; getPosition and getTag only delegate to the superclass.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

/**
 * グループの情報を表すスナップショット
 */
@AnyThread
@Keep
public class GroupSnapshot extends ClusterSnapshot {
    /**
     * Count taken when the snapshot was made; later group changes do not alter it.
     */
    private final int count;

    GroupSnapshot(
            long id,
            @Nullable Object tag, @NonNull WebMercatorCoord coord,
            @NonNull LatLng position, int minZoom, int maxZoom,
            int count
    ) {
        super(id, tag, coord, position, minZoom, maxZoom);
        this.count = count;
    }

    @Override
    public @NonNull LatLng getPosition() {
        return super.getPosition();
    }

    /**
     * グループクラス固有の情報を含め、全フィールドが等しいかどうかを判定する
     *
     * @param o 比較対象のオブジェクト
     * @return このオブジェクトと o が等しい場合は true、それ以外の場合は false。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the same runtime class means a GroupSnapshot never equals an ItemSnapshot.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        GroupSnapshot that = (GroupSnapshot) o;
        // Snapshots equal in every shared field but with counts 5 and 6 are not equal.
        return count == that.count;
    }

    @Override
    public @Nullable Object getTag() {
        return super.getTag();
    }

    /**
     * グループが含んでいるアイテム数。
     *
     * @return アイテム数
     */
    public int getCount() {
        return count;
    }

    /**
     * グループクラス固有の情報を含めた全フィールドをハッシュ化する
     *
     * @return このオブジェクトのハッシュコード
     */
    @Override
    public int hashCode() {
        // Agrees with equals: equal snapshots have equal super hashes and equal counts.
        return super.hashCode() * 31 + count;
    }
}

package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

/**
 * 個別アイテムを表すノード。
 */
@WorkerThread
@Keep
public class ItemNode extends ClusterEntry {

    /**
     * このノードが表すアイテム.
     */
    @NonNull
    private final ClusterItem item;

    /**
     * Map 2D座標位置情報.
     */
    @NonNull
    private final WebMercatorCoord coord;

    /**
     * アイテムの位置
     */
    @NonNull
    private final LatLng position;

    /**
     * @param id       ノードのID
     * @param item     割り当てる{@link ClusterItem}
     * @param position アイテムの位置
     */
    ItemNode(long id, @NonNull ClusterItem item, @NonNull LatLng position) {
        super(id);

        this.item = item;
        // Coord is derived once from the given position. Both stay fixed, since the item's own
        // getPosition() is not read here.
        this.coord = WebMercatorCoord.valueOf(position);
        this.position = position;
    }

    /**
     * @return {@link ClusterItem}
     */
    @NonNull
    public ClusterItem getItem() {
        return item;
    }

    /**
     * 現在の個別アイテムNodeを表現する{@link ItemSnapshot}インスタンスを作る。
     *
     * @return {@link ItemSnapshot}インスタンス
     */
    @NonNull
    @Override
    ClusterSnapshot snapshot() {
        return createSnapshot();
    }

    /**
     * {@link #getPosition()}で求められた2D座標を表す{@link WebMercatorCoord}インスタンスを返します。
     *
     * @return 座標
     */
    @NonNull
    @Override
    public WebMercatorCoord getCoord() {
        return coord;
    }

    /**
     * {@link LatLng}インスタンスで位置情報を確認します。
     *
     * @return 位置情報
     */
    @NonNull
    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * 一個のアイテムだけ表現するので、常に1を返す。
     *
     * @return 常に1
     */
    @Override
    public int getCount() {
        // Each leaf adds exactly 1, which is what ClusterGroup.getCount() sums.
        return 1;
    }

    /**
     * ノードのタグを返す。
     *
     * @return ノードタグ
     */
    @Nullable
    @Override
    public Object getTag() {
        return super.getTag();
    }

    /**
     * 個別アイテムを表現する{@link ItemSnapshot}インスタンスを作成する。
     *
     * @return {@link ItemSnapshot}のInstance
     */
    @NonNull
    ItemSnapshot createSnapshot() {
        // Carries the item itself, so ItemSnapshot equality also depends on the item's equals.
        return new ItemSnapshot(
                getId(), getTag(), getCoord(), getPosition(), getMinZoom(),
                getMaxZoom(), getItem()
        );
    }
}

package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;
import androidx.annotation.o0_2;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.i_2;
import com.naver.maps.map.internal.c_2;

/**
 * 個別アイテムを表すノード。
 */
@o0_2
@c_2
public class ItemNode extends ClusterEntry {

    /**
     * このノードが表すアイテム.
     */
    @O_2
    private final ClusterItem item;

    /**
     * Map 2D座標位置情報.
     */
    @O_2
    private final i_2 coord;

    /**
     * アイテムの位置
     */
    @O_2
    private final LatLng position;

    /**
     * @param id       ノードのID
     * @param item     割り当てる{@link ClusterItem}
     * @param position アイテムの位置
     */
    ItemNode(long id, @O_2 ClusterItem item, @O_2 LatLng position) {
        super(id);

        this.item = item;
        // Coord is derived once from the given position. Both stay fixed, since the item's own
        // getPosition() is not read here.
        this.coord = i_2.f(position);
        this.position = position;
    }

    /**
     * @return {@link ClusterItem}
     */
    @O_2
    public ClusterItem getItem() {
        return item;
    }

    /**
     * 現在の個別アイテムNodeを表現する{@link ItemSnapshot}インスタンスを作る。
     *
     * @return {@link ItemSnapshot}インスタンス
     */
    @O_2
    @Override
    ClusterSnapshot snapshot() {
        return createSnapshot();
    }

    /**
     * {@link #getPosition()}で求められた2D座標を表す{@link i_2}インスタンスを返します。
     *
     * @return 座標
     */
    @O_2
    @Override
    public i_2 getCoord() {
        return coord;
    }

    /**
     * {@link LatLng}インスタンスで位置情報を確認します。
     *
     * @return 位置情報
     */
    @O_2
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
    @Q_2
    @Override
    public Object getTag() {
        return super.getTag();
    }

    /**
     * 個別アイテムを表現する{@link ItemSnapshot}インスタンスを作成する。
     *
     * @return {@link ItemSnapshot}のInstance
     */
    @O_2
    ItemSnapshot createSnapshot() {
        // Carries the item itself, so ItemSnapshot equality also depends on the item's equals.
        return new ItemSnapshot(
                getId(), getTag(), getCoord(), getPosition(), getMinZoom(),
                getMaxZoom(), getItem()
        );
    }
}

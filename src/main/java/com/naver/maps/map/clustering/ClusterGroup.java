package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;
import androidx.annotation.o0_2;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.i_2;
import com.naver.maps.map.internal.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 一組のノードを管理する
 *
 * @see ItemNode
 */
@o0_2
@c_2
public class ClusterGroup extends ClusterEntry {

    /**
     * キャッシュされたアイテム数。負の値は未計算を表す。
     */
    private int cachedCount;

    /**
     * キャッシュされた座標。
     */
    @Q_2
    private i_2 cachedCoord;

    /**
     * キャッシュされた位置。
     */
    @Q_2
    private LatLng cachedPosition;

    /**
     * グループの中心を計算するアルゴリズム
     */
    @O_2
    private final CenterCalculator centerCalculator;

    /**
     * 子ノードのリスト
     */
    @O_2
    private final List<ClusterEntry> children;

    /**
     * {@link ClusterGroup}のインスタンスを生成する。
     *
     * @param id ノードのID
     */
    ClusterGroup(long id, @O_2 CenterCalculator centerCalculator) {
        super(id);
        this.centerCalculator = centerCalculator;
        children = new ArrayList<>();
    }

    /**
     * パラメータ変更時にチェイン的にキャッシュを無効化する.
     */
    private void invalidate() {
        // キャッシュを無効化する
        cachedCount = -1;
        // Position is derived from coord, so both are cleared together; otherwise getPosition()
        // would keep returning the old center.
        cachedCoord = null;
        cachedPosition = null;
        // Walks up to the root, because every ancestor's count and center include this group's
        // children.
        if (getParent() != null) {
            // 親のキャッシュが無効化されるようにする。
            getParent().invalidate();
        }
    }

    /**
     * 現在の状態を表すスナップショットを作成する。
     *
     * @return {@link GroupSnapshot}インスタンス
     */
    @O_2
    @Override
    ClusterSnapshot snapshot() {
        return createSnapshot();
    }

    /**
     * @return ノードの座標を返す。
     */
    @O_2
    @Override
    public i_2 getCoord() {
        // Computed lazily by the CenterCalculator and kept until invalidate() clears it.
        if (cachedCoord == null) {
            cachedCoord = centerCalculator.calculate(this);
        }
        return cachedCoord;
    }

    /**
     * @return ノードの座標である{@link LatLng}インスタンスを返す。
     */
    @O_2
    @Override
    public LatLng getPosition() {
        // Derived from getCoord(), so asking for a fresh position also forces the center to be
        // computed.
        if (cachedPosition == null) {
            cachedPosition = getCoord().c();
        }
        return cachedPosition;
    }

    /**
     * @return グループに含まれるアイテムの総数を返す。
     */
    @Override
    public int getCount() {
        // A negative count marks the cache as stale. The sum recurses through child groups, where
        // each ItemNode adds 1.
        if (cachedCount < 0) {
            cachedCount = 0;
            for (ClusterEntry child : children) {
                cachedCount += child.getCount();
            }
        }
        return cachedCount;
    }

    /**
     * @return ノードのタグを返す。
     */
    @Q_2
    @Override
    public Object getTag() {
        return super.getTag();
    }

    /**
     * @return グループの情報を表す{@link GroupSnapshot}インスタンスを返す。
     */
    @O_2
    GroupSnapshot createSnapshot() {
        return new GroupSnapshot(
                getId(), getTag(), getCoord(), getPosition(), getMinZoom(), getMaxZoom(), getCount()
        );
    }

    /**
     * 子ノードを追加する。
     * このメソッドは自動的に追加された子ノードの親を自分に設定する。
     * 既に属している子を追加した場合は無視する。
     *
     * @param child 子ノード
     *
     * @see #removeChild(ClusterEntry)
     */
    void addChild(@O_2 ClusterEntry child) {
        // 既に属している場合は無視する
        if (child.getParent() == this) {
            return;
        }

        children.add(child);
        child.setParent(this);

        // 最新の情報を取得できるようにキャッシュを無効化する。
        invalidate();
    }

    /**
     * 子ノードを削除する。
     *
     * @param child 削除する子ノード
     *
     * @see #addChild(ClusterEntry)
     */
    void removeChild(@O_2 ClusterEntry child) {
        // 属していない場合は無視する
        if (child.getParent() != this) {
            return;
        }

        // 親リンクを削除する。
        child.setParent(null);

        children.remove(child);

        // 最新の情報を取得できるようにキャッシュを無効化する。
        invalidate();
    }

    /**
     * 登録されている子ノードのリストを返す。
     *
     * @return 子ノードリスト
     */
    @O_2
    public List<ClusterEntry> getChildren() {
        // Returns the live list, not a copy. Changing it directly bypasses invalidate(), so the
        // cached count and center would not follow.
        return children;
    }
}

/*
 * Holds a group node's children and caches its item count, center coordinate and LatLng position
 * until something changes them. addChild and removeChild set or clear the child's parent link and
 * then call invalidate, which clears this group's caches and those of every ancestor. Each getter
 * recomputes on its next call: the coordinate from the configured CenterCalculator, the position
 * from that coordinate, and the count by summing each child's count. createSnapshot copies these
 * values into a GroupSnapshot whose fields are final.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 一組のノードを管理する
 *
 * @see ItemNode
 */
@WorkerThread
@Keep
public class ClusterGroup extends ClusterEntry {

    /**
     * キャッシュされたアイテム数。負の値は未計算を表す。
     */
    private int cachedCount;

    /**
     * キャッシュされた座標。
     */
    @Nullable
    private WebMercatorCoord cachedCoord;

    /**
     * キャッシュされた位置。
     */
    @Nullable
    private LatLng cachedPosition;

    /**
     * グループの中心を計算するアルゴリズム
     */
    @NonNull
    private final CenterCalculator centerCalculator;

    /**
     * 子ノードのリスト
     */
    @NonNull
    private final List<ClusterEntry> children;

    /**
     * {@link ClusterGroup}のインスタンスを生成する。
     *
     * @param id ノードのID
     */
    ClusterGroup(long id, @NonNull CenterCalculator centerCalculator) {
        // cachedCount keeps its int default of 0 here, which matches the empty child list until
        // the first addChild sets it to -1.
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
        cachedCoord = null;
        cachedPosition = null;
        // Walking up through each parent stops ancestor counts and centers from being served stale
        // after a descendant changes; the walk ends at the group whose parent is null.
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
    @NonNull
    @Override
    ClusterSnapshot snapshot() {
        return createSnapshot();
    }

    /**
     * @return ノードの座標を返す。
     */
    @NonNull
    @Override
    public WebMercatorCoord getCoord() {
        if (cachedCoord == null) {
            // Computed once and reused until invalidate clears it; calculate receives this group,
            // so it reads the current children list.
            cachedCoord = centerCalculator.calculate(this);
        }
        return cachedCoord;
    }

    /**
     * @return ノードの座標である{@link LatLng}インスタンスを返す。
     */
    @NonNull
    @Override
    public LatLng getPosition() {
        if (cachedPosition == null) {
            // Derived from getCoord, so recomputing the coordinate after invalidation also
            // refreshes this value.
            cachedPosition = getCoord().toLatLng();
        }
        return cachedPosition;
    }

    /**
     * @return グループに含まれるアイテムの総数を返す。
     */
    @Override
    public int getCount() {
        // A negative value marks the count as stale. Example: one item node, which counts 1, and
        // one child group whose count is 4 give 1 + 4 = 5.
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
    @Nullable
    @Override
    public Object getTag() {
        return super.getTag();
    }

    /**
     * @return グループの情報を表す{@link GroupSnapshot}インスタンスを返す。
     */
    @NonNull
    GroupSnapshot createSnapshot() {
        // getCoord, getPosition and getCount may each compute here, so the snapshot carries values
        // that match the current children.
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
    void addChild(@NonNull ClusterEntry child) {
        // 既に属している場合は無視する
        if (child.getParent() == this) {
            // Returning early keeps the same child from entering the list twice and skips a
            // needless invalidation.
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
    void removeChild(@NonNull ClusterEntry child) {
        // 属していない場合は無視する
        if (child.getParent() != this) {
            // A child whose parent is another group or null is left alone, so neither list nor
            // caches change.
            return;
        }

        // 親リンクを削除する。
        child.setParent(null);

        // List.remove matches by equals and removes only the first matching element.
        children.remove(child);

        // 最新の情報を取得できるようにキャッシュを無効化する。
        invalidate();
    }

    /**
     * 登録されている子ノードのリストを返す。
     *
     * @return 子ノードリスト
     */
    @NonNull
    public List<ClusterEntry> getChildren() {
        // The group's own list is returned, so callers see later additions and removals.
        return children;
    }
}

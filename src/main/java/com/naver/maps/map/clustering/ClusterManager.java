/*
 * Public entry point for marker clustering: it keeps a set of added items and forwards each
 * accepted change to an AsyncClusterer engine built from the settings a Builder or SimpleBuilder
 * collects. The local set decides duplicates and absences before the engine is called, so the
 * engine only receives items that are new or present. Single and bulk methods follow this pattern,
 * and overloads without a listener pass null. setMap hands the map to the engine, and clear
 * empties the set and resets the engine. Both builders fill defaults in their constructors, and
 * build passes every value to the private constructor.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.internal.Keep;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * マーカーのクラスタリング機能を提供する。
 * <p>
 * {@link ClusterManager}は追加された{@link ClusterItem}をクラスタリングし、{@link NaverMap}上にマーカーとして表示する。
 * 各アイテムには自由にタグを付けることができる。
 */
@UiThread
@Keep
public class ClusterManager<T extends ClusterItem> {

    /**
     * デフォルトのアニメーション時間。
     */
    public static final int DEFAULT_ANIMATION_DURATION = 300;

    /**
     * デフォルトのクラスタリング半径。
     */
    @Dimension(unit = Dimension.DP)
    public static final double DEFAULT_RADIUS = 70.0;

    /**
     * クラスタリングを適用する地図。
     */
    @Nullable
    private NaverMap map;

    /**
     * 追加された{@link ClusterItem}のセット。
     */
    @NonNull
    private final Set<T> items = new HashSet<>();

    /**
     * クラスター状態を非同期に更新して管理する。
     */
    @NonNull
    private final AsyncClusterer<T> engine;

    /**
     * {@link ClusterItem}を追加する。
     *
     * @param item 追加したい{@link ClusterItem}インスタンス
     * @param tag  追加したい{@link ClusterItem}のタグ
     */
    public void addItem(@NonNull T item, @Nullable Object tag) {
        // Delegates with a null listener, so no callback is registered for this change.
        addItem(item, tag, null);
    }

    /**
     * {@link ClusterItem}を追加する。
     * <p>
     * {@code item}がすでに追加されている場合は無視する。
     *
     * @param item      追加したい{@link ClusterItem}インスタンス
     * @param tag       追加したい{@link ClusterItem}のタグ
     * @param listener  クラスター状態の変化を聞くListener
     */
    public void addItem(@NonNull T item, @Nullable Object tag, @Nullable ClusterListener listener) {
        // Membership is checked against the local HashSet, which uses the item's equals and
        // hashCode, so an equal but distinct instance counts as already added.
        if (contains(item)) {
            return;
        }

        // The set is updated before the engine call, so contains reports true from this point on.
        items.add(item);

        // The tag goes to the engine together with the item; this class stores only the item.
        engine.addItem(item, tag, listener);
    }

    /**
     * アイテムとタグのMapを追加する。
     * 既に追加されたアイテムは無視する。
     *
     * @param items 追加したいアイテムとタグのMapインスタンス
     */
    public void addItems(@NonNull Map<T, ?> items) {
        // Delegates with a null listener.
        addItems(items, null);
    }

    /**
     * アイテムとタグのMapを追加する。
     * 既に追加されたアイテムは無視する。
     *
     * @param items    追加したいアイテムとタグのMapインスタンス
     * @param listener クラスター状態の変化を聞くリスナー
     */
    public void addItems(@NonNull Map<T, ?> items, @Nullable ClusterListener listener) {
        // nullと追加済みのアイテムを除外したコピーを作る。
        Map<T, ?> filtered = new HashMap<>(items);
        // Filtering runs on a copy, so the caller's map is not modified; the map's keys are
        // unique, so duplicates within one call cannot occur.
        for (Iterator<? extends Map.Entry<T, ?>> it = filtered.entrySet().iterator(); it.hasNext(); ) {
            T item = it.next().getKey();
            // Entries with a null key or a key already in the set are removed and the rest pass.
            // Example: keys a, b and null with b already added leave only a.
            if (item != null && !contains(item)) {
                continue;
            }

            it.remove();
        }

        // Only keys that survived the filter are recorded, keeping the set and the engine in step;
        // if none survive, the engine still receives an empty map.
        this.items.addAll(filtered.keySet());

        // エンジンにアイテムを登録する。
        engine.addItems(filtered, listener);
    }

    /**
     * 追加されたすべてのアイテムを削除する。
     */
    public void clear() {
        // Delegates with a null listener.
        clear(null);
    }

    /**
     * 追加されたすべてのアイテムを削除する。
     *
     * @param listener クラスター状態の変化を聞くリスナー
     */
    public void clear(@Nullable ClusterListener listener) {
        // The local set is emptied first, then engine.reset receives the listener.
        items.clear();

        engine.reset(listener);
    }

    /**
     * 与えられた項目がクラスタに含まれているかを確認する。
     *
     * @param item 含まれているかを確認するClusterItemインスタンス
     * @return 含まれている場合はTrue、それ以外の場合はfalse
     */
    public boolean contains(@NonNull T item) {
        // Relies on equals and hashCode of T, as HashSet does; an item whose hash changes while
        // stored may no longer be found.
        return items.contains(item);
    }

    /**
     * クラスタリングが適用される地図を返す。
     * 地図が設定されていない場合はnullを返す。
     *
     * @return 現在{@link ClusterManager}が使用中のmap
     */
    @Nullable
    public NaverMap getMap() {
        // Returns the map last passed to setMap, or null before any call.
        return map;
    }

    /**
     * @return アイテムが1つもない場合、Trueを返す。
     */
    public boolean isEmpty() {
        // Reflects only the local set, not how far the engine has processed it.
        return items.isEmpty();
    }

    /**
     * 指定したアイテムを削除する
     *
     * @param item 削除するアイテム
     */
    public void removeItem(@NonNull T item) {
        // Delegates with a null listener.
        removeItem(item, null);
    }

    /**
     * 指定したアイテムを削除する。含まれていない場合は無視する。
     *
     * @param item     削除するアイテム
     * @param listener クラスター状態の変化を聞くリスナー
     */
    public void removeItem(@NonNull T item, @Nullable ClusterListener listener) {
        // Set.remove returns false for an absent item, so unknown items stop here and the engine
        // is not called.
        if (!items.remove(item)) {
            return;
        }

        // エンジンから単一アイテムを削除する
        engine.removeItem(item, listener);
    }

    /**
     * アイテムのリストを削除する。
     *
     * @param items 削除するアイテムのリスト
     */
    public void removeItems(@NonNull Collection<T> items) {
        // Delegates with a null listener.
        removeItems(items, null);
    }

    /**
     * アイテムのリストを削除する。含まれていないアイテムは無視する。
     *
     * @param items    削除するアイテムのリスト
     * @param listener クラスター状態の変化を聞くリスナー
     */
    public void removeItems(@NonNull Collection<T> items, @Nullable ClusterListener listener) {
        // The parameter is rebound to a HashSet copy, so the caller's collection is not modified
        // and duplicates collapse; from here on the field is reached only through this.items.
        items = new HashSet<>(items);
        for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
            ClusterItem item = it.next();
            // The cast holds because each element came from a Collection of T; null and unknown
            // elements are dropped. Example: a, a, c with only a added leave just a.
            if (item != null && contains((T) item)) {
                continue;
            }

            it.remove();
        }

        // Only elements confirmed present are removed, and the same filtered set is passed to the
        // engine.
        this.items.removeAll(items);

        // エンジンからアイテムリストを削除する
        engine.removeItems(items, listener);
    }

    /**
     * クラスタリングを適用する地図を設定する。
     * nullを設定するとクラスタリングを地図から外す。
     *
     * @param map クラスタリングを適用する地図。
     */
    public void setMap(@Nullable NaverMap map) {
        // Compares references, so passing the map already set does nothing and does not reach the
        // engine.
        if (this.map == map) {
            return;
        }

        this.map = map;

        // null is forwarded as well, which detaches clustering from the previous map.
        engine.setMap(map);
    }


    /**
     * Private, so instances come only from Builder.build, which SimpleBuilder.build reaches
     * through its wrapped Builder.
     */
    private ClusterManager(
            @NonNull RadiusProvider radiusProvider, @NonNull DistanceFunction distanceFunction,
            @NonNull CenterCalculator centerCalculator, @NonNull NodeIconProvider tagProvider,
            @NonNull MarkerPool markerPool, @NonNull GroupMarkerUpdater groupMarkerUpdater,
            @NonNull ItemMarkerUpdater itemMarkerUpdater, @IntRange(from = 0, to = 21) int minZoom,
            @IntRange(from = 0, to = 21) int maxZoom, @IntRange(from = 0, to = 21) int minIndexZoom,
            @IntRange(from = 0, to = 21) int maxIndexZoom, @Dimension(unit = Dimension.DP) double radius,
            int animationDuration, boolean animated
    ) {
        // The manager keeps none of these settings; every one is handed to the engine.
        engine = new AsyncClusterer<>(
                radiusProvider, distanceFunction,
                centerCalculator, tagProvider, markerPool, groupMarkerUpdater, itemMarkerUpdater,
                minZoom, maxZoom, minIndexZoom, maxIndexZoom, radius, animationDuration, animated
        );
    }

    /**
     * {@link ClusterManager}をよりシンプルに生成できるbuilderクラス。
     *
     * @param <T> ClusterItemの型
     */
    @Keep
    public static class SimpleBuilder<T extends ClusterItem> {
        /**
         * SimpleBuilder stores nothing of its own: each getter and setter reads or writes this
         * wrapped Builder, and every setting it does not expose keeps the Builder default.
         */
        @NonNull
        private final Builder<T> builder;

        /**
         * 値が指定されていないビルダーオブジェクトを作成する。
         */
        public SimpleBuilder() {
            // Building straight away gives the same settings as new Builder().build().
            builder = new Builder<>();
        }

        /**
         * 構成された値に基づいて、新しい{@link ClusterManager}を作成する。
         *
         * @return 作成された新しい{@link ClusterManager}
         */
        @NonNull
        public ClusterManager<T> build() {
            // Delegates, so the result is what the wrapped Builder would build from its current
            // fields.
            return builder.build();
        }

        /**
         * {@link GroupMarkerUpdater}を設定する。
         *
         * @param groupMarkerUpdater アップデータ
         *
         * @return このビルダー
         */
        @NonNull
        public SimpleBuilder<T> setGroupMarkerUpdater(@NonNull GroupMarkerUpdater groupMarkerUpdater) {
            // Writes through to the wrapped Builder and returns this SimpleBuilder so calls chain
            // on it.
            builder.setGroupMarkerUpdater(groupMarkerUpdater);
            return this;
        }

        /**
         * 構成されている{@link GroupMarkerUpdater}を返す。
         *
         * @return 設定されているアップデータ
         */
        @NonNull
        public GroupMarkerUpdater getGroupMarkerUpdater() {
            // Default is a DefaultGroupMarkerUpdater from the wrapped Builder.
            return builder.getGroupMarkerUpdater();
        }

        /**
         * 設定された{@link ItemMarkerUpdater}を返す。
         *
         * @return ItemMarkerUpdater
         */
        @NonNull
        public ItemMarkerUpdater getItemMarkerUpdater() {
            // Default is a DefaultItemMarkerUpdater from the wrapped Builder.
            return builder.getItemMarkerUpdater();
        }

        /**
         * 設定された最大ズームレベルを返す。
         *
         * @return 最大ズームレベル
         */
        @IntRange(from = 0, to = 21)
        public int getMaxZoom() {
            // Delegates to the Builder, whose default maximum zoom is 20.
            return builder.getMaxZoom();
        }

        /**
         * 設定された最小ズームレベルを返す。
         *
         * @return 最小ズームレベル
         */
        @IntRange(from = 0, to = 21)
        public int getMinZoom() {
            // Default is 0, the int field default, since the Builder constructor does not assign
            // minZoom.
            return builder.getMinZoom();
        }

        /**
         * clustering半径を返す。
         *
         * @return clustering半径
         */
        @Dimension(unit = Dimension.DP)
        public double getRadius() {
            // Returns the plain radius field, which starts at DEFAULT_RADIUS, 70.
            return builder.getRadius();
        }

        /**
         * clustering時の変更アニメーションの有無を返す。
         * アニメーション時間が0より大きい場合にtrueとなる。
         *
         * @return clustering時の変更アニメーションの有無
         */
        public boolean isAnimated() {
            // Derived from the duration, not from the Builder's animated flag; a fresh
            // SimpleBuilder reports true because the default duration is 300.
            return builder.getAnimationDuration() > 0;
        }

        /**
         * clustering変更アニメーションの有無を設定する。
         *
         * @param animated clustering変更時に動くアニメーションの有無
         */
        @NonNull
        public SimpleBuilder<T> setAnimated(boolean animated) {
            // Only the duration changes: true sets 300 and false sets 0, while the wrapped
            // Builder's animated flag stays at false.
            builder.setAnimationDuration(animated ? DEFAULT_ANIMATION_DURATION : 0);
            return this;
        }

        /**
         * {@link ItemMarkerUpdater}を設定する。
         *
         * @param updater {@link ItemMarkerUpdater}インスタンス
         *
         * @return SimpleBuilderインスタンス
         */
        @NonNull
        public SimpleBuilder<T> setItemMarkerUpdater(@NonNull ItemMarkerUpdater updater) {
            // Writes through to the wrapped Builder.
            builder.setItemMarkerUpdater(updater);
            return this;
        }

        /**
         * 最大ズームレベルを設定する。
         *
         * @param maxZoom 最大ズームレベル
         *
         * @return SimpleBuilderインスタンス
         */
        @NonNull
        public SimpleBuilder<T> setMaxZoom(@IntRange(from = 0, to = 21) int maxZoom) {
            // No check against the minimum zoom is made.
            builder.setMaxZoom(maxZoom);
            return this;
        }

        /**
         * 最小ズームレベルを設定する。
         *
         * @param minZoom 最小ズームレベル
         *
         * @return SimpleBuilderインスタンス
         */
        @NonNull
        public SimpleBuilder<T> setMinZoom(@IntRange(from = 0, to = 21) int minZoom) {
            // No check against the maximum zoom is made.
            builder.setMinZoom(minZoom);
            return this;
        }

        /**
         * クラスタリング半径を設定する。
         *
         * @param radius クラスタリング半径
         *
         * @return SimpleBuilderインスタンス
         */
        @NonNull
        public SimpleBuilder<T> setRadius(@Dimension(unit = Dimension.DP) double radius) {
            // 一定の半径を返すradiusProviderも合わせて設定する。
            builder.setRadiusProvider(new ConstantRadiusProvider(radius));
            // Provider and plain radius get the same value, so setRadius(50) makes both report 50,
            // unlike Builder.setRadius, which changes only the field.
            builder.setRadius(radius);
            return this;
        }

    }

    /**
     * {@link ClusterManager} を構成するためのビルダー。
     * このオブジェクトを使用すると、詳細レベルで挙動をカスタマイズできる。
     *
     * @param <T> ClusterItemの型
     */
    @Keep
    public static class Builder<T extends ClusterItem> {

        /**
         * Clustering時に使うradiusを選択するアルゴリズム
         */
        @NonNull
        private RadiusProvider radiusProvider;

        /**
         * 2つのノードの距離を計算するアルゴリズム
         */
        @NonNull
        private DistanceFunction distanceFunction;

        /**
         * グループの中心を計算するアルゴリズム
         */
        @NonNull
        private CenterCalculator centerCalculator;

        /**
         * グループにタグを付けるアルゴリズム
         */
        @NonNull
        private NodeIconProvider tagProvider;

        /**
         * マーカーを再利用するプール
         */
        @NonNull
        private MarkerPool markerPool;

        /**
         * グループのマーカーをアップデートするアルゴリズム
         */
        @NonNull
        private GroupMarkerUpdater groupMarkerUpdater;

        /**
         * 個別アイテムのマーカーをアップデートするアルゴリズム
         */
        @NonNull
        private ItemMarkerUpdater itemMarkerUpdater;

        /**
         * 最小ズームレベル
         */
        @IntRange(from = 0, to = 21)
        private int minZoom;

        /**
         * 最大ズームレベル
         */
        @IntRange(from = 0, to = 21)
        private int maxZoom;

        /**
         * 最小インデックスズームレベル
         */
        @IntRange(from = 0, to = 21)
        private int minIndexZoom;

        /**
         * 最大インデックスズームレベル
         */
        @IntRange(from = 0, to = 21)
        private int maxIndexZoom;

        /**
         * デフォルトクラスタリング半径
         */
        @Dimension(unit = Dimension.DP)
        private double radius;

        /**
         * clustering変更アニメーションの時間
         */
        private int animationDuration;

        /**
         * clustering変更アニメーションの有無
         */
        private boolean animated;

        /**
         * デフォルト値でビルダーオブジェクトを作成する。
         */
        public Builder() {
            // Each component defaults to a concrete class from this package, such as
            // AverageCenterCalculator for centers and DefaultMarkerPool, which keeps up to 200
            // markers.
            radiusProvider = new ConstantRadiusProvider(DEFAULT_RADIUS);
            distanceFunction = new DefaultDistanceFunction();
            centerCalculator = new AverageCenterCalculator();
            tagProvider = new NullTagProvider();
            markerPool = new DefaultMarkerPool();
            itemMarkerUpdater = new DefaultItemMarkerUpdater();
            groupMarkerUpdater = new DefaultGroupMarkerUpdater();

            // minZoom is not assigned and stays 0, so the default zoom range is 0 to 20, and the
            // index range matches it.
            maxZoom = 20;
            minIndexZoom = 0;
            maxIndexZoom = 20;
            // radius and the constant radiusProvider start from the same DEFAULT_RADIUS of 70;
            // setRadius or setRadiusProvider later changes only one of them.
            radius = DEFAULT_RADIUS;
            // Duration defaults to 300 while animated defaults to false; the two are stored
            // separately and both reach the engine.
            animationDuration = DEFAULT_ANIMATION_DURATION;
            animated = false;
        }

        /**
         * 構成された値に基づいて、新しい{@link ClusterManager}を作成する。
         *
         * @return 作成された新しい{@link ClusterManager}
         */
        @NonNull
        public ClusterManager<T> build() {
            // Values are passed as they are; no null, range or order check such as minZoom not
            // above maxZoom is made here.
            return new ClusterManager<>(
                    radiusProvider,
                    distanceFunction,
                    centerCalculator,
                    tagProvider,
                    markerPool,
                    groupMarkerUpdater,
                    itemMarkerUpdater,
                    minZoom,
                    maxZoom,
                    minIndexZoom,
                    maxIndexZoom,
                    radius,
                    animationDuration,
                    animated
            );
        }

        /**
         * {@link GroupMarkerUpdater}を設定する。
         *
         * @param updater {@link GroupMarkerUpdater}インスタンス
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setGroupMarkerUpdater(@NonNull GroupMarkerUpdater updater) {
            // Setters return this for chaining and check neither null nor range.
            this.groupMarkerUpdater = updater;
            return this;
        }

        /**
         * 設定された{@link GroupMarkerUpdater}を返す。
         *
         * @return GroupMarkerUpdater
         */
        @NonNull
        public GroupMarkerUpdater getGroupMarkerUpdater() {
            // Default is DefaultGroupMarkerUpdater.
            return groupMarkerUpdater;
        }

        /**
         * Distance関数を設定する。
         *
         * @param function Distance関数のインスタンス
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setDistanceFunction(@NonNull DistanceFunction function) {
            // Replaces the default DefaultDistanceFunction.
            this.distanceFunction = function;
            return this;
        }

        /**
         * 指定された距離関数を返す。
         *
         * @return DistanceFunction距離関数
         */
        @NonNull
        public DistanceFunction getDistanceFunction() {
            // Default is DefaultDistanceFunction.
            return distanceFunction;
        }

        /**
         * 指定されたマーカーアップデータを返す。
         *
         * @return マーカーアップデータ
         */
        @NonNull
        public ItemMarkerUpdater getItemMarkerUpdater() {
            // Default is DefaultItemMarkerUpdater.
            return itemMarkerUpdater;
        }

        /**
         * 指定したMarker PoolのInstanceを返す。
         *
         * @return MarkerPoolインスタンス
         */
        @NonNull
        public MarkerPool getMarkerPool() {
            // Default is a DefaultMarkerPool with capacity 200.
            return markerPool;
        }

        /**
         * 構成された最大zoomレベルを返す。
         *
         * @return 最大zoomレベル
         */
        public int getMaxZoom() {
            return maxZoom;
        }

        /**
         * 構成された最大インデックスズームレベルを返す。
         *
         * @return 最大インデックスズームレベル
         */
        public int getMaxIndexZoom() {
            // Default is 20.
            return maxIndexZoom;
        }

        /**
         * Clustering半径を返す。
         *
         * @return Clustering半径
         */
        @Dimension(unit = Dimension.DP)
        public double getRadius() {
            return radius;
        }

        /**
         * 構成された最小zoomレベルを返す。
         *
         * @return 最小zoomレベル
         */
        public int getMinZoom() {
            return minZoom;
        }

        /**
         * 構成された最小インデックスズームレベルを返す。
         *
         * @return 最小インデックスズームレベル
         */
        public int getMinIndexZoom() {
            // Default is 0.
            return minIndexZoom;
        }

        /**
         * 構成されているCenterCalculatorを返す。
         *
         * @return 設定されているCenterCalculator
         */
        @NonNull
        public CenterCalculator getCenterCalculator() {
            // Default is AverageCenterCalculator.
            return centerCalculator;
        }

        /**
         * 構成されている{@link NodeIconProvider}を返す。
         *
         * @return {@link NodeIconProvider}
         */
        @NonNull
        public NodeIconProvider getTagProvider() {
            // Default is NullTagProvider, which gives every group a null tag.
            return tagProvider;
        }

        /**
         * 構成されているradiusProviderを返す。
         *
         * @return 設定されているradiusProvider。
         */
        @NonNull
        public RadiusProvider getRadiusProvider() {
            // Default is a ConstantRadiusProvider of DEFAULT_RADIUS, 70.
            return radiusProvider;
        }

        /**
         * 設定されたアニメーションの有無を返す。
         * 既定ではfalseが返される。
         *
         * @return clustering変更時のアニメーションの有無
         */
        public boolean isAnimated() {
            // Returns the flag alone, false by default even though the default duration is above
            // 0.
            return animated;
        }

        /**
         * マーカーアップデータを設定する。
         *
         * @param updater Clustering時に動く{@link ItemMarkerUpdater}
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setItemMarkerUpdater(@NonNull ItemMarkerUpdater updater) {
            this.itemMarkerUpdater = updater;
            return this;
        }

        /**
         * MarkerPoolを設定する。
         *
         * @param markerPool マーカーを再利用するために使用する{@link MarkerPool}
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setMarkerPool(@NonNull MarkerPool markerPool) {
            this.markerPool = markerPool;
            return this;
        }

        /**
         * 最大ズームレベルを設定する。
         *
         * @param zoom 最大ズームレベル
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setMaxZoom(@IntRange(from = 0, to = 21) int zoom) {
            // Not compared with minZoom; setMaxZoom(5) after setMinZoom(10) is accepted as is.
            this.maxZoom = zoom;
            return this;
        }

        /**
         * 最大インデックスズームレベルを設定する。
         *
         * @param zoom 最大インデックスズームレベル
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setMaxIndexZoom(@IntRange(from = 0, to = 21) int zoom) {
            this.maxIndexZoom = zoom;
            return this;
        }

        /**
         * クラスタリング半径を設定する。
         *
         * @param radius クラスタリング半径
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setRadius(@Dimension(unit = Dimension.DP) double radius) {
            // Changes only the plain radius; the radiusProvider keeps what it held, by default a
            // ConstantRadiusProvider of 70.
            this.radius = radius;
            return this;
        }

        /**
         * 最小ズームレベルを設定する。
         *
         * @param zoom 最小ズームレベル
         *
         * @return Builderインスタンス
         */
        public Builder<T> setMinZoom(@IntRange(from = 0, to = 21) int zoom) {
            this.minZoom = zoom;
            return this;
        }

        /**
         * 最小インデックスズームレベルを設定する。
         *
         * @param zoom 最小インデックスズームレベル
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setMinIndexZoom(@IntRange(from = 0, to = 21) int zoom) {
            this.minIndexZoom = zoom;
            return this;
        }

        /**
         * グループのタグを供給する{@link NodeIconProvider}を設定する。
         *
         * @param tagProvider 設定する{@link NodeIconProvider}
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setTagProvider(@NonNull NodeIconProvider tagProvider) {
            this.tagProvider = tagProvider;
            return this;
        }

        /**
         * {@link RadiusProvider}を設定する。
         *
         * @param radiusProvider 設定する{@link RadiusProvider}
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setRadiusProvider(@NonNull RadiusProvider radiusProvider) {
            // Leaves the radius field unchanged, so getRadius and getRadiusProvider can disagree
            // after this call.
            this.radiusProvider = radiusProvider;
            return this;
        }

        /**
         * Clustering時の変更にアニメーションを適用するかどうかを設定する。
         *
         * @param animated 変更時にアニメーションを表示するかどうかを表す値
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setAnimated(boolean animated) {
            // Stored apart from animationDuration; setting it does not change the duration.
            this.animated = animated;
            return this;
        }

        /**
         * clustering時のアニメーションの時間をセットする。
         *
         * @param animationDuration 設定するアニメーションの時間
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setAnimationDuration(int animationDuration) {
            // Any int is accepted; SimpleBuilder reads a value above 0 as animated.
            this.animationDuration = animationDuration;
            return this;
        }

        /**
         * CenterCalculatorを設定する。
         *
         * @param calculator 構成する値{@link CenterCalculator}インスタンス
         *
         * @return Builderインスタンス
         */
        @NonNull
        public Builder<T> setCenterCalculator(@NonNull CenterCalculator calculator) {
            // The calculator goes to the engine; a ClusterGroup computes its center with the
            // calculator it is constructed with.
            this.centerCalculator = calculator;
            return this;
        }

        /**
         * 設定されたアニメーションの時間を返す。
         *
         * @return アニメーションの時間
         */
        public int getAnimationDuration() {
            // Default is DEFAULT_ANIMATION_DURATION, 300.
            return animationDuration;
        }
    }
}

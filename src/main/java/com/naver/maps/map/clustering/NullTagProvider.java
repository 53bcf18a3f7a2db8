/*
 * Gives every group a null tag; the Builder installs it as the default tag provider.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.naver.maps.map.internal.Keep;

/**
 * {@link NodeIconProvider}のDefault実装体です。
 * この実装体は常に{@code null}タグを割り当てます。
 */
@Keep
public class NullTagProvider implements NodeIconProvider {

    @Nullable
    @WorkerThread
    @Override
    public Object provideTag(@NonNull ClusterGroup group) {
        // The group is not read, so the result is the same for any input.
        return null;
    }
}

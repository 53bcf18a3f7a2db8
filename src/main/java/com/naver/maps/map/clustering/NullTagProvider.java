package com.naver.maps.map.clustering;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;
import androidx.annotation.o0_2;

import com.naver.maps.map.internal.c_2;

/**
 * {@link NodeIconProvider}のDefault実装体です。
 * この実装体は常に{@code null}タグを割り当てます。
 */
@c_2
public class NullTagProvider implements NodeIconProvider {

    @Q_2
    @o0_2
    @Override
    public Object provideTag(@O_2 ClusterGroup group) {
        // Ignores the group; every call returns null.
        return null;
    }
}

// Stand-in for the Naver Map SDK 3.x (served by no registry): NaverMapSdk, holding the API client
// the app registers. No map server is contacted, so the client is only kept.
package com.naver.maps.map;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NaverMapSdk {
    private static NaverMapSdk instance;

    public abstract static class Client {
        @NonNull
        final String clientId;

        Client(@NonNull String clientId) {
            this.clientId = clientId;
        }
    }

    public static class NaverCloudPlatformClient extends Client {
        public NaverCloudPlatformClient(@NonNull String clientId) {
            super(clientId);
        }
    }

    private Client client;

    private NaverMapSdk() {
    }

    @NonNull
    public static synchronized NaverMapSdk getInstance(@NonNull Context context) {
        if (instance == null) instance = new NaverMapSdk();
        return instance;
    }

    public void setClient(@Nullable Client client) {
        this.client = client;
    }
}

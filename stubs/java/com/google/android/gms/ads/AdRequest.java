// Stand-in for Google AdMob (no served version has this API): AdRequest, a request for an ad. It
// is an ad service stand-in: no ad is ever loaded.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

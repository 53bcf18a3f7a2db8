// Stand-in for Google AdMob (no served version has this API): the state of the ad SDK after
// start-up, handed to OnInitializationCompleteListener; the stand-in starts no adapter.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

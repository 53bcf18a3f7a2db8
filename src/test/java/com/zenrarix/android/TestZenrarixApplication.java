package com.zenrarix.android;

import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric starts it. On a phone FirebaseInitProvider (declared in the manifest) initialises
 * Firebase (and FacebookInitProvider the Facebook SDK) before Application.onCreate; Robolectric installs no
 * content providers, so this does those steps.
 */
public class TestZenrarixApplication extends ZenrarixApplication {
  @Override
  public void onCreate() {
    FirebaseApp.initializeApp(this);
    com.facebook.FacebookSdk.sdkInitialize(this);
    super.onCreate();
  }
}

package com.zenrarix.android;

import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric starts it. On a phone FirebaseInitProvider (declared in the manifest) initialises
 * Firebase before Application.onCreate; Robolectric installs no content providers, so this does that one step.
 */
public class TestZenrarixApplication extends ZenrarixApplication {
  @Override
  public void onCreate() {
    FirebaseApp.initializeApp(this);
    super.onCreate();
  }
}

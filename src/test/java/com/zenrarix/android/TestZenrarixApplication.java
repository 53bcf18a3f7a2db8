package com.zenrarix.android;

import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric starts it. On a phone FirebaseInitProvider (declared in the manifest) initialises
 * Firebase (and FacebookInitProvider the Facebook SDK) before Application.onCreate; Robolectric installs no
 * content providers, so this does those steps. The runtime's user agent is set as a phone's runtime sets it (the
 * restaurant page sends it), and each test starts as a new process does: the app's "in front" flag false and no
 * session kept from an earlier test's preferences. FileProvider's paths, kept in a static cache, are read anew
 * for this test's data folder, as in a new process.
 */
public class TestZenrarixApplication extends ZenrarixApplication {
  @Override
  public void onCreate() {
    System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    com.zenrarix.android.common.CommonCodes.isActive = false;
    try {
      java.lang.reflect.Field session = com.zenrarix.android.common.session.DiningSession.class.getDeclaredField("instance");
      session.setAccessible(true);
      session.set(null, null);
      java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      paths.setAccessible(true);
      ((java.util.Map<?, ?>) paths.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    FirebaseApp.initializeApp(this);
    com.facebook.FacebookSdk.sdkInitialize(this);
    super.onCreate();
  }
}

package app.installations

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.installations.FirebaseInstallations

/**
 * Retrieves the default instance of the Firebase Installations Service (assigned to the default
 * application).
 *
 * @return The default instance of the Firebase Installations Service
 */
fun Firebase.getDefaultInstallations(): FirebaseInstallations =
    FirebaseInstallations.getInstance()

/**
 * Retrieves the instance of the Firebase Installations Service assigned to the given application.
 *
 * @param app The app with which to associate the Installations instance
 *
 * @return The instance of the Firebase Installations Service associated with the given application
 */
fun Firebase.getInstallations(app: FirebaseApp): FirebaseInstallations =
    FirebaseInstallations.getInstance(app)

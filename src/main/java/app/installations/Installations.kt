package app.installations

import account.UserAccountViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

/**
 * Retrieves the default instance of the Firebase Installations Service (assigned to the default
 * application).
 *
 * @return The default instance of the Firebase Installations Service
 */
fun UserAccountViewModel.getDefaultInstallations(): FirebaseInstallations =
    FirebaseInstallations.getInstance()

/**
 * Retrieves the instance of the Firebase Installations Service assigned to the given application.
 *
 * @param app The app with which to associate the Installations instance
 *
 * @return The instance of the Firebase Installations Service associated with the given application
 */
fun UserAccountViewModel.getInstallations(app: FirebaseApp): FirebaseInstallations =
    FirebaseInstallations.getInstance(app)

package permission

import androidx.appcompat.app.AppCompatActivity

/**
 * Permission helper that ProfileSetupActivity creates in onCreate for itself. The screen asks for
 * no permission through it, so it only keeps its activity.
 */
class PermissionRequester(private val activity: AppCompatActivity)

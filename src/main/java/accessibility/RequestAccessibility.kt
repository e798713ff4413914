package accessibility

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.clean.action.CoroutineScopes
import clean.type.CleanSource
import kotlinx.coroutines.launch

class RequestAccessibility(
    val context: Context?,
    val fragment: Fragment,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    source: CleanSource
) : () -> Unit {
    override fun invoke() {
        val onDone = EnableAccessibilityCheck(this)
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
            // NEW_TASK lets a non-activity context start the screen; EXCLUDE_FROM_RECENTS keeps it
            // out of recent apps.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        // The check starts at once and is retried until the user has turned the service on and is
        // back on the requesting screen.
        CoroutineScopes.defaultScope.launch(CoroutineScopes.defaultDispatcher) {
            RequestAccessibilityCoroutine(onDone, onDenied).run()
        }
        // With a null context no screen opens, but the launched check still runs.
        context?.startActivity(intent)
    }
}

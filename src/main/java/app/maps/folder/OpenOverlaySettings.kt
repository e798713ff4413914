package app.maps.folder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * NEW_TASK is needed because the context may not be an activity.
 */
class OpenOverlaySettings(private val context: Context, private val onGranted: () -> Unit) : () -> Unit {

    override fun invoke() {
        val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only start the screen when some activity can handle it
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
        // This check runs right after starting the screen, before the user can act on it.
        if (CoroutineHelper.canDrawOverlays(context)) {
            onGranted()
        }
    }
}

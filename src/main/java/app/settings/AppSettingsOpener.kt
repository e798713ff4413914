package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import clean.item.CleanItem
import inc.brody.moderncleaner.tools.service.UtilsService

/**
 * Base of the cleaners that walk the apps' settings screens through the accessibility service.
 */
abstract class AppSettingsOpener(private val context: Context) {

    /**
     * Told once when the run ends.
     */
    var listener: SettingsListener? = null

    /**
     * Told of each item as its screen is opened.
     */
    var callback: ItemCallback? = null

    abstract fun start()

    /**
     * True while the accessibility service is connected, so the settings screens can be read and tapped.
     */
    fun isEnabled() = UtilsService.instance != null

    /**
     * Opens the system's app details screen for [packageName].
     */
    fun openAppSettings(packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        // NEW_TASK lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    interface SettingsListener {
        fun onFinished()
    }

    interface ItemCallback {
        fun onItemCleaned(item: CleanItem)
    }
}

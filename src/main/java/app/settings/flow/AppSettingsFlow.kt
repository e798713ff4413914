package app.settings.flow

import android.content.Context
import android.util.Log
import accessibility.clickNode
import accessibility.waitForWindow
import app.clean.filter.ForceStopButtonMatcher
import app.clean.filter.SystemSettingsMatcher
import app.settings.AppSettingsCleaner
import clean.item.CleanItem
import unnamed.CleanCacheHolder

/**
 * Opens each item's app settings screen in turn and taps FORCE STOP there, then OK in the dialog.
 */
class AppSettingsFlow(private val context: Context, items: List<CleanItem>) : AppSettingsCleaner(context, items) {

    override fun cleanItem(item: CleanItem, onComplete: () -> Unit) {
        openAppSettings(item.packageName)
        // Waits 500 ms, then up to 1500 ms for the system settings window; a missing window or
        // button moves on to the next item.
        waitForWindow(
            500L,
            SystemSettingsMatcher,
            1500L,
            onTimeout = {
                Log.d(javaClass.simpleName, "App Settings Is Not Opened")
                onComplete()
            }
        ) {
            Log.d(javaClass.simpleName, "Settings Screen Is Opened")
            clickNode(
                ForceStopButtonMatcher(context),
                onFailure = {
                    Log.d(javaClass.simpleName, "Force Stop Button Not Found")
                    onComplete()
                },
                onSuccess = RamButtonClickAction(context, CleanCacheHolder(this, onComplete))
            )
        }
    }

}

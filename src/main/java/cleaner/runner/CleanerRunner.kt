package cleaner.runner

import android.content.Context
import clean.item.CleanItem
import app.settings.AppSettingsOpener
import app.settings.AppSettingsCleaner
import app.settings.flow.AppSettingsFlow
import app.maps.legacy.CleanCallback
import inc.brody.moderncleaner.App

class CleanerRunner(private val context: Context) : CleanStarter {

    private lateinit var cleaner: AppSettingsOpener

    override fun cleanCache(items: List<CleanItem>, callback: CleanCallback?) {
        // cleanCache runs AppSettingsFlow, while openAppSettings runs AppSettingsCleaner.
        cleaner = AppSettingsFlow(context, items)
        runCleaner(callback)
    }

    override fun openAppSettings(items: List<CleanItem>, callback: CleanCallback?) {
        cleaner = AppSettingsCleaner(context, items)
        runCleaner(callback)
    }

    /**
     * Listeners are attached before the delayed start, so no event from start is missed; start
     * runs 500 ms later.
     */
    private fun runCleaner(callback: CleanCallback?) {
        cleaner.listener = OnCleanFinished(callback)
        cleaner.callback = OnItemCleaned(callback)
        App.instance.handler.postDelayed(
            {
                cleaner.start()
            },
            500L
        )
    }

    /**
     * A null CleanCallback makes both forwarded events no-ops.
     */
    private class OnCleanFinished(private val callback: CleanCallback?) : AppSettingsOpener.SettingsListener {
        override fun onFinished() {
            callback?.openApp()
        }
    }

    private class OnItemCleaned(private val callback: CleanCallback?) : AppSettingsOpener.ItemCallback {
        override fun onItemCleaned(item: CleanItem) {
            callback?.onItemAdded(item)
        }
    }
}

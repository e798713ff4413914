package app.settings

import android.content.Context
import android.util.Log
import app.clean.filter.ClearCacheButtonMatcher
import app.clean.filter.SystemSettingsMatcher
import clean.item.CleanItem
import accessibility.clickNode
import accessibility.waitForWindow
import app.maps.folder.CoroutineHelper
import unnamed.CleanCacheClickLambda
import unnamed.CleanCacheHolder

/**
 * Opens each item's app settings screen in turn and taps the clear-cache button there.
 */
open class AppSettingsCleaner(private val context: Context, private val items: List<CleanItem>) : AppSettingsOpener(context) {

    override fun start() {
        CoroutineHelper.runEach(items, this::onNextItem) {
            listener?.onFinished()
        }
    }

    private fun onNextItem(appItem: CleanItem, nextIteration: () -> Unit) {
        if (!isEnabled()) {
            listener?.onFinished()
        } else {
            // The item is reported before its screen is cleaned, not after.
            this.callback?.onItemCleaned(appItem)
            cleanItem(appItem, NextIteration(nextIteration))
        }
    }

    open fun cleanItem(item: CleanItem, onComplete: () -> Unit) {
        openAppSettings(item.packageName)
        val openSettingsDelay = 500L
        // Waits 500 ms, then up to 1500 ms for the system settings window; either outcome moves on
        // to the next item.
        waitForWindow(
            openSettingsDelay,
            SystemSettingsMatcher,
            1500L,
            onTimeout = {
                Log.d(javaClass.simpleName, "App Settings Is Not Opened")
                onComplete()
            }
        ) {
            Log.d(javaClass.simpleName, "Settings Screen Is Opened")
            // Success and failure both continue, so one item without the button does not stop the
            // run.
            clickNode(
                ClearCacheButtonMatcher(context),
                interval = 0L,
                onFailure = CleanCacheClickLambda(0, CleanCacheHolder(this, onComplete)),
                onSuccess = CleanCacheClickLambda(1, CleanCacheHolder(this, onComplete))
            )
        }
    }

}

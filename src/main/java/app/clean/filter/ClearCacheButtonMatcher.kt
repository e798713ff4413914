/*
 * Tests whether an accessibility node's text reads as a clear-cache button in the device language.
 * A node without text never matches.
 */
package app.clean.filter

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import app.storage.util.ext.getCurrentLocale

class ClearCacheButtonMatcher(private val context: Context) : (AccessibilityNodeInfo) -> Boolean {
    override fun invoke(nodeInfo: AccessibilityNodeInfo): Boolean {
        val title = nodeInfo.text ?: return false

        // Only the language code is used, so every English region and any unlisted language fall
        // back to the English label.
        val buttonIds = when (context.getCurrentLocale().language) {
            "en" -> arrayOf("CLEAR CACHE")
            "ru" -> arrayOf("ОЧИСТИТЬ КЕШ", "ОЧИСТИТЬ КЭШ")
            "uk" -> arrayOf("ОЧИСТИТИ КЕШ")
            "es" -> arrayOf("BORRAR CACHÉ")
            else -> arrayOf("CLEAR CACHE")
        }

        // This is a case-insensitive substring test, so "Clear cache" and longer labels containing
        // the phrase match.
        return buttonIds.any { title.contains(it, ignoreCase = true) }
    }
}

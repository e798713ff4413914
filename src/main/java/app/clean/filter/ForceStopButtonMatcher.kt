/*
 * Tests whether an accessibility node's text is a force-stop button label for the current
 * language. Nodes without text never match.
 */
package app.clean.filter

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import app.storage.util.ext.getCurrentLocale

class ForceStopButtonMatcher(private val context: Context) : (AccessibilityNodeInfo) -> Boolean {
    override fun invoke(nodeInfo: AccessibilityNodeInfo): Boolean {
        val title = nodeInfo.text ?: return false

        // Russian accepts two wordings. All other unlisted languages use the English label.
        val buttons = when (context.getCurrentLocale().language) {
            "ru" -> arrayOf("Остановить", "Остановка")
            "uk" -> arrayOf("Зупинити")
            "es" -> arrayOf("FORZAR DETENCIÓN")
            else -> arrayOf("FORCE STOP")
        }

        // The match ignores case and looks for a substring, so "Force stop" also matches.
        return buttons.any { title.contains(it, ignoreCase = true) }
    }
}

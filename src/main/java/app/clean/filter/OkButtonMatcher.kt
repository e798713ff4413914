/*
 * Tests whether an accessibility node's text looks like an OK button. Nodes without text are
 * rejected.
 */
package app.clean.filter

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import app.storage.util.ext.getCurrentLocale

class OkButtonMatcher(private val context: Context) : (AccessibilityNodeInfo) -> Boolean {
    override fun invoke(nodeInfo: AccessibilityNodeInfo): Boolean {
        val title = nodeInfo.text ?: return false

        val buttons = when (context.getCurrentLocale().language) {
            "ru", "uk" -> arrayOf("ок", "ok")
            else -> arrayOf("ok")
        }

        // A case-insensitive substring match, so "OK" and "Ok" both match.
        return buttons.any { title.contains(it, ignoreCase = true) }
    }
}

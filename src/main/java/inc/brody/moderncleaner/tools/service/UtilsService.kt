package inc.brody.moderncleaner.tools.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

/**
 * The app's accessibility service. The cleaners read its [rootInActiveWindow] to find and tap the
 * buttons of the system settings screens; [instance] is set only while the system keeps it connected.
 */
class UtilsService : AccessibilityService() {

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    /**
     * The cleaners read the active window when they need it, so single events carry nothing for them.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) = Unit

    override fun onInterrupt() = Unit

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object {
        var instance: UtilsService? = null
    }
}

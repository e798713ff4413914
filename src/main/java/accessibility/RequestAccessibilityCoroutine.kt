package accessibility

import app.clean.action.ActionResult
import app.clean.action.ActionTimer

class RequestAccessibilityCoroutine(private val onDone: () -> ActionResult, private val onTimeout: () -> Unit) {

    /**
     * Runs onDone every 250 ms until it finishes, for up to a minute before onTimeout.
     */
    fun run() {
        ActionTimer.runWithTimeout(60000L, onDone, onTimeout)
    }

}

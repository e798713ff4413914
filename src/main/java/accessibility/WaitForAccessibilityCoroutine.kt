package accessibility

import app.clean.action.ActionTimer

class WaitForAccessibilityCoroutine(val onSuccess: () -> Unit, private val onTimeout: () -> Unit) {

    fun run() {
        // Polls for the service for up to 1000 ms before onTimeout.
        ActionTimer.runWithTimeout(1000L, WaitForService(this), onTimeout)
    }

}

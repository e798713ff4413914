package accessibility

import app.clean.action.ActionTimer
import app.maps.folder.CoroutineHelper

class EnableAccessibilityCheck(private val request: RequestAccessibility) : () -> Unit {

    /**
     * Checks again every 250 ms while accessibility is off; once it is on, waits for the service.
     */
    override fun invoke() {
        if (CoroutineHelper.isAccessibilityEnabled(request.context)) {
            CoroutineHelper.waitForAccessibility(request.onDenied, request.onGranted)
        } else ActionTimer.runAfter(250L, this)
    }
}

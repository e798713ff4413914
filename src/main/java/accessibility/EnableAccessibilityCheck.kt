package accessibility

import app.maps.folder.CoroutineHelper

class EnableAccessibilityCheck(private val request: RequestAccessibility) : () -> Unit {

    /**
     * Does nothing while accessibility is off; otherwise waits for the service.
     */
    override fun invoke() {
        if (CoroutineHelper.isAccessibilityEnabled(request.context)) {
            CoroutineHelper.waitForAccessibility(request.onDenied, request.onGranted)
        }
    }
}

package accessibility

import app.clean.action.ActionResult
import app.maps.folder.CoroutineHelper

class EnableAccessibilityCheck(private val request: RequestAccessibility) : () -> ActionResult {

    /**
     * Retries while accessibility is off or the requesting screen is not in front again; then
     * waits for the service.
     */
    override fun invoke(): ActionResult {
        if (CoroutineHelper.isAccessibilityEnabled(request.context) && request.fragment.isResumed) {
            CoroutineHelper.waitForAccessibility(request.onGranted, request.onDenied)
            return ActionResult.Finished
        }
        return ActionResult.Retry
    }
}

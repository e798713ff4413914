package accessibility

import app.clean.action.ActionResult
import app.maps.folder.CoroutineHelper

class EnableAccessibilityCheck(private val request: RequestAccessibility) : () -> ActionResult {

    init {
        latest = this
    }

    /**
     * Retries while accessibility is off or the requesting screen is not in front again; then
     * waits for the service. Ends without starting anything once a later request has its own check.
     */
    override fun invoke(): ActionResult {
        if (latest !== this) return ActionResult.Finished
        if (CoroutineHelper.isAccessibilityEnabled(request.context) && request.fragment.isResumed) {
            CoroutineHelper.waitForAccessibility(request.onGranted, request.onDenied)
            return ActionResult.Finished
        }
        return ActionResult.Retry
    }

    companion object {
        /** The check of the last request; both are made and run on the main thread. */
        private var latest: EnableAccessibilityCheck? = null
    }
}

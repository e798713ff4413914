package accessibility

import app.clean.action.ActionResult
import inc.brody.moderncleaner.tools.service.UtilsService

class WaitForService(private val waiter: WaitForAccessibilityCoroutine) : () -> ActionResult {

    /**
     * Retries until the service instance exists, then calls onSuccess and finishes.
     */
    override fun invoke(): ActionResult {
        return if (UtilsService.instance == null) {
            ActionResult.Retry
        } else {
            waiter.onSuccess()
            ActionResult.Finished
        }
    }

}

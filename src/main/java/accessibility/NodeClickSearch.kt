package accessibility

import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import app.clean.action.ActionResult
import app.clean.action.ActionTimer
import error.NodeNotFoundException
import app.maps.folder.CoroutineHelper
import inc.brody.moderncleaner.tools.service.UtilsService

/**
 * timeout is the delay before the post-click window wait; onTimeout ends both outcomes of that
 * wait.
 */
class NodeClickSearch(
    val searcher: (AccessibilityNodeInfo) -> Boolean,
    val delay: Long,
    val timeout: Long,
    val onTimeout: () -> Unit
) : () -> ActionResult {

    override fun invoke(): ActionResult {
        return try {
            // With no service instance no node is found, so the search is retried.
            val node = CoroutineHelper.findNode(UtilsService.instance?.rootInActiveWindow, searcher)
            ActionTimer.runAfter(delay, ClickAfterDelay(this, node))
            ActionResult.Finished
        } catch (e: NodeNotFoundException) {
            Log.d("PerformClick", "No Such Node")
            ActionResult.Retry
        }

    }
}

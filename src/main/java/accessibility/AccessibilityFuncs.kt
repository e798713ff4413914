package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import app.clean.action.ActionTimer
import app.clean.action.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * Performs a click on the node accepted by [nodeSearcher].
 */
fun clickNode(
    nodeSearcher: (AccessibilityNodeInfo) -> Boolean,
    timeout: Long = 500L,
    delay: Long = 0L,
    interval: Long = 250L,
    onFailure: () -> Unit,
    onSuccess: () -> Unit
) {
    // interval becomes the post-click delay and onSuccess ends both post-click outcomes; onFailure
    // runs only when no node is found in time.
    ActionTimer.runWithTimeout(timeout, NodeClickSearch(nodeSearcher, delay, interval, onSuccess), onFailure)
}

fun waitForWindow(
    delay: Long,
    window: (String) -> Boolean,
    timeout: Long,
    onTimeout: () -> Unit,
    onSuccess: () -> Unit
) {
    // Returns at once; the delayed check runs on the default dispatcher.
    CoroutineScopes.defaultScope.launch(CoroutineScopes.defaultDispatcher) {
        ActionTimer.runAfter(delay, WindowWaitCheck(timeout, onTimeout, onSuccess, window))
    }
}

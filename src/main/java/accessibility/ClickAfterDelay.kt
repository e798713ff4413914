package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import app.maps.folder.CoroutineHelper

class ClickAfterDelay(val outer: NodeClickSearch, private val nodeInfo: AccessibilityNodeInfo) : () -> Unit {

    override fun invoke() {
        // The search's timeout is used as the delay before waiting up to 1500 ms for any window.
        CoroutineHelper.performClick(nodeInfo)
        // Both the timeout and the success path finish with the same callback
        waitForWindow(outer.timeout, PackageNameFilter, 1500L, RetryClick(this), outer.onTimeout)
    }

}

package accessibility

import android.util.Log
import app.clean.action.ActionTimer
import app.clean.action.ConditionalAction
import inc.brody.moderncleaner.tools.service.UtilsService

class WindowWaitCheck(
    private val timeout: Long,
    private val onTimeout: () -> Unit,
    private val action: () -> Unit, private val filter: (String) -> Boolean
) : () -> Unit {

    override fun invoke() {
        // The precondition is computed once, so a window appearing later is not seen by this
        // check.
        val root = UtilsService.instance!!.rootInActiveWindow
        // No active window counts as not matching.
        val precondition = if (root == null) {
            Log.d("Accessibility Utils", "root is null")
            false
        } else {
            val packageName = root.packageName.toString()
            if (filter(packageName)) {
                Log.d("Accessibility Utils", "true")
                true
            } else {
                Log.d("Accessibility Utils", "root.packageName: $packageName")
                false
            }
        }
        ActionTimer.runWithTimeout(timeout, ConditionalAction(precondition, action), onTimeout)
    }

}

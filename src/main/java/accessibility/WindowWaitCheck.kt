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
        // The precondition is computed on every try, so a window appearing during the wait is seen.
        val precondition = {
            // No service or no active window counts as not matching.
            val root = UtilsService.instance?.rootInActiveWindow
            if (root == null) {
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
        }
        ActionTimer.runWithTimeout(timeout, ConditionalAction(precondition, action), onTimeout)
    }

}

/*
 * Runs delayed and repeated work on the app's shared handler. runWithTimeout builds a
 * self-rescheduling task that calls the action every 250 ms until it returns Finished or the time
 * budget runs out; runAfter does the actual posting.
 */
package app.clean.action

import inc.brody.moderncleaner.App

object ActionTimer {
    // Polls [action] every 250 ms until it finishes or [duration] has elapsed.
    fun runWithTimeout(duration: Long, action: () -> ActionResult, onTimeout: () -> Unit) {
        val startTime = System.currentTimeMillis()

        // lateinit lets the lambda refer to itself so it can post itself again.
        lateinit var task: () -> Unit

        task = {
            val result = if (System.currentTimeMillis() - startTime > duration) {
                onTimeout()
                ActionResult.Finished
            } else {
                action()
            }

            if (result is ActionResult.Retry) {
                runAfter(250, task)
            }
        }

        // The first attempt is also delayed by 250 ms, not run at once.
        runAfter(250, task)
    }

    fun runAfter(duration: Long, action: () -> Unit) {
        App.instance.handler.postDelayed({ action() }, duration)
    }
}

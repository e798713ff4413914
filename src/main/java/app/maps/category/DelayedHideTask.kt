/*
 * When run, waits 5000 ms and then calls setupMain, but only if no ad was shown and progress is
 * not done.
 */
package app.maps.category

import app.clean.action.ActionTimer
import inc.brody.moderncleaner.ui.GeneralActivity

class DelayedHideTask(private val activity: GeneralActivity) : Runnable {
    override fun run() = ActionTimer.runAfter(5000L) {
        if (!activity.adShown && !activity.progressDone) activity.setupMain()
    }
}

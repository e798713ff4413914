/*
 * Plays a 250 ms slide-and-fade on the chosen clean type's layout and, separately, starts that
 * clean on the fragment after a 250 ms wait. Both jobs read the fragment, root view and type from
 * the shared BoostLaunchState. The two jobs are linked only by matching durations, not by the
 * animation listener.
 */
package ads.main

import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.animation.AnimationEndListener
import app.animation.HideViewOnAnimation
import app.clean.action.CoroutineScopes
import app.maps.folder.CoroutineHelper
import com.modern.power.util.tool.R
import inc.brody.moderncleaner.ui.main.MainFragment

// Hides the chosen item with an animation and starts the clean once it has played
class MainBoostLauncher(val launchState: BoostLaunchState) : () -> Unit {

    override fun invoke() {
        val state = launchState
        CoroutineHelper.launch(CoroutineScopes.mainScope, CoroutineScopes.exceptionHandler) {
            val owner = state.fragment
            val view = state.view
            val type = state.type
            val boostView = owner.findTypeLayout(view, type)
            // With no layout for the type, nothing animates, but the second coroutine below still
            // starts the clean.
            if (boostView == null) return@launch
            val hideAnimation = AnimationSet(false)
            val slideAnim = AnimationUtils.loadAnimation(boostView.context, R.anim.slide_anim)
            hideAnimation.addAnimation(slideAnim)
            val fadeAnim = AnimationUtils.loadAnimation(boostView.context, R.anim.fade_anim)
            hideAnimation.addAnimation(fadeAnim)
            // This 250 ms matches the delay before startCleanByType, so the clean begins about
            // when the hide ends.
            hideAnimation.duration = 250L
            hideAnimation.interpolator = LinearInterpolator()
            val listener = AnimationEndListener(HideViewOnAnimation(boostView))

            hideAnimation.setAnimationListener(listener)
            boostView.startAnimation(hideAnimation)
        }
        // Waits off the main thread, then returns to the main scope to call the fragment, whatever
        // happened to the animation.
        CoroutineHelper.launch(CoroutineScopes.defaultScope) {
            CoroutineHelper.delay(250L)
            CoroutineHelper.launch(CoroutineScopes.mainScope, CoroutineScopes.exceptionHandler) {
                val owner = state.fragment
                val type = state.type
                owner.startCleanByType(type)
            }
        }
    }
}

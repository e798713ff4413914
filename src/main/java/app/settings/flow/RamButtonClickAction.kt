package app.settings.flow

import android.content.Context
import accessibility.clickNode
import app.clean.filter.OkButtonMatcher
import unnamed.CleanCacheHolder
import unnamed.OkClickLambda

/**
 * Runs after FORCE STOP was tapped: taps OK in the confirmation dialog. Found or not, the run goes
 * on with the holder's continuation.
 */
class RamButtonClickAction(private val context: Context, @JvmField val holder: CleanCacheHolder) : () -> Unit {

    override fun invoke() {
        clickNode(
            OkButtonMatcher(context),
            interval = 0L,
            onFailure = OkClickLambda(0, this),
            onSuccess = OkClickLambda(1, this)
        )
    }
}

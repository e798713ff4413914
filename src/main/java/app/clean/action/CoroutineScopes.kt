/*
 * Holds process-wide coroutine scopes for main, IO and default work, plus an exception handler
 * that logs a failure and then rebuilds the IO and default scopes. Only the IO and default jobs
 * and scopes are vars and get replaced. The main job and scope are fixed for the life of the
 * object.
 */
package app.clean.action

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {
    /**
     * Never replaced, so cancelling it would leave mainScope unusable for good.
     */
    val mainJob = Job()

    var ioJob = Job()

    var defaultJob = Job()

    val mainScope = CoroutineScope(mainJob + Dispatchers.Main)

    var ioScope = CoroutineScope(ioJob + Dispatchers.IO)

    var defaultScope = CoroutineScope(defaultJob + Dispatchers.Default)

    val defaultDispatcher = Dispatchers.Default

    /**
     * Any coroutine failure that reaches this handler tears down all running IO and default work,
     * not just the failing coroutine.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("CoroutineError", exception.message, exception)

            resetJobs()
        }
    }

    // Cancels the IO and default scopes and replaces them with fresh ones.
    fun resetJobs() {
        // Each old scope is cancelled before the new one is built. Code that kept a reference to
        // the old scope still holds a cancelled scope and cannot launch work through it.
        ioJob.cancel()
        ioScope.cancel()
        ioScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancelChildren()

        ioJob = Job()
        ioScope = CoroutineScope(ioJob + Dispatchers.IO)

        defaultJob.cancel()
        defaultScope.cancel()
        defaultScope.coroutineContext.cancel()
        defaultScope.coroutineContext.cancelChildren()

        defaultJob = Job()
        defaultScope = CoroutineScope(defaultJob + Dispatchers.Default)
    }
}

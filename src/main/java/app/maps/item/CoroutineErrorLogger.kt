/*
 * Coroutine exception handler registered under the key given at construction; each uncaught
 * exception it receives is logged at error level with its stack trace, and nothing else is done.
 */
package app.maps.item

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Coroutine exception handler that logs uncaught exceptions. */
class CoroutineErrorLogger(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("SetupKrap", "CoroutineError", exception)
    }
}

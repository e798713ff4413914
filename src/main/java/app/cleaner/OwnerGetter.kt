package app.cleaner

import android.content.Context
import h.a.a.l0.i

class OwnerGetter(private val owner: Context) : (i) -> Any? {
    /**
     * Ignores the receiver and returns the owner itself, not its application context.
     */
    override fun invoke(receiver: i) = owner
}

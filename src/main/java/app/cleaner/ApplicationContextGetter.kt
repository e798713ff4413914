package app.cleaner

import android.content.Context
import h.a.a.l0.i

class ApplicationContextGetter(private val owner: Context) : (i) -> Any? {
    /**
     * Ignores the receiver; always returns the owner's application context.
     */
    override fun invoke(receiver: i) = owner.applicationContext
}

/*
 * Kodein factory function that ignores its receiver and returns the owner's application context.
 */
package app.cleaner

import android.content.Context
import org.kodein.di.DKodein

class ApplicationContextGetter(private val owner: Context) : (DKodein) -> Any? {
    override fun invoke(receiver: DKodein) = owner.applicationContext
}

/*
 * Ignores its Kodein receiver and returns the owner context itself, not its application context.
 */
package app.cleaner

import android.content.Context
import org.kodein.di.DKodein

class OwnerGetter(private val owner: Context) : (DKodein) -> Any? {
    override fun invoke(receiver: DKodein) = owner
}

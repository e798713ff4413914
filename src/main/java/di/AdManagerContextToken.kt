/*
 * Kodein type reference for Context, read by AdManagerDef as AdLoader2's first argument.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class AdManagerContextToken : TypeReference<Context>()

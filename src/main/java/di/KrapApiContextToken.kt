/*
 * Kodein type reference for Context, read by KrapApiDef as KrapApi's first argument.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class KrapApiContextToken : TypeReference<Context>()

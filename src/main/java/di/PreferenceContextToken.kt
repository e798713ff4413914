/*
 * Kodein type reference for Context, read by PreferenceProviderDef to build AppPrefs.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class PreferenceContextToken : TypeReference<Context>()

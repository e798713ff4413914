/*
 * Kodein type reference for Context, read by DataManagerDef as DataManagerImpl's first argument.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class DataManagerContextToken : TypeReference<Context>()

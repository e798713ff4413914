/*
 * Kodein type reference for Context, read by ViewModelFactoryDef under the tag ApplicationContext.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class ApplicationContextToken : TypeReference<Context>()

/*
 * Kodein type reference for Context, read by ServiceDef to build the interceptor.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class ServiceContextToken : TypeReference<Context>()

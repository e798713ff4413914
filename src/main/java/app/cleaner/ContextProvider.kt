/*
 * Kodein type token for Context, built the same way as ContextHolder.
 */
package app.cleaner

import android.content.Context
import org.kodein.di.TypeReference

class ContextProvider : TypeReference<Context>()

/*
 * Kodein type token that captures Context as a generic type at runtime.
 */
package app.cleaner

import android.content.Context
import org.kodein.di.TypeReference

class ContextHolder : TypeReference<Context>()

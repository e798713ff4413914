package app.cleaner

import android.content.Context
import h.a.a.b0

/**
 * Same base and type argument as ContextHolder, kept as a distinct class.
 */
class ContextProvider : b0<Context>()

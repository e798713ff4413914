package app.cleaner

import android.content.Context
import h.a.a.b0

/**
 * Binds the shared base to Context; ContextProvider declares the same type.
 */
class ContextHolder : b0<Context>()

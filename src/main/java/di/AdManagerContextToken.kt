package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context that AdManagerDef passes first to AdLoader2.
 */
class AdManagerContextToken : b0<Context>()

package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context KrapApiDef passes first to KrapApi.invoke.
 */
class KrapApiContextToken : b0<Context>()

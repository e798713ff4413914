package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context PreferenceProviderDef uses to construct AppPrefs.
 */
class PreferenceContextToken : b0<Context>()

package di

import android.content.Context
import h.a.a.b0

/**
 * Looked up with the name "ApplicationContext" in ViewModelFactoryDef, unlike other tokens.
 */
class ApplicationContextToken : b0<Context>()

package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context given first to DataManagerImpl in DataManagerDef.
 */
class DataManagerContextToken : b0<Context>()

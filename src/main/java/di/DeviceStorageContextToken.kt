package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context that DeviceStorageInfoDef passes into SystemUsageProvider.
 */
class DeviceStorageContextToken : b0<Context>()

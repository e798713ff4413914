package di

import app.storage.usage.SystemUsageProvider
import h.a.a.b0

/**
 * Second token of the DeviceStorageInfoDef binding in MainModuleDefinition.
 */
class DeviceStorageInfoRefToken : b0<SystemUsageProvider>()

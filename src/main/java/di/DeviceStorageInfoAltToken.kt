package di

import app.storage.usage.UsageProvider
import h.a.a.b0

/**
 * Bound in MainModuleDefinition to the SystemUsageProvider DeviceStorageInfoDef builds.
 */
class DeviceStorageInfoAltToken : b0<UsageProvider>()

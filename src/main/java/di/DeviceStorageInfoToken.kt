package di

import app.storage.usage.UsageProvider
import h.a.a.b0

/**
 * Token for the UsageProvider that ViewModelFactoryDef hands to AppViewModelFactory.
 */
class DeviceStorageInfoToken : b0<UsageProvider>()

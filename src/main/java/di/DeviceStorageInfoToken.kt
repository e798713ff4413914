/*
 * Kodein type reference for UsageProvider, read by ViewModelFactoryDef as the storage argument.
 */
package di

import app.storage.usage.UsageProvider
import org.kodein.di.TypeReference

class DeviceStorageInfoToken : TypeReference<UsageProvider>()

/*
 * Kodein type reference for SystemUsageProvider, the created type of the UsageProvider binding.
 */
package di

import app.storage.usage.SystemUsageProvider
import org.kodein.di.TypeReference

class DeviceStorageInfoRefToken : TypeReference<SystemUsageProvider>()

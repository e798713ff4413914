/*
 * Kodein type reference for UsageProvider; MainModuleDefinition binds it to DeviceStorageInfoDef's
 * singleton.
 */
package di

import app.storage.usage.UsageProvider
import org.kodein.di.TypeReference

class DeviceStorageInfoAltToken : TypeReference<UsageProvider>()

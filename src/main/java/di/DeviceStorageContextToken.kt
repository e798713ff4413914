/*
 * Kodein type reference for Context, read by DeviceStorageInfoDef for SystemUsageProvider.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class DeviceStorageContextToken : TypeReference<Context>()

/*
 * Builds a SystemUsageProvider from the untagged Context; MainModuleDefinition binds it as the
 * UsageProvider singleton.
 */
package di

import app.storage.usage.SystemUsageProvider
import org.kodein.di.TT
import org.kodein.di.DKodein

object DeviceStorageInfoDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(DeviceStorageContextToken()), null)
        return SystemUsageProvider(p1)
    }
}

package di

import app.storage.usage.SystemUsageProvider
import org.kodein.di.TT
import h.a.a.l0.i

/**
 * Builds SystemUsageProvider from a Context looked up with null.
 */
object DeviceStorageInfoDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.dkodein.Instance(TT(DeviceStorageContextToken()), null)
        return SystemUsageProvider(p1)
    }
}

package di

import app.storage.usage.SystemUsageProvider
import h.a.a.a_2
import h.a.a.l0.i

/**
 * Builds SystemUsageProvider from a Context looked up with null.
 */
object DeviceStorageInfoDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.a().a(a_2.a(DeviceStorageContextToken()), null)
        return SystemUsageProvider(p1)
    }
}

package di

import app.data.DataManagerImpl
import h.a.a.a_2
import h.a.a.l0.i

/**
 * Builds DataManagerImpl from a Context and a CleanStarter, resolved in that order.
 */
object DataManagerDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.a().a(a_2.a(DataManagerContextToken()), null)
        val p2 = factory.a().a(a_2.a(DataManagerStorageToken()), null)
        return DataManagerImpl(p1, p2)
    }
}

package di

import app.data.DataManagerImpl
import org.kodein.di.TT
import h.a.a.l0.i

/**
 * Builds DataManagerImpl from a Context and a CleanStarter, resolved in that order.
 */
object DataManagerDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.dkodein.Instance(TT(DataManagerContextToken()), null)
        val p2 = factory.dkodein.Instance(TT(DataManagerStorageToken()), null)
        return DataManagerImpl(p1, p2)
    }
}

/*
 * Builds DataManagerImpl from an untagged Context and CleanStarter; MainModuleDefinition binds it
 * as the ItemTag singleton.
 */
package di

import app.data.DataManagerImpl
import org.kodein.di.TT
import org.kodein.di.DKodein

object DataManagerDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(DataManagerContextToken()), null)
        val p2 = factory.dkodein.Instance(TT(DataManagerStorageToken()), null)
        return DataManagerImpl(p1, p2)
    }
}

/*
 * Builds a CleanerRunner from the untagged Context; MainModuleDefinition binds it as the
 * CleanStarter singleton.
 */
package di

import cleaner.runner.CleanerRunner
import org.kodein.di.TT
import org.kodein.di.DKodein

object FileRepositoryDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(FileRepositoryContextToken()), null)
        return CleanerRunner(p1)
    }
}

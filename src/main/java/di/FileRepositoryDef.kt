package di

import cleaner.runner.CleanerRunner
import org.kodein.di.TT
import h.a.a.l0.i

/**
 * Constructs a new CleanerRunner on each call from the resolved Context.
 */
object FileRepositoryDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.dkodein.Instance(TT(FileRepositoryContextToken()), null)
        return CleanerRunner(p1)
    }
}

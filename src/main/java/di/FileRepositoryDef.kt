package di

import cleaner.runner.CleanerRunner
import h.a.a.a_2
import h.a.a.l0.i

/**
 * Constructs a new CleanerRunner on each call from the resolved Context.
 */
object FileRepositoryDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.a().a(a_2.a(FileRepositoryContextToken()), null)
        return CleanerRunner(p1)
    }
}

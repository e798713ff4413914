package di

import cleaner.runner.CleanStarter
import h.a.a.b0

/**
 * Bound in MainModuleDefinition to the CleanerRunner that FileRepositoryDef builds.
 */
class DataManagerStorageRefToken : b0<CleanStarter>()

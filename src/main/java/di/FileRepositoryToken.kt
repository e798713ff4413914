package di

import cleaner.runner.CleanerRunner
import h.a.a.b0

/**
 * Second token of the FileRepositoryDef binding in MainModuleDefinition.
 */
class FileRepositoryToken : b0<CleanerRunner>()

package di

import cleaner.runner.CleanStarter
import h.a.a.b0

/**
 * Token for the CleanStarter given second to DataManagerImpl in DataManagerDef.
 */
class DataManagerStorageToken : b0<CleanStarter>()

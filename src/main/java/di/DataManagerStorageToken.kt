/*
 * Kodein type reference for CleanStarter, read by DataManagerDef as DataManagerImpl's second
 * argument.
 */
package di

import cleaner.runner.CleanStarter
import org.kodein.di.TypeReference

class DataManagerStorageToken : TypeReference<CleanStarter>()

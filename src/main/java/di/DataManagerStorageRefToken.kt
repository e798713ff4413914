/*
 * Kodein type reference for CleanStarter; MainModuleDefinition binds it to FileRepositoryDef's
 * singleton.
 */
package di

import cleaner.runner.CleanStarter
import org.kodein.di.TypeReference

class DataManagerStorageRefToken : TypeReference<CleanStarter>()

/*
 * Kodein type reference for CleanerRunner, the created type of the CleanStarter binding.
 */
package di

import cleaner.runner.CleanerRunner
import org.kodein.di.TypeReference

class FileRepositoryToken : TypeReference<CleanerRunner>()

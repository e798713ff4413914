/*
 * Kodein type reference for Context, read by FileRepositoryDef for CleanerRunner.
 */
package di

import android.content.Context
import org.kodein.di.TypeReference

class FileRepositoryContextToken : TypeReference<Context>()

package di

import android.content.Context
import h.a.a.b0

/**
 * Token for the Context FileRepositoryDef passes into CleanerRunner.
 */
class FileRepositoryContextToken : b0<Context>()

/*
 * Kodein type reference for DataManagerImpl, the created type of the ItemTag binding.
 */
package di

import app.data.DataManagerImpl
import org.kodein.di.TypeReference

class DataManagerDefinitionToken : TypeReference<DataManagerImpl>()

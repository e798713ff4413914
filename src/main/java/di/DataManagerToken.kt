/*
 * Kodein type reference for ItemTag, read by ViewModelFactoryDef as the data manager argument.
 */
package di

import app.data.ItemTag
import org.kodein.di.TypeReference

class DataManagerToken : TypeReference<ItemTag>()

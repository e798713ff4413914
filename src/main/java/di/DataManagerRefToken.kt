/*
 * Kodein type reference for ItemTag; MainModuleDefinition binds it to DataManagerDef's singleton.
 */
package di

import app.data.ItemTag
import org.kodein.di.TypeReference

class DataManagerRefToken : TypeReference<ItemTag>()

package di

import app.data.ItemTag
import h.a.a.b0

/**
 * Bound in MainModuleDefinition to the DataManagerImpl built by DataManagerDef.
 */
class DataManagerRefToken : b0<ItemTag>()

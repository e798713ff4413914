package di

import app.data.DataManagerImpl
import h.a.a.b0

/**
 * Second token of the DataManagerDef binding in MainModuleDefinition.
 */
class DataManagerDefinitionToken : b0<DataManagerImpl>()

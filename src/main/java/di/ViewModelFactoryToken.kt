package di

import h.a.a.b0

/**
 * Token FactoryModuleDefinition binds, together with ViewModelFactoryRefToken and
 * ViewModelFactoryDef.
 */
class ViewModelFactoryToken : b0<AppViewModelFactory>()

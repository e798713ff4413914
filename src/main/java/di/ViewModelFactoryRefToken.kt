package di

import h.a.a.b0

/**
 * Passed with ViewModelFactoryDef when FactoryModuleDefinition builds the AppViewModelFactory
 * binding.
 */
class ViewModelFactoryRefToken : b0<AppViewModelFactory>()

/*
 * Kodein type reference for AppViewModelFactory, the bound type in FactoryModuleDefinition.
 */
package di

import org.kodein.di.TypeReference

class ViewModelFactoryToken : TypeReference<AppViewModelFactory>()

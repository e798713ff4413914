/*
 * Kodein type reference for AppViewModelFactory, the created type of the factory binding.
 */
package di

import org.kodein.di.TypeReference

class ViewModelFactoryRefToken : TypeReference<AppViewModelFactory>()

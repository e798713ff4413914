/*
 * Wraps FactoryModuleDefinition in a Kodein module named FactoryModule, which binds
 * AppViewModelFactory.
 */
package di

import org.kodein.di.Kodein

object FactoryModule {
    val factoryModuleDef = Kodein.Module("FactoryModule", false) { FactoryModuleDefinition(this) }
}

package di

import h.a.a.j.g

object FactoryModule {
    /**
     * Module named FactoryModule; its body registers only the AppViewModelFactory binding.
     */
    val factoryModuleDef = g("FactoryModule", false) { FactoryModuleDefinition(this) }
}

package di

import org.kodein.di.TT
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoScope
import org.kodein.di.bindings.Singleton

object FactoryModuleDefinition : (Kodein.Builder) -> Any {
    override fun invoke(builder: Kodein.Builder): Any {
        // Bind the type token to the binding built from its definition
        builder.Bind<Any>(TT(ViewModelFactoryToken()), null, null)
        .with(Singleton(NoScope(), builder.contextType, TT(ViewModelFactoryRefToken()), null, true, ViewModelFactoryDef))
        // Returns Unit because the declared function type requires an Any result.
        return Unit
    }
}

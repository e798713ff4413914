package di

import org.kodein.di.TT
import org.kodein.di.Kodein
import h.a.a.l0.j
import h.a.a.l0.q_2

object FactoryModuleDefinition : (Kodein.Builder) -> Any {
    override fun invoke(builder: Kodein.Builder): Any {
        // Bind the type token to the binding built from its definition
        builder.Bind<Any>(TT(ViewModelFactoryToken()), null, null)
        .with(q_2(j(), builder.contextType, TT(ViewModelFactoryRefToken()), null, true, ViewModelFactoryDef))
        // Returns Unit because the declared function type requires an Any result.
        return Unit
    }
}

package di

import h.a.a.a_2
import h.a.a.j.b
import h.a.a.l0.j
import h.a.a.l0.q_2

object FactoryModuleDefinition : (b) -> Any {
    override fun invoke(builder: b): Any {
        // Bind the type token to the binding built from its definition
        builder.a(a_2.a(ViewModelFactoryToken()), null, null)
        .a(q_2(j(), builder.a, a_2.a(ViewModelFactoryRefToken()), null, ViewModelFactoryDef))
        // Returns Unit because the declared function type requires an Any result.
        return Unit
    }
}

package di

import h.a.a.a_2
import h.a.a.j.b
import h.a.a.l0.j
import h.a.a.l0.q_2

object MainModuleDefinition : (b) -> Any {
    /**
     * Each definition reads its inputs through its own tokens, none of which this module binds, so
     * line order here carries no dependency.
     */
    override fun invoke(builder: b): Any {
        // Each line binds a type token to the binding built from its definition
        builder.a(a_2.a(DeviceStorageInfoAltToken()), null, null).a(q_2(j(), builder.a, a_2.a(DeviceStorageInfoRefToken()), null, DeviceStorageInfoDef))
        builder.a(a_2.a(PreferenceProviderRefToken()), null, null).a(q_2(j(), builder.a, a_2.a(DataManagerPreferenceToken()), null, PreferenceProviderDef))
        builder.a(a_2.a(DataManagerStorageRefToken()), null, null).a(q_2(j(), builder.a, a_2.a(FileRepositoryToken()), null, FileRepositoryDef))
        builder.a(a_2.a(DataManagerRefToken()), null, null).a(q_2(j(), builder.a, a_2.a(DataManagerDefinitionToken()), null, DataManagerDef))
        builder.a(a_2.a(AdManagerRefToken()), null, null).a(q_2(j(), builder.a, a_2.a(AdManagerImplToken()), null, AdManagerDef))
        // ServiceDef supplies this interceptor via MainModule.createNetworkInterceptor.
        builder.a(a_2.a(ServiceInterceptorToken()), null, null).a(q_2(j(), builder.a, a_2.a(ServiceInterceptorRefToken()), null, ServiceDef))
        builder.a(a_2.a(ServiceKrapApiToken()), null, null).a(q_2(j(), builder.a, a_2.a(KrapApiRefToken()), null, KrapApiDef))
        return Unit
    }
}

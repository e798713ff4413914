/*
 * Registers seven Kodein singletons, each pairing a bound type token with the created type and the
 * Def object that builds it. The bindings depend on one another: the ItemTag needs the
 * CleanStarter bound here, and KrapApi needs the interceptor, which in turn needs AppPrefs. Every
 * Def also reads an untagged Context, and none of these bindings supplies one.
 */
package di

import org.kodein.di.TT
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoScope
import org.kodein.di.bindings.Singleton

object MainModuleDefinition : (Kodein.Builder) -> Any {
    override fun invoke(builder: Kodein.Builder): Any {
        // Each line binds a type token to the binding built from its definition
        builder.Bind<Any>(TT(DeviceStorageInfoAltToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(DeviceStorageInfoRefToken()), null, true, DeviceStorageInfoDef)
        // This AppPrefs singleton is also what AdManagerDef and ServiceDef resolve through their
        // own AppPrefs tokens, so all of them share one instance.
        builder.Bind<Any>(TT(PreferenceProviderRefToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(DataManagerPreferenceToken()), null, true, PreferenceProviderDef)
        builder.Bind<Any>(TT(DataManagerStorageRefToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(FileRepositoryToken()), null, true, FileRepositoryDef)
        builder.Bind<Any>(TT(DataManagerRefToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(DataManagerDefinitionToken()), null, true, DataManagerDef)
        builder.Bind<Any>(TT(AdManagerRefToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(AdManagerImplToken()), null, true, AdManagerDef)
        builder.Bind<Any>(TT(ServiceInterceptorToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(ServiceInterceptorRefToken()), null, true, ServiceDef)
        builder.Bind<Any>(TT(ServiceKrapApiToken()), null, null) with Singleton(NoScope(), builder.contextType, TT(KrapApiRefToken()), null, true, KrapApiDef)
        return Unit
    }
}

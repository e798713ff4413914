/*
 * Builds a NetworkProviderInterceptor through MainModule.createNetworkInterceptor from the
 * untagged Context and AppPrefs; bound as the interceptor singleton.
 */
package di

import org.kodein.di.TT
import org.kodein.di.DKodein

object ServiceDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(ServiceContextToken()), null)
        val p2 = factory.dkodein.Instance(TT(ServicePreferenceToken()), null)
        return MainModule.createNetworkInterceptor(p1, p2)
    }
}

/*
 * Builds KrapApi through its invoke factory from the untagged Context and
 * NetworkProviderInterceptor; bound as the KrapApi singleton.
 */
package di

import org.kodein.di.TT
import org.kodein.di.DKodein
import inc.brody.moderncleaner.tools.web.KrapApi

object KrapApiDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(KrapApiContextToken()), null)
        val p2 = factory.dkodein.Instance(TT(KrapApiInterceptorToken()), null)
        return KrapApi.invoke(p1, p2)
    }
}

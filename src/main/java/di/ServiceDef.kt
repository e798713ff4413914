package di

import org.kodein.di.TT
import h.a.a.l0.i

/**
 * Delegates to MainModule.createNetworkInterceptor with Context first, then AppPrefs.
 */
object ServiceDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.dkodein.Instance(TT(ServiceContextToken()), null)
        val p2 = factory.dkodein.Instance(TT(ServicePreferenceToken()), null)
        return MainModule.createNetworkInterceptor(p1, p2)
    }
}

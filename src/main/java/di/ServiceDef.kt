package di

import h.a.a.a_2
import h.a.a.l0.i

/**
 * Delegates to MainModule.createNetworkInterceptor with Context first, then AppPrefs.
 */
object ServiceDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        val p1 = factory.a().a(a_2.a(ServiceContextToken()), null)
        val p2 = factory.a().a(a_2.a(ServicePreferenceToken()), null)
        return MainModule.createNetworkInterceptor(p1, p2)
    }
}

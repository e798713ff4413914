package di

import app.ads.listeners.AdLoader2
import h.a.a.a_2
import h.a.a.l0.i

object AdManagerDef : (i) -> Any {
    /**
     * Creates AdLoader2 from a Context and AppPrefs, each looked up with null.
     */
    override fun invoke(factory: i): Any = AdLoader2(factory.a().a(a_2.a(AdManagerContextToken()), null), factory.a().a(a_2.a(AdManagerPreferenceToken()), null))
}

package di

import app.ads.listeners.AdLoader2
import org.kodein.di.TT
import h.a.a.l0.i

object AdManagerDef : (i) -> Any {
    /**
     * Creates AdLoader2 from a Context and AppPrefs, each looked up with null.
     */
    override fun invoke(factory: i): Any = AdLoader2(factory.dkodein.Instance(TT(AdManagerContextToken()), null), factory.dkodein.Instance(TT(AdManagerPreferenceToken()), null))
}

package di

import app.maps.ads.AppPrefs
import org.kodein.di.TT
import h.a.a.l0.i

object PreferenceProviderDef : (i) -> Any {
    /**
     * Builds AppPrefs from the Context looked up by PreferenceContextToken, with null.
     */
    override fun invoke(factory: i): Any = AppPrefs(factory.dkodein.Instance(TT(PreferenceContextToken()), null))
}

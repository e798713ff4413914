package di

import app.maps.ads.AppPrefs
import h.a.a.a_2
import h.a.a.l0.i

object PreferenceProviderDef : (i) -> Any {
    /**
     * Builds AppPrefs from the Context looked up by PreferenceContextToken, with null.
     */
    override fun invoke(factory: i): Any = AppPrefs(factory.a().a(a_2.a(PreferenceContextToken()), null))
}

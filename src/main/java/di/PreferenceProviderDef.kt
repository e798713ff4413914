/*
 * Builds AppPrefs from the untagged Context; bound as the AppPrefs singleton.
 */
package di

import app.maps.ads.AppPrefs
import org.kodein.di.TT
import org.kodein.di.DKodein

object PreferenceProviderDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any = AppPrefs(factory.dkodein.Instance(TT(PreferenceContextToken()), null))
}

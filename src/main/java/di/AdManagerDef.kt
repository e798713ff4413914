/*
 * Builds AdLoader2 from an untagged Context and AppPrefs; MainModuleDefinition binds it as the
 * AdSlot singleton.
 */
package di

import app.ads.listeners.AdLoader2
import org.kodein.di.TT
import org.kodein.di.DKodein

object AdManagerDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any = AdLoader2(factory.dkodein.Instance(TT(AdManagerContextToken()), null), factory.dkodein.Instance(TT(AdManagerPreferenceToken()), null))
}

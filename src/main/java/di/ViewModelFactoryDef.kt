/*
 * Builds AppViewModelFactory from five resolved dependencies, passed in constructor order, and
 * FactoryModuleDefinition binds the result as a singleton. Only the Context lookup carries a tag,
 * ApplicationContext, so a Context bound without that tag does not satisfy it.
 */
package di

import org.kodein.di.TT
import org.kodein.di.DKodein

object ViewModelFactoryDef : (DKodein) -> Any {
    override fun invoke(factory: DKodein): Any {
        val p1 = factory.dkodein.Instance(TT(ApplicationContextToken()), "ApplicationContext")
        val p2 = factory.dkodein.Instance(TT(DeviceStorageInfoToken()), null)
        val p3 = factory.dkodein.Instance(TT(PreferenceProviderToken()), null)
        val p4 = factory.dkodein.Instance(TT(DataManagerToken()), null)
        val p5 = factory.dkodein.Instance(TT(AdManagerToken()), null)
        return AppViewModelFactory(p1, p2, p3, p4, p5)
    }
}

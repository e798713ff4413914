package di

import h.a.a.a_2
import h.a.a.l0.i

object ViewModelFactoryDef : (i) -> Any {
    override fun invoke(factory: i): Any {
        // Only this lookup is named "ApplicationContext"; the other four pass null.
        val p1 = factory.a().a(a_2.a(ApplicationContextToken()), "ApplicationContext")
        val p2 = factory.a().a(a_2.a(DeviceStorageInfoToken()), null)
        val p3 = factory.a().a(a_2.a(PreferenceProviderToken()), null)
        val p4 = factory.a().a(a_2.a(DataManagerToken()), null)
        val p5 = factory.a().a(a_2.a(AdManagerToken()), null)
        // Order must match AppViewModelFactory: context, storage, prefs, data, ads.
        return AppViewModelFactory(p1, p2, p3, p4, p5)
    }
}

package inc.brody.moderncleaner

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.cleaner.ApplicationContextGetter
import app.cleaner.ContextHolder
import app.cleaner.ContextProvider
import app.cleaner.OwnerGetter
import com.fut.android.support.metrica.FutMetrica
import di.FactoryModule
import di.MainModule
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

/** Sets up the Kodein container the screens read and the metrics library. */
class App : Application(), KodeinAware {
    /** Main-looper handler that ActionTimer and the cleaners post their steps to. */
    val handler = Handler(Looper.getMainLooper())

    override val kodein = Kodein.lazy {
        Bind(TT(ContextHolder()), null, null) with Provider(contextType, TT(ContextProvider())) { OwnerGetter(this@App)(this) as Context }
        Bind(TT(ContextHolder()), "ApplicationContext", null) with Provider(contextType, TT(ContextProvider())) { ApplicationContextGetter(this@App)(this) as Context }
        import(MainModule.mainModuleDef)
        import(FactoryModule.factoryModuleDef)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FutMetrica.setup(this, listOf())
    }

    companion object {
        lateinit var instance: App
    }
}

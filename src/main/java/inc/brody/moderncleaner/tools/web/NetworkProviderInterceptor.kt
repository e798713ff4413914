package inc.brody.moderncleaner.tools.web

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.maps.ads.AppPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device's network and mobile provider to every KrapApi request, as the query
 * parameters "network" (the active connection's type, "none" without one) and "provider" (the
 * mobile operator's name, empty without a SIM). It also carries the AppPrefs that KrapApi.setup
 * stores the answer in.
 */
class NetworkProviderInterceptor(val context: Context, val appPrefs: AppPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val url = chain.request().url().newBuilder()
            .addQueryParameter("network", connectivity.activeNetworkInfo?.typeName?.lowercase() ?: "none")
            .addQueryParameter("provider", telephony.networkOperatorName.orEmpty())
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

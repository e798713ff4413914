package inc.brody.moderncleaner.tools.web

import android.content.Context
import app.maps.item.setupKrapCoroutine
import inc.brody.moderncleaner.tools.web.model.AdvertisementResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The ad-config server: ad unit and placement ids and feature flags for this device. */
interface KrapApi {
    @GET("ads")
    fun getAds(@QueryMap params: Map<String, String>): Call<AdvertisementResponse>

    /** Sends the device parameters and stores an ok answer in AppPrefs (setupKrapCoroutine). */
    suspend fun setup()

    companion object {
        /** The server's address: a setting, the system property krap.url, else this machine. */
        val baseUrl: String get() = System.getProperty("krap.url") ?: "http://127.0.0.1:8089/"

        operator fun invoke(context: Context, interceptor: NetworkProviderInterceptor): KrapApi {
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(KrapApi::class.java)
            return object : KrapApi by api {
                override suspend fun setup() = setupKrapCoroutine(context, this, interceptor.appPrefs)
            }
        }
    }
}

/*
 * Collects device, package and install-age parameters into a map and sends them to the ads API in
 * one call. The response is saved through the repository only when the call succeeded and the body
 * reports ok.
 */
package app.maps.item

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.maps.ads.AppPrefs
import inc.brody.moderncleaner.tools.web.KrapApi
import inc.brody.moderncleaner.tools.web.model.AdvertisementResponse
import java.util.HashMap
import java.util.concurrent.TimeUnit

/** Builds the device parameters, requests ads from the API and stores a successful response. */
suspend fun setupKrapCoroutine(context: Context, api: KrapApi, repository: AppPrefs) {
    val params = HashMap<String, String>()
    params["deviceid"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    params["application"] = context.packageName
    val now = System.currentTimeMillis()
    val installTime =
        try {
            // If the package info is not found, installTime becomes 0, so the cohort becomes the
            // whole number of days since the epoch.
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).firstInstallTime
        } catch (_: PackageManager.NameNotFoundException) {
            0L
        }
    // Whole days since first install, truncated: for example, 36 hours gives 1. A clock set before
    // the install time gives a negative value, which is replaced by -1.
    var days = ((now - installTime) / TimeUnit.DAYS.toMillis(1L)).toInt()
    if (days < 0) days = -1
    params["cohort"] = days.toString()
    params["deviceos"] = "android"
    params["request_source"] = "MainActivity"
    params["devicemodel"] = Build.DEVICE + " " + Build.MODEL
    params["version"] = "1.0"
    params["version_code"] = Build.VERSION.SDK_INT.toString()

    val response = api.getAds(params).execute()
    if (response.isSuccessful) {
        val ad = response.body() as AdvertisementResponse?
        if (ad != null && ad.ok) {
            repository.storeAdData(ad)
            repository.storeFunctionFlags(ad)
        }
    }
}

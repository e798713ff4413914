/*
 * Reads and writes one private SharedPreferences file. The two store methods copy parts of a
 * server AdvertisementResponse, each in one editor batch. The getters return ids, timestamps and
 * sizes, with 0 or "" before anything was stored. Every write uses apply, so memory updates at
 * once and the disk later.
 */
package app.maps.ads

import android.content.Context
import android.content.SharedPreferences
import inc.brody.moderncleaner.tools.web.model.AdType
import inc.brody.moderncleaner.tools.web.model.AdvertisementResponse
import inc.brody.moderncleaner.tools.web.model.FeatureType

/**
 * The app's stored values: the ad config from KrapApi, the last time an ad was shown, and per
 * clean type the time of its last clean (its cooldown start) and the size it freed.
 */
class AppPrefs(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** Stores each ad's unit or placement id under its AdType; an UNDEFINED type is skipped. */
    fun storeAdData(ad: AdvertisementResponse) {
        val editor = sharedPreferences.edit()
        // A null ads list writes nothing; if two entries share a type, the later put wins.
        ad.ads?.filter { it.adType != AdType.UNDEFINED }?.forEach { editor.putString(adKey(it.adType), it.id) }
        editor.apply()
    }

    /** Stores the flag of each FeatureType the answer names, under that type's key. */
    fun storeFunctionFlags(ad: AdvertisementResponse) {
        val editor = sharedPreferences.edit()
        for (feature in FeatureType.values()) {
            // If the list repeats a key, the last entry counts; a missing entry or a null value
            // leaves the stored flag unchanged.
            ad.functions?.lastOrNull { it.key == feature.key }?.value?.let { editor.putBoolean(feature.key, it) }
        }
        editor.apply()
    }

    /** The stored id, or "" before any config arrived: the SDKs then fail the load, not the app. */
    fun getAdUnitId(type: AdType): String = sharedPreferences.getString(adKey(type), null) ?: ""

    /**
     * The key is the enum name in lower case, so renaming an AdType loses access to the id stored
     * under the old name.
     */
    private fun adKey(type: AdType) = "ad_unit_" + type.name.lowercase()

    /**
     * 0 until the first ad is shown.
     */
    var lastAdShowTime: Long
        get() = sharedPreferences.getLong("last_ad_show_time", 0L)
        set(value) = put("last_ad_show_time", value)

    /**
     * A cooldown of 0 means that clean never ran; the time unit is whatever callers store.
     */
    fun getJunkCooldown() = sharedPreferences.getLong("junk_cooldown", 0L)
    fun setJunkCooldown(time: Long) = put("junk_cooldown", time)
    fun getCacheCooldown() = sharedPreferences.getLong("cache_cooldown", 0L)
    fun setCacheCooldown(time: Long) = put("cache_cooldown", time)
    fun getRamCooldown() = sharedPreferences.getLong("ram_cooldown", 0L)
    fun setRamCooldown(time: Long) = put("ram_cooldown", time)
    fun getBatteryCooldown() = sharedPreferences.getLong("battery_cooldown", 0L)
    fun setBatteryCooldown(time: Long) = put("battery_cooldown", time)

    fun getJunkSize() = sharedPreferences.getLong("junk_size", 0L)
    fun setJunkSize(size: Long) = put("junk_size", size)
    fun getCacheSize() = sharedPreferences.getLong("cache_size", 0L)
    fun setCacheSize(size: Long) = put("cache_size", size)
    fun getRamSize() = sharedPreferences.getLong("ram_size", 0L)
    fun setRamSize(size: Long) = put("ram_size", size)
    fun getBatterySize() = sharedPreferences.getLong("battery_size", 0L)
    fun setBatterySize(size: Long) = put("battery_size", size)

    /**
     * Each call opens its own editor and applies just this one key.
     */
    private fun put(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()
}

package inc.brody.moderncleaner.tools.web.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import inc.brody.moderncleaner.tools.web.BooleanFromIntTypeAdapter

/**
 * The answer to KrapApi.getAds: the ad unit or placement id of each configured ad and the
 * feature flags. Only an ok answer is stored.
 */
data class AdvertisementResponse(
    @SerializedName("ok")
    @JsonAdapter(BooleanFromIntTypeAdapter::class)
    var ok: Boolean = false,
    @SerializedName("ads")
    var ads: List<Advertisement>? = null,
    @SerializedName("functions")
    var functions: List<Function>? = null
) {
    /** One ad: its unit or placement id, and its settings, whose type names the AdType. */
    data class Advertisement(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("settings")
        var settings: Settings? = null
    ) {
        val adType: AdType get() = AdType.of(settings?.type)
    }
}

/*
 * Holds ad settings for Gson, with ad_request_limit mapped to adRequestLimit.
 */
package inc.brody.moderncleaner.tools.web.model

import com.google.gson.annotations.SerializedName

data class Settings(
    var frequency: Int,
    @SerializedName("ad_request_limit")
    var adRequestLimit: Int,
    val type: Int
)

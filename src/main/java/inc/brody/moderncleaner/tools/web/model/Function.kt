/*
 * Holds one key and boolean flag pair for Gson, where the value arrives as an integer and
 * BooleanFromIntTypeAdapter turns it into a Boolean.
 */
package inc.brody.moderncleaner.tools.web.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import inc.brody.moderncleaner.tools.web.BooleanFromIntTypeAdapter

data class Function(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    @JsonAdapter(BooleanFromIntTypeAdapter::class)
    var value: Boolean? = null
)

package inc.brody.moderncleaner.tools.web.model

/**
 * The ad placements the server configures. An ad's Settings.type is the ordinal; an unknown one
 * is UNDEFINED.
 */
enum class AdType {
    UNDEFINED,
    ADMOB_BANNER,
    ADMOB_NATIVE,
    ADMOB_INTER_SPLASH,
    FACEBOOK_BANNER;

    companion object {
        fun of(type: Int?): AdType = values().getOrNull(type ?: 0) ?: UNDEFINED
    }
}

/*
 * Lists the feature flags, each paired with the string key it is known by.
 */
package inc.brody.moderncleaner.tools.web.model

enum class FeatureType(var key: String) {
    SPLASH_ADS_ENABLED("splash_ads"),
    EXT_ADS_ENABLED("ext_ads_enabled"),
    EXT_ADS_ORGANIC("ext_ads_organic"),
    EXT_ADS_NON_ORGANIC("ext_ads_non_organic")
}

/*
 * Per-user playback, download and age-confirmation preferences, with Gson field names that match
 * the property names and defaults set in the constructor. The companion holds the download quality
 * codes and a builder that turns nullable flags from callers into a full Settings.
 */
package one.premier.features.handheld.domain.entity.settings

import com.google.gson.annotations.SerializedName

data class Settings(

    @SerializedName("watchOnMobileData")
    val watchOnMobileData: Boolean = true,

    @SerializedName("downloadOnMobileData")
    val downloadOnMobileData: Boolean = false,

    @SerializedName("showServiceInfo")
    val showServiceInfo: Boolean = false,

    @SerializedName("confirmedAge")
    val confirmedAge: Int? = null,

    @SerializedName("useQualitySettingsForAllDownloads")
    val useQualitySettingsForAllDownloads: Boolean = false,

    /**
     * [QUALITY_P_1080]
     * [QUALITY_P_720]
     * [QUALITY_P_480]
     * [QUALITY_P_360]
     */
    @SerializedName("downloadsVideoQuality")
    val downloadsVideoQuality: Int = 1
) {
    companion object {
        /**
         * These codes are the values for downloadsVideoQuality, whose default of 1 means
         * QUALITY_P_720.
         */
        const val QUALITY_P_1080 = 0
        const val QUALITY_P_720 = 1
        const val QUALITY_P_480 = 2
        const val QUALITY_P_360 = 3

        fun build(
            watchOnMobileData: Boolean?,
            downloadOnMobileData: Boolean?,
            showServiceInfo: Boolean?,
            useQualitySettingsForAllDownloads: Boolean?,
        ): Settings {
            // Each null argument falls back to this instance's default; for example, build(null,
            // true, null, null) gives watch true, download true, service info false and
            // all-downloads false. confirmedAge and downloadsVideoQuality are not parameters, so
            // build always leaves them at null and 720p.
            val defaultSettings = Settings()
            return Settings(
                watchOnMobileData = watchOnMobileData ?: defaultSettings.watchOnMobileData,
                downloadOnMobileData = downloadOnMobileData ?: defaultSettings.downloadOnMobileData,
                showServiceInfo = showServiceInfo ?: defaultSettings.showServiceInfo,
                useQualitySettingsForAllDownloads = useQualitySettingsForAllDownloads ?: defaultSettings.useQualitySettingsForAllDownloads,
            )
        }
    }
}

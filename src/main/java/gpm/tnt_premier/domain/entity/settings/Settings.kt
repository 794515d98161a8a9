/*
 * Holds a user's playback and download preferences, which Gson reads and writes under the JSON
 * keys given. Any field left out at construction gets its default.
 */
package gpm.tnt_premier.domain.entity.settings

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("watchOnMobileData") val watchOnMobileData: Boolean = true,
    @SerializedName("downloadOnMobileData") val downloadOnMobileData: Boolean = false,
    @SerializedName("showServiceInfo") val showServiceInfo: Boolean = false,
    @SerializedName("confirmedAge") val confirmedAge: Int? = null,
    @SerializedName("useQualitySettingsForAllDownloads") val useQualitySettingsForAllDownloads: Boolean = false,
    @SerializedName("downloadsVideoQuality") val quality: Int = QUALITY_P_720
) {
    companion object {
        /**
         * These are download quality codes stored in quality. A lower code means a higher
         * resolution, from 0 for 1080p to 3 for 360p.
         */
        const val QUALITY_P_1080 = 0
        const val QUALITY_P_720 = 1
        const val QUALITY_P_480 = 2
        const val QUALITY_P_360 = 3

        /**
         * Each null argument falls back to the value of a default-built Settings. confirmedAge and
         * quality are not parameters, so they always come out as null and QUALITY_P_720.
         */
        fun build(
                watchOnMobileData: Boolean?,
                downloadOnMobileData: Boolean?,
                showServiceInfo: Boolean?,
                useQualitySettingsForAllDownloads: Boolean?
        ): Settings {
            val default = Settings()
            return Settings(
                    watchOnMobileData ?: default.watchOnMobileData,
                    downloadOnMobileData ?: default.downloadOnMobileData,
                    showServiceInfo ?: default.showServiceInfo,
                    useQualitySettingsForAllDownloads = useQualitySettingsForAllDownloads
                            ?: default.useQualitySettingsForAllDownloads
            )
        }
    }
}

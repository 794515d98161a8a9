package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

// Holds the channels field and the nested configuration classes for force update,
// age confirmation, channels and film details.
class AppConfig {
    /**
     * Gson fills this private val by reflection under the key "channels", so renaming the property
     * is safe but changing the key is not. It stays null when the key is absent.
     */
    @SerializedName("channels")
    private val channels: Channels? = null
    /**
     * Every parameter has a default, so Gson can use the no-argument constructor and a missing key
     * leaves null. Callers must handle null.
     */
    data class ForceUpdate(
        @SerializedName("minVersionTv") val minVersionTv: String? = null,
        @SerializedName("minVersionMobile") val minVersionMobile: String? = null,
        @SerializedName("updateTitle") val updateTitle: String? = null,
        @SerializedName("updateDescription") val updateDescription: String? = null,
        @SerializedName("positiveButtonText") val positiveButtonText: String? = null,
        @SerializedName("marketId") val marketId: String? = null,
        @SerializedName("negativeButtonText") val negativeButtonText: String? = null,
    )
    /**
     * askFromAge and askAlways are nullable, so an absent value (null) is distinct from 0 or
     * false.
     */
    data class AgeConfirm(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("confirm") val confirm: String? = null,
        @SerializedName("decline") val decline: String? = null,
        @SerializedName("askFromAge") val askFromAge: Int? = null,
        @SerializedName("askAlways") val askAlways: Boolean? = null,
        @SerializedName("placeholders") val placeholders: Placeholders? = null,
    ) {
        data class Placeholders(
            @SerializedName("age") val age: String? = null
        )

        companion object {
            const val PLACEHOLDER_AGE = "[age]"
        }
    }

    data class FilmDetails(
        @SerializedName("reverseSeasons") val reverseSeasons: Boolean? = null,
    )

    data class Channels(
        @SerializedName("pathChannels") val pathChannels: String? = null,
        @SerializedName("logoUrlPrefix") val logoUrlPrefix: String? = null,
        @SerializedName("programsMaxCount") val programsMaxCount: Int? = null,
        @SerializedName("dayStartMinutes") val dayStartMinutes: Int? = null,
    )

}

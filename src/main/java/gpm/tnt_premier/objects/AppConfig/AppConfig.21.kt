package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

class AppConfig (

    var epgDefaultChannelIdForTV: String?,
    var menuItems: ArrayList<MenuItem>?

){
    data class AgeRestriction (

        @SerializedName("valueId") val valueId: String? = "",
        @SerializedName("mainFeedId") val mainFeedId: String = "",
        @SerializedName("allVideoFeedId") val allVideoFeedId: String = "",
        @SerializedName("showTV") val showTV: Boolean = false,
        @SerializedName("getParamsForApi") val getParamsForApi: ParamsForApi? = null

    )

    /**
     * All parameters have defaults, so a no-arg constructor exists and absent keys keep these
     * values; authRequired defaults to null so "absent" stays distinct from false.
     */
    data class MenuItem (
        @SerializedName("position") val position: Int? = 0,
        @SerializedName("showForAdditionalProfile") val showForAdditionalProfile: Boolean? = false,
        @SerializedName("authRequired") val authRequired: Boolean? = null,
        @SerializedName("type") val type: String? = "",
        @SerializedName("title") val title: String? = ""
    )

    data class ParamsForApi (
        @SerializedName("system")  val system: String? = "",
        @SerializedName("age_lte") val age_lte: Int? = null
    )

    data class ApiParams (
        @SerializedName("vodType")  val vodType: String? = "",
        @SerializedName("originType") val originType: String? = ""
    )
    /**
     * No defaults here, so Gson builds this without a constructor and a missing key leaves a
     * non-null String null at runtime.
     */
    data class NoSubscriptionsDialogData (
            @SerializedName("popUpTitle") val popUpTitle: String,
            @SerializedName("popUpDescription") val popUpDescription: String,
            @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String,
            @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String


    )
}

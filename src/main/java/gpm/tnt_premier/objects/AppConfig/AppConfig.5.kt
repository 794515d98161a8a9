package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfig(

    var profileNetworks: List<String>?,
    var iosSubscription: IosSubscription?,
    var uselessLinks: List<UselessLink>?,
    var freemiumEpisodesTimer: FreemiumEpisodesTimer?

){
    /**
     * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
     * stay null. The annotations fix the JSON key, so a property can be renamed without changing
     * it.
     */
    data class IosSubscription(

        @SerializedName("cancelSubscriptionButtonTitle")
        var cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("popUpTitle")
        var popUpTitle: String? = null,
        @SerializedName("popUpDescriptionFirst")
        var popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond")
        var popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird")
        var popUpDescriptionThird: String? = null,
        @SerializedName("goToSiteButtonTitle")
        var goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL")
        var goToSiteButtonURL: String? = null,

        )

    /**
     * Declares the same JSON keys as IosSubscription, so one JSON object parses into either class.
     */
    data class WebSubscription(

        @SerializedName("cancelSubscriptionButtonTitle")
        var cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("popUpTitle")
        var popUpTitle: String? = null,
        @SerializedName("popUpDescriptionFirst")
        var popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond")
        var popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird")
        var popUpDescriptionThird: String? = null,
        @SerializedName("goToSiteButtonTitle")
        var goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL")
        var goToSiteButtonURL: String? = null,

        )


}

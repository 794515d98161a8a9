package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by the SerializedName keys, and every section is nullable, so a config
 * missing any block still parses with that field null.
 */
data class AppConfig(
    @SerializedName("content") private val content: Content?,
    @SerializedName("agreement") private val agreement: Agreement?,
    @SerializedName("subscriptions") private val subscriptions: Subscriptions?,
    @SerializedName("faq") private val faq: Faq?,
    @SerializedName("forceUpdate") private val forceUpdate: ForceUpdate?,
    @SerializedName("share") private val share: Share?
) {


    /**
     * A missing key gives null rather than false, so callers choose the fallback themselves.
     */
    data class DefaultSettings(
        @SerializedName("watchOnMobileData") val watchOnMobileData: Boolean? = null,
        @SerializedName("downloadOnMobileData") val downloadOnMobileData: Boolean? = null,
        @SerializedName("showServiceInfo") val showServiceInfo: Boolean? = null
    )

    data class Channels(
        @SerializedName("pathChannels") val pathChannels: String? = null,
        @SerializedName("logoUrlPrefix") val logoUrlPrefix: String? = null,
        @SerializedName("programsMaxCount") val programsMaxCount: Int? = null,
        @SerializedName("dayStartMinutes") val dayStartMinutes: Int? = null
    )

    data class Content(
        @SerializedName("mainFeedsId") val mainFeedsId: String? = null,
        @SerializedName("allVideoFeedsId") val allVideoFeedsId: String? = null,
        @SerializedName("logoUrl") val logoUrl: String? = null,
        @SerializedName("googleChannels") val googleChannels: GoogleChannels? = null
    )

    data class ChangeDevice(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("placeholders") val placeholders: Placeholders? = null
    ) {
        data class Placeholders(
            @SerializedName("login") val login: String? = null
        )
    }

    /**
     * JSON keys differ from the property names here, so "forAndroid" fills googleSubscription;
     * renaming a property is safe, but changing a SerializedName string stops that field from
     * parsing.
     */
    data class CancelSubscriptionInfo(
        @SerializedName("forIos") var iosSubscription: IosSubscription? = null,
        @SerializedName("forWeb") var webSubscription: WebSubscription? = null,
        @SerializedName("forAndroid") var googleSubscription: GoogleSubscription? = null
    )

}

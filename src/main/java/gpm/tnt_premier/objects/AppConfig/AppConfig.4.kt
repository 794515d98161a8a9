package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

class AppConfig {

    /**
     * Gson fills this private val by reflection despite the null initializer. The key "auth" must
     * match the JSON, but the property name can change freely.
     */
    @SerializedName("auth")
    private val auth: Auth? = null

    /**
     * Every field is nullable with a default, so a key missing from the JSON leaves that field
     * null instead of failing the parse.
     */
    data class PlayerAuth(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("negative") val negative: String? = null
    ) {
        override fun toString(): String {
            // append writes a null field as the text "null", as in PlayerAuth(title=null, text=Hi,
            // ...).
            return StringBuilder("PlayerAuth(title=").append(title)
                .append(", text=").append(text)
                .append(", positive=").append(positive)
                .append(", negative=").append(negative)
                .append(')').toString()
        }
    }

    data class NeedSubscription(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("negative") val negative: String? = null
    ) {
        override fun toString(): String {
            return StringBuilder("NeedSubscription(title=").append(title)
                .append(", text=").append(text)
                .append(", positive=").append(positive)
                .append(", negative=").append(negative)
                .append(')').toString()
        }
    }


    /**
     * JSON keys differ from property names: "forAndroid" fills googleSubscription, and "forIos"
     * and "forWeb" fill the other two. Renaming a property is harmless, but changing a
     * SerializedName breaks parsing.
     */
    data class CancelSubscriptionInfo(
        @SerializedName("forIos") var iosSubscription: IosSubscription? = null,
        @SerializedName("forWeb") var webSubscription: WebSubscription? = null,
        @SerializedName("forAndroid") var googleSubscription: GoogleSubscription? = null,
    ) {
        /**
         * These fields are var, so equals and hashCode change if one is reassigned while the
         * object sits in a hash-based collection.
         */
        override fun toString(): String {
            return StringBuilder("CancelSubscriptionInfo(iosSubscription=").append(iosSubscription)
                .append(", webSubscription=").append(webSubscription)
                .append(", googleSubscription=").append(googleSubscription)
                .append(')').toString()
        }
    }

    data class GoogleSubscription(
        @SerializedName("cancelSubscriptionButtonTitle") val cancelSubscriptionButtonTitle: String? = null,
        @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String? = null,
        @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String? = null,
        @SerializedName("popUpDescriptionFirst") val popUpDescriptionFirst: String? = null,
        @SerializedName("popUpDescriptionSecond") val popUpDescriptionSecond: String? = null,
        @SerializedName("popUpDescriptionThird") val popUpDescriptionThird: String? = null,
        @SerializedName("popUpTitle") val popUpTitle: String? = null,
    ) {
        override fun toString(): String {
            return StringBuilder("GoogleSubscription(cancelSubscriptionButtonTitle=").append(
                cancelSubscriptionButtonTitle)
                .append(", goToSiteButtonTitle=").append(goToSiteButtonTitle)
                .append(", goToSiteButtonURL=").append(goToSiteButtonURL)
                .append(", popUpDescriptionFirst=").append(popUpDescriptionFirst)
                .append(", popUpDescriptionSecond=").append(popUpDescriptionSecond)
                .append(", popUpDescriptionThird=").append(popUpDescriptionThird)
                .append(", popUpTitle=").append(popUpTitle)
                .append(')').toString()
        }
    }

}

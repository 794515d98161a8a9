package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * An absent showPromocodeBannerUpsell reads as false, because it is a primitive Boolean. Each
 * nested section is nullable and stays null when its key is missing.
 */
data class AppConfig(
    @SerializedName("content") val content: Content?,
    @SerializedName("agreement") val agreement: Agreement?,
    @SerializedName("subscriptions") val subscriptions: Subscriptions?,
    @SerializedName("faq") val faq: Faq?,
    @SerializedName("feedback") val feedback: Feedback?,
    @SerializedName("forceUpdate") val forceUpdate: ForceUpdate?,
    @SerializedName("share") val share: Share?,
    @SerializedName("showPromocodeBannerUpsell") val showPromocodeBannerUpsell: Boolean,
) {

    data class Content(
        @SerializedName("serialLastYear") val serialLastYear: String,
        @SerializedName("last7Days") val last7Days: String,
        @SerializedName("extraItems") val extraItems: List<ExtraItem>
    ) {
        data class ExtraItem(
            @SerializedName("title") val title: String,
            @SerializedName("code") val code: String,
        )
    }

    data class Agreement(
        @SerializedName("title") val title: String,
        @SerializedName("text") val text: String,
        @SerializedName("note") val note: String,
        @SerializedName("positive") val positive: String,
        @SerializedName("title2") val title2: String,
        @SerializedName("text2") val text2: String,
        @SerializedName("note2") val note2: String,
    )

    data class Share(
            @SerializedName("title") val title: String,
            @SerializedName("caption") val caption: String,
            @SerializedName("description") val description: String
    )

    data class ForceUpdate(
            @SerializedName("minVersion") val minVersion: Int
    )

    data class Feedback(
            @SerializedName("youTrackProject") val youTrackProject: String,
            @SerializedName("field") val field: String
    )

    data class Faq(
            @SerializedName("appId") val appId: Int,
            @SerializedName("key") val key: String,
    )

    /**
     * Not every parameter here has a default, so Kotlin emits no no-argument constructor and Gson
     * allocates the object without running one. The defaults for monthAutoPaySticker, someChannels
     * and premierChannels are then not applied. A missing key leaves null, even in fields typed as
     * non-null.
     */
    data class Subscriptions(
        @SerializedName("free") val free: String?,
        @SerializedName("auth") val auth: String,
        @SerializedName("privileged") val privileged: String,
        @SerializedName("all") val all: String,
        @SerializedName("monthAutoPay") val monthAutoPay: String,
        @SerializedName("monthAutoPayContinue") val monthAutoPayContinue: String,
        @SerializedName("monthAutoPaySticker") val monthAutoPaySticker: String? = null,
        @SerializedName("favoriteChannelGroup") val favoriteChannelGroup: String,
        @SerializedName("videoQuality") val videoQuality: String,
        @SerializedName("noAdv") val noAdv: String,
        @SerializedName("someChannels") val someChannels: String? = null,
        @SerializedName("playerAuth") val playerAuth: PlayerAuth,
        @SerializedName("premierChannels") val premierChannels: List<PremierChannel> = emptyList()
    )

    data class NoSubscriptionsDialogData(
        @SerializedName("popUpTitle") val popUpTitle: String,
        @SerializedName("popUpDescription") val popUpDescription: String,
        @SerializedName("goToSiteButtonTitle") val goToSiteButtonTitle: String,
        @SerializedName("goToSiteButtonURL") val goToSiteButtonURL: String
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses.
     * Keys missing from the JSON keep these null defaults.
     */
    data class PlayerAuth(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("positive") val positive: String? = null,
        @SerializedName("negative") val negative: String? = null
    )

    /**
     * A missing matchChannel reads as 0. A missing productId stays null.
     */
    data class PremierChannel(
        @SerializedName("matchChannel") val matchChannel: Int,
        @SerializedName("productId") val productId: Int?,
        @SerializedName("subscription") val subscription: Boolean,
    )

    /**
     * As with PlayerAuth, all parameters have defaults, so missing keys stay null here and in
     * Item. items is a var, so the list can be replaced after parsing.
     */
    data class Profile(
        @SerializedName("items") var items: List<Item>? = null,
        @SerializedName("auth") val auth: Auth? = null,
        @SerializedName("logout") val logout: Logout? = null,
    ) {
        data class Item(
            @SerializedName("key") val key: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("visibleToGuest") val visibleToGuest: Boolean? = null,
        ) {
            companion object {
                const val ID_MY_SUBSCRIPTIONS = "my_subscriptions"
                const val ID_HISTORY = "history"
                const val ID_DOWNLOADS = "downloads"
                const val ID_NOTIFICATIONS = "notificationsSettings"
                const val ID_PROMOCODE = "activatePromocode"
                const val ID_SETTINGS = "settings"
                const val ID_HELP = "help"
                const val ID_LOG_OUT = "logout"
                const val ID_FAVORITES = "favorites"
                const val ID_RECOVER_SUBSCRIPTIONS = "recover_subscriptions"
                const val ID_AUTH_BY_CODE = "authByCode"

                //места где значение предыдущей константы
                const val ID_AUTH_BY_CODE2 = "activate_tv"
                /**
                 * Like ID_AUTH_BY_CODE2, these give a second key for ID_RECOVER_SUBSCRIPTIONS and
                 * ID_MY_SUBSCRIPTIONS. A match check must include both spellings.
                 */
                const val ID_RECOVER_SUBSCRIPTIONS2 = "restoreSubscriptions"
                const val ID_MY_SUBSCRIPTIONS2 = "subscriptions"
            }
        }

        data class Auth(
            @SerializedName("prompt") val prompt: String? = null,
            @SerializedName("login") val login: String? = null,
        )

        data class Logout(
            @SerializedName("title") val title: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("confirm") val confirm: String? = null,
        )
    }
}

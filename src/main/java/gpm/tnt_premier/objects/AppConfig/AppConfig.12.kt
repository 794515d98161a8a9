package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by reflection and ignores Kotlin nullability, so any block
 * missing from the JSON stays null.
 */
data class AppConfig(
    @SerializedName("auth") private val auth: Auth?,
    @SerializedName("cache") private val cache: Cache?,
    @SerializedName("profile") private val profile: Profile?
) {
    data class TvDetails(
        @SerializedName("btnAuth") val btnAuth: String? = null,
        @SerializedName("btnSubscription") val btnSubscription: String? = null,
        @SerializedName("playerErrorSubscription") val playerErrorSubscription: String? = null,
        @SerializedName("playerErrorAuth") val playerErrorAuth: String? = null
    )

    data class Cache(
        @SerializedName("expirationTimeMs") val expirationTimeMs: Long? = null
    )

    data class Profile(
        @SerializedName("items") var items: List<Item>? = null,
        @SerializedName("auth") val auth: Auth? = null,
        @SerializedName("logout") val logout: Logout? = null
    ) {
        data class Item(
            @SerializedName("key") val key: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("visibleToGuest") val visibleToGuest: Boolean? = null
        ) {
            companion object {
                /**
                 * Matched against Item.key; the server string must match exactly, including case.
                 */
                const val ID_HISTORY = "history"
                const val ID_DOWNLOADS = "downloads"
                const val ID_FAVORITES = "favorites"
                const val ID_WATCH_ALL = "watch_all"
                const val ID_SETTINGS = "settings"
                const val ID_HELP = "help"
                const val ID_MY_SUBSCRIPTIONS = "my_subscriptions"
                const val ID_MY_SUBSCRIPTIONS2 = "subscriptions"
                const val ID_RECOVER_SUBSCRIPTIONS = "recover_subscriptions"
                const val ID_RECOVER_SUBSCRIPTIONS2 = "restoreSubscriptions"
                const val ID_AUTH_BY_CODE = "authByCode"
                const val ID_AUTH_BY_CODE2 = "activate_tv"
                const val ID_PROMOCODE = "promocode"
                const val ID_LOG_OUT = "logout"
                const val TITLE_LOGOUT = "Выйти"
            }
        }

        data class Auth(
            @SerializedName("prompt") val prompt: String? = null,
            @SerializedName("login") val login: String? = null
        )

        data class Logout(
            @SerializedName("title") val title: String? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("confirm") val confirm: String? = null
        )
    }
}

package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("profile")
    private val profile: Profile? = null
) {

    class PmAuthFlow {

        data class HvsBindAccount(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("forgotPasswordAction")
            val forgotPasswordAction: String? = null,
            @SerializedName("bindAction")
            val bindAction: String? = null,
            @SerializedName("emailHint")
            val emailHint: String? = null,
            @SerializedName("passwordHint")
            val passwordHint: String? = null
        )
    }

    /**
     * There is no default here, so Gson creates the object without a constructor, and a missing
     * key leaves the field null.
     */
    data class FavoriteInfo(
        @SerializedName("favoritesSource")
        var favoritesSource: String?
    )

    /**
     * Kotlin gives an all-default class a no-arg constructor, so Gson keeps this default when the
     * key is missing. An explicit JSON null still stores null despite the non-null type.
     */
    data class WatchHistoryInfo(
        @SerializedName("watchHistorySource")
        var watchHistorySource: String = "watchHistorySource"
    )

    data class ChangeDevice(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("placeholders")
        val placeholders: Placeholders? = null
    ) {

        data class Placeholders(
            @SerializedName("login")
            val login: String? = null
        )
    }

    data class UsersProfile(
        @SerializedName("ageRestriction")
        val ageRestriction: List<AgeRestriction>? = null,
        @SerializedName("menu")
        val menu: List<MenuItem>? = null
    )
}

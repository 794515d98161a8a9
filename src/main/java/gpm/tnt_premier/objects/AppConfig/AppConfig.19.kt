package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

// Auth flow types and their nested landing page, account binding and access token dialog types.
class AppConfig {
    /**
     * Every field defaults to null, so Kotlin emits a no-argument constructor and Gson leaves any
     * key missing from the JSON as null. Readers must null-check each level.
     */
    data class PmAuthFlow(
        @SerializedName("landingPage")
        val landingPage: PmLandingPage? = null,

        @SerializedName("pmBindAccount")
        val pmBindAccount: PmBindAccount? = null,

        @SerializedName("hvsBindAccount")
        val hvsBindAccount: HvsBindAccount? = null
    ) {
        data class PmLandingPage(
            @SerializedName("logoTitle")
            val logoTitle: String? = null,
            @SerializedName("authDescription")
            val authDescription: String? = null,
            @SerializedName("authDescriptionSecond")
            val authDescriptionSecond: String? = null,
            @SerializedName("aboutPm")
            val aboutPm: String? = null,
            @SerializedName("loginBtnText")
            val loginBtnText: String? = null,
            @SerializedName("userAgreement")
            val userAgreement: String? = null,
            @SerializedName("grayAdvertising")
            val grayAdvertising: String? = null
        )

        data class PmBindAccount(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("positiveAction")
            val positiveAction: String? = null,
            @SerializedName("negativeAction")
            val negativeAction: String? = null,
            @SerializedName("bindByAccessTokenDialog")
            val bindByAccessTokenDialog: BindByAccessTokenDialog? = null
        ) {
            /**
             * This is null whenever the bindByAccessTokenDialog key is absent, even if the
             * enclosing PmBindAccount is present.
             */
            data class BindByAccessTokenDialog(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("message")
                val message: String? = null,
                @SerializedName("positiveBtn")
                val positiveBtn: String? = null,
                @SerializedName("negativeBtn")
                val negativeBtn: String? = null
            )
        }
    }
}

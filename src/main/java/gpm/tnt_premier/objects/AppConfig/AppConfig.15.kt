package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a val still receives the JSON value. A key absent from
 * the JSON leaves the field at its initial null or 0.
 */
class AppConfig {

    @SerializedName("passMediaLanding")
    val passMediaLanding: PassMediaLanding? = null

    @SerializedName("subscriptions")
    val subscriptions: List<SingleSubscription>? = null

    @SerializedName("deletionPageUrl")
    val deletionPageUrl: String? = null

    /**
     * Stays 0 when the key is missing, so callers cannot tell a missing key from an explicit 0.
     */
    @SerializedName("versionErrorUpdateApiDuration")
    val versionErrorUpdateApiDuration: Int = 0

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Fields missing from
     * the JSON keep these defaults.
     */
    data class SingleSubscription(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("hvspId")
        val hvspId: String? = null,

        @SerializedName("imagePreview")
        val imagePreview: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("btnPayment")
        val btnPayment: String? = null,

        @SerializedName("paymentDescription")
        val paymentDescription: String? = null,

        @SerializedName("usageDescription")
        val usageDescription: String? = null,

        /*Лист описаний подписки. У каждого описания есть иконка и текст*/
        @SerializedName("subscriptionDescriptions")
        val subscriptionDescriptions: List<SubscriptionDesc>? = null
    ) {

        data class SubscriptionDesc(

            /*Одна из иконок IC_* ниже*/
            @SerializedName("icon")
            val icon: String? = null,

            @SerializedName("description")
            val description: String? = null

        ) {
            /**
             * The icon field is a plain String, so JSON may hold a value outside these constants.
             */
            companion object {
                const val IC_PLAY_LOADING = "ic_play_loading"
                const val IC_PHONE_TABLET = "ic_phone_tablet"
                const val IC_PLAY_STAR = "ic_play_star"
                const val IC_ADS_DISABLED = "ic_ads_disabled"
                const val IC_FAMILY_GROUP = "ic_family_group"
            }
        }


    }


    data class PassMediaLanding(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("landingTitle")
        val landingTitle: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("aboutPassMedia")
        val aboutPassMedia: String? = null,

        @SerializedName("btnEnter")
        val btnEnter: String? = null,

        @SerializedName("userAgreement")
        val userAgreement: String? = null,

        @SerializedName("passwordDescriptionPm")
        val passwordDescriptionPm: String? = null,

        @SerializedName("passwordAuthByPm")
        val passwordAuthByPm: String? = null
    )

}

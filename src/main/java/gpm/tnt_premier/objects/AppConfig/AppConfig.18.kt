package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Each section is nullable: a key missing from the JSON leaves that section null, so readers must
 * handle absence.
 */
class AppConfig(
    @SerializedName("auth")
    private val auth: Auth?,
    @SerializedName("comments")
    private val comments: Comments?,
    @SerializedName("likes")
    private val likes: Likes?,
    @SerializedName("recommendation")
    private val recommendation: Recommendation?
) {
    /**
     * Every parameter defaults to null, which gives the class a no-argument constructor that Gson
     * can call. Keys absent from the JSON then keep those nulls.
     */
    data class Recommendation constructor(
        @SerializedName("feedId")
        val feedId: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("defaultFeedExtraParams")
        val defaultFeedExtraParams: DefaultFeedExtraParams? = null
    ) {
        /**
         * quantity is Int?, so a missing value reads as null rather than 0.
         */
        data class DefaultFeedExtraParams constructor(
            @SerializedName("quantity")
            val quantity: Int? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("style")
            val style: String? = null,
            @SerializedName("pictureType")
            val pictureType: String? = null
        )
    }

    /**
     * enabled is Boolean?, so null (key absent) stays distinct from false.
     */
    data class ContentNotifications constructor(
        @SerializedName("pushwooshTag")
        val pushwooshTag: String? = null,
        @SerializedName("enabled")
        val enabled: Boolean? = null
    )

    data class Comments constructor(
        @SerializedName("enabled")
        val enabled: Boolean? = null,
        @SerializedName("videoLink")
        val videoLink: String? = null
    )

    data class Likes constructor(
        @SerializedName("enabled")
        val enabled: Boolean? = null
    )

    data class VideoDetails constructor(
        @SerializedName("auth")
        val auth: ErrorMessage? = null,
        @SerializedName("subscription")
        val subscription: ErrorMessage? = null
    ) {
        data class ErrorMessage constructor(
            @SerializedName("message")
            val message: String? = null,
            @SerializedName("button")
            val button: String? = null
        )
    }

    data class TitleShowSettings constructor(
        @SerializedName("seasonsExternalCode")
        val seasonsExternalCode: String? = null
    )

    class PmAuthFlow(
        @SerializedName("landingPage")
        private val landingPage: PmLandingPage?,
        @SerializedName("pmBindAccount")
        private val pmBindAccount: PmBindAccount?,
        @SerializedName("hvsBindAccount")
        private val hvsBindAccount: HvsBindAccount?
    )
}

package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private vals by reflection after the no-arg constructor runs, so a key missing
 * from the JSON leaves its field null instead of failing.
 */
class AppConfig {
    @SerializedName("content")
    private val content: Content? = null

    @SerializedName("agreement")
    private val agreement: Agreement? = null

    @SerializedName("subscriptions")
    private val subscriptions: Subscriptions? = null

    @SerializedName("faq")
    private val faq: Faq? = null

    @SerializedName("feedback")
    private val feedback: Feedback? = null

    @SerializedName("supportInfo")
    private val supportInfo: SupportInfo? = null

    @SerializedName("forceUpdate")
    private val forceUpdate: ForceUpdate? = null

    @SerializedName("share")
    private val share: Share? = null

    /**
     * Only the "ru" key is read into result. Values under any other key are dropped.
     */
    data class ForceUnsubscribeNotice(
        @SerializedName("ru")
        val result: NotificationConfig.NotificationConfigResult? = null
    )

    /**
     * Same shape as ForceUnsubscribeNotice, and it also reads only the "ru" key.
     */
    data class ForceUnsubscribeNoticeBasicSubscription(
        @SerializedName("ru")
        val result: NotificationConfig.NotificationConfigResult? = null
    )

    /**
     * Every parameter has a default, so a no-arg constructor exists. Absent keys therefore stay
     * null, and that includes expirationDays.
     */
    data class Downloads(
        @SerializedName("expirationDays")
        val expirationDays: Int? = null,

        @SerializedName("expirationInfo")
        val expirationInfo: String? = null,

        @SerializedName("emptyText")
        val emptyText: String? = null,

        @SerializedName("emptyFind")
        val emptyFind: String? = null,

        @SerializedName("findMore")
        val findMore: String? = null
    )

    data class Exit(
        @SerializedName("askConfirm")
        val askConfirm: Boolean? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("confirm")
        val confirm: String? = null
    )

    data class Faq(
        @SerializedName("faqUrl")
        val faqUrl: String? = null
    )

    data class Feedback(
        @SerializedName("email")
        val email: String? = null,

        @SerializedName("subject")
        val subject: String? = null,

        @SerializedName("body")
        val body: String? = null,

        @SerializedName("userGuest")
        val userGuest: String? = null,

        @SerializedName("userLogin")
        val userLogin: String? = null,

        @SerializedName("connectionType")
        val connectionType: ConnectionType? = null
    ) {
        data class ConnectionType(
            @SerializedName("wifi")
            val wifi: String? = null,

            @SerializedName("mobile")
            val mobile: String? = null,

            @SerializedName("none")
            val none: String? = null
        )
    }
}

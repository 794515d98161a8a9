package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so callers must handle a config that lacks any of them.
 */
class AppConfig(
    @SerializedName("subscriptions") private val subscriptions: Subscriptions?,
    @SerializedName("faq") private val faq: Faq?,
    @SerializedName("feedback") private val feedback: Feedback?,

    ) {
    data class MySubscriptions(
        @SerializedName("price") val price: String? = null,
        @SerializedName("priceVisible") val isPriceVisible: Boolean? = null,
        @SerializedName("activeInfo") val activeInfo: String? = null,
        @SerializedName("cancelText") val cancelText: String? = null,
        @SerializedName("cancelUrl") val cancelUrl: String? = null,
        @SerializedName("cancelNotFound") val cancelNotFound: String? = null,
        @SerializedName("emptyText") val emptyText: String? = null,
        @SerializedName("emptyFind") val emptyFind: String? = null,
        @SerializedName("needShowCancelBtn") val needShowCancelBtn: Boolean? = null
    ) {
        companion object {
            /**
             * These tokens keep their square brackets.
             */
            const val PLACEHOLDER_FINISH_DATE = "[finish_date]"
            const val PLACEHOLDER_PRICE = "[price]"
        }
    }
    data class Faq(
        @SerializedName("faqUrl") val faqUrl: String? = null
    )
    data class Feedback(
        @SerializedName("email") val email: String? = null,
        @SerializedName("subject") val subject: String? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("userGuest") val userGuest: String? = null,
        @SerializedName("userLogin") val userLogin: String? = null,
        @SerializedName("connectionType") val connectionType: ConnectionType? = null
    ) {
        /**
         * Holds one text for each network state: wifi, mobile or none.
         */
        data class ConnectionType(
            @SerializedName("wifi") val wifi: String? = null,
            @SerializedName("mobile") val mobile: String? = null,
            @SerializedName("none") val none: String? = null
        )

        companion object {
            const val PLACEHOLDER_PASSMEDIA_ID = "[passmedia_id]"
            /**
             * Built from the token above at compile time, so it reads
             * "PassMediaId:[passmedia_id]"; renaming that token changes this value too.
             */
            const val PLACEHOLDER_PASSMEDIA_PARAM = "PassMediaId:${PLACEHOLDER_PASSMEDIA_ID}"
            const val PLACEHOLDER_PROFILE_UUID = "[uuid_profile]"
            const val PLACEHOLDER_PROFILE_TITLE = "[title_profile]"
            const val PLACEHOLDER_VERSION = "[version]"
            const val PLACEHOLDER_USER = "[user]"
            const val PLACEHOLDER_LOGIN = "[login]"
            const val PLACEHOLDER_OS_VERSION = "[os_version]"
            const val PLACEHOLDER_DEVICE = "[device]"
            const val PLACEHOLDER_BUILD_FLAVOR = "[build_flavor]"
            const val PLACEHOLDER_BUILD_TYPE = "[build_type]"
            const val PLACEHOLDER_VERSION_CODE = "[version_code]"
            const val PLACEHOLDER_CONNECTION_TYPE = "[connection_type]"
        }
    }
}

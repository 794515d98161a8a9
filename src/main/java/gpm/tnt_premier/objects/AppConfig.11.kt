package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so a missing JSON key leaves it null.
 */
class AppConfig(
    @SerializedName("content") private val content: Content?,
    @SerializedName("agreement") private val agreement: Agreement?,
    @SerializedName("subscriptions") private val subscriptions: Subscriptions?,
    @SerializedName("faq") private val faq: Faq?,
    @SerializedName("feedback") private val feedback: Feedback?,
    @SerializedName("supportInfo") private val supportInfo: SupportInfo?,
    @SerializedName("forceUpdate") private val forceUpdate: ForceUpdate?,
    @SerializedName("share") private val share: Share?
) {

    data class Search(
        @SerializedName("system") val system: String? = null,
        @SerializedName("hint") val hint: String? = null,
        @SerializedName("prompt") val prompt: String? = null,
        @SerializedName("empty") val empty: String? = null
    )

    data class Share(
        @SerializedName("isShowShare") val isShowShare: Boolean? = null,
        @SerializedName("showMessage") val showMessage: String? = null,
        @SerializedName("showLink") val showLink: String? = null,
        @SerializedName("shareBtn") val shareBtn: ActionBtn? = null,
        @SerializedName("dialog") val dialog: Dialog? = null,
        @SerializedName("video") val video: Video? = null
    ) {

        companion object {
            /**
             * Must match the config text exactly, braces included, or the link is left unchanged.
             */
            const val PLACEHOLDER_SHOW_ID = "{uma_show_id}"
        }

        /**
         * Joins the message and link with no separator, so any space must come from the config. A
         * missing part becomes empty, and every placeholder in the link is replaced. For example,
         * message "Watch " and link "show/{uma_show_id}" with id "42" give "Watch show/42".
         */
        fun getShowFullSharedMessage(umaFilmId: String): String =
            (showMessage ?: "") + (showLink?.replace(PLACEHOLDER_SHOW_ID, umaFilmId) ?: "")

        data class Dialog(
            @SerializedName("title") val title: String? = null,
            @SerializedName("positiveBtn") val positiveBtn: String? = null
        )

        data class Video(
            @SerializedName("message") val message: String? = null,
            @SerializedName("link") val link: String? = null
        )

        data class ActionBtn(
            @SerializedName("text") val text: String? = null,
            @SerializedName("icon") val icon: String? = null
        )
    }
}

/*
 * Models a card label that Gson parses from camelCase or snake_case keys, and fills in a missing
 * "#" on colors when they are read. It also picks a display text. The list extensions below pick a
 * label by type.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class CardLabel(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName(value = "altText", alternate = ["alt_text"])
    val altText: String? = null,

    @SerializedName(value = "bgColor", alternate = ["bg_color"])
    private val rawBackgroundColor: String? = null,

    @SerializedName(value = "textColor", alternate = ["text_color"])
    private val rawTextColor: String? = null,

    @SerializedName("picture")
    val picture: String? = null,

    @SerializedName("type")
    val type: String? = null
) : Comparable<CardLabel> {

    companion object {
        const val LOGO_LABEL_TYPE = "logo"
        const val TEMPORARY_LABEL_TYPE = "temporal"
        const val MONETIZATION_LABEL_TYPE = "monetization"

        const val LABEL_PRIORITY_TEMPORAL = -1
        const val LABEL_PRIORITY_OTHER = 0

        /**
         * Некоторые цвета заданы в виде RGB без #, например: ffffff или 000000.
         */
        private fun normalizeColor(color: String?): String? = when {
            // For example, "ffffff" becomes "#ffffff" and "#000000" is returned as is, while a
            // null or blank value gives null.
            color.isNullOrBlank() -> null
            color.startsWith("#") -> color
            else -> "#$color"
        }
    }

    /**
     * The result depends only on this label's type and ignores other. A temporal label gives -1
     * against any label, and every other label gives 0.
     */
    override fun compareTo(other: CardLabel): Int {
        return when (type) {
            TEMPORARY_LABEL_TYPE -> LABEL_PRIORITY_TEMPORAL
            else -> LABEL_PRIORITY_OTHER
        }
    }

    val backgroundColor: String?
        get() = normalizeColor(rawBackgroundColor)
    val textColor: String?
        get() = normalizeColor(rawTextColor)
    /**
     * Falls back to name when altText is null, empty or only whitespace.
     */
    val text: String?
        get() = altText.takeIf { !it.isNullOrBlank() } ?: name
}

val List<CardLabel>.logoLabel: CardLabel?
    get() = this.firstOrNull { it.type == CardLabel.LOGO_LABEL_TYPE }

/**
 * A monetization label is chosen only when hasSubscription is false. Otherwise the first temporal
 * label is returned, or null if there is none.
 */
fun List<CardLabel>.getPriorityLabel(hasSubscription: Boolean = true): CardLabel? {
    return this.firstOrNull { it.type == CardLabel.MONETIZATION_LABEL_TYPE && !hasSubscription }
        ?: this.firstOrNull { it.type == CardLabel.TEMPORARY_LABEL_TYPE }
}

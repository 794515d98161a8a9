package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so properties can be renamed without breaking parsing. Every
 * parameter defaults to null, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON leaves its field null.
 */
data class AppConfig(
    @SerializedName("quality")
    private val quality: Quality? = null,
    @SerializedName("search")
    private val search: Search? = null,
    @SerializedName("exit")
    private val exit: Exit? = null,
    @SerializedName("recommendations")
    private val recommendations: Recommendations? = null,
) {
    data class Quality(
        @SerializedName("auto")
        val auto: String? = null,
        @SerializedName("labels")
        val labels: List<Label>? = null
    ) {
        /**
         * Both fields are nullable, including lessThan, so readers must handle absent keys.
         */
        data class Label(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("lessThan")
            val lessThan: Int? = null
        )
    }

    data class Search(
        @SerializedName("system")
        val system: String? = null,
        @SerializedName("hint")
        val hint: String? = null,
        @SerializedName("prompt")
        val prompt: String? = null,
        @SerializedName("empty")
        val empty: String? = null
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

    data class Recommendations(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("default")
        val default: Default? = null
    ) {
        data class Default(
            @SerializedName("feedId")
            val feedId: String? = null,
            @SerializedName("style")
            val style: String? = null,
            @SerializedName("quantity")
            val quantity: Int? = null
        )
    }
}

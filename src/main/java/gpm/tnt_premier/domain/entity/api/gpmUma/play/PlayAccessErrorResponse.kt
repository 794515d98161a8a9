/*
 * Maps a play-access error body from JSON into a nested detail with per-language texts.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.play

import com.google.gson.annotations.SerializedName

data class PlayAccessErrorResponse (

    @SerializedName("detail")
    val detail: Detail? = null

) {

    /**
     * All fields are nullable; a missing authentication_required stays null rather than false.
     */
    data class Detail (

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("authentication_required")
        val authenticationRequired: Boolean? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("languages")
        val languageList: List<Language>? = null

    ) {

        /**
         * Plain class, not a data class, so two Language entries are equal only by reference.
         */
        class Language (

                @SerializedName("lang")
                val lang: String? = null,

                @SerializedName("title")
                val title: String? = null,

                @SerializedName("description")
                val description: String? = null

        )

    }

}

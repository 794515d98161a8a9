/*
 * Holds one cue point read from JSON by Gson, with each key mapped through SerializedName to a
 * nullable property; the derived type matches the raw name string against the Type enum.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma

import com.google.gson.annotations.SerializedName

data class CuePoint(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("time")
    val timeSec: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("is_pause")
    val isPause: Boolean? = null,

    @SerializedName("show_navigation")
    val showNavigation: Boolean? = null,

    @SerializedName("forbid_seek")
    val forbidSeek: Boolean? = null,

    @SerializedName("chapter_title")
    val chapterTitle: String? = null,

    @SerializedName("chapter_type")
    val chapterType: String? = null,

    @SerializedName("chapter_owner_id")
    val chapterOwnerId: String? = null,

    @SerializedName("overlay_title")
    val overlayTitle: String? = null,

    @SerializedName("overlay_url")
    val overlayUrl: String? = null,

    @SerializedName("video")
    val video: String? = null
) {
    /**
     * Recomputed on each read by an exact, case-sensitive match of name against typeName. For
     * example, "INTRO" gives INTRO, while "intro" or a null name gives null.
     */
    val type: Type? get() = Type.entries.firstOrNull { it.typeName == name }

    enum class Type(val typeName: String) {
        PROGRAM("PROGRAM"),
        ADVERTISING("ADVERTISING"),
        INTRO("INTRO"),
        CAPTIONS("CAPTIONS"),
    }
}

package gpm.tnt_premier.objects.uma

/**
 * Тип отметки (cue point) в видео. Names match the chapter_type strings of [CuePointDto] and
 * [CuePointData] (e.g. "INTRO", "CAPTIONS"); ADD_TO_FAVORITES, ADDED_TO_FAVORITES and NO_CUEPOINT
 * are used by the player itself.
 */
enum class ChapterType {
    INTRO,
    PROGRAM,
    CAPTIONS,
    PROMO,
    PRIMARY,
    MIDROLL,
    ADVERTISING,
    NO_CUEPOINT,
    ADD_TO_FAVORITES,
    ADDED_TO_FAVORITES;

    companion object {
        /** The type named by a chapter_type string, or null for an unknown one. */
        fun from(value: String): ChapterType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

/*
 * Holds one EPG schedule entry (timing, identifiers, localized titles, descriptions, ratings and
 * optional VOD data) and converts it into a ClientProgram. emptyProgram builds a placeholder that
 * isEmptyProgram detects by structural equality, so the two must stay in step. vod is the only
 * mutable field, and it decides the poster URL.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Program(
    val epgId: String,
    val period: Period,
    val projectId: String,
    val programId: String,
    val programIdContractor: String?,
    val seasonId: String,
    val seasonIdContractor: String?,
    val categories: List<Category>?,
    val episodes: List<Episode>?,
    val isAdvertsAllowed: Boolean,
    val titles: List<ProgramTitle>,
    val descriptions: List<Description>,
    val start_dt_iso8601: String,
    val stop_dt_iso8601: String,
    val start_dt_iso8601_unrounded: String,
    val stop_dt_iso8601_unrounded: String,
    val title: String,
    val ratings: List<ProgramRating>,
    var vod: Vod?,
    val vodAdInjectionsUrl: String?,
    val isVodEnabled: Boolean = false,
    val isDvrEnabled: Boolean = false,
) {
    companion object {
        /**
         * Placeholder with blank strings and empty lists. Adverts default to allowed, and the
         * contractor ids are empty strings rather than null, which matters for the equality check
         * below.
         */
        fun emptyProgram() = Program(
            epgId = "",
            period = Period.emptyPeriod(),
            projectId = "",
            programId = "",
            programIdContractor = "",
            seasonId = "",
            seasonIdContractor = "",
            categories = emptyList(),
            episodes = emptyList(),
            isAdvertsAllowed = true,
            titles = emptyList(),
            descriptions = emptyList(),
            start_dt_iso8601 = "",
            stop_dt_iso8601 = "",
            start_dt_iso8601_unrounded = "",
            stop_dt_iso8601_unrounded = "",
            title = "",
            ratings = emptyList(),
            vod = null,
            vodAdInjectionsUrl = null,
            isVodEnabled = false,
            isDvrEnabled = false,
        )
    }

    /**
     * Compares every constructor field through data-class equality. A program that differs from
     * the placeholder in any field, such as a non-null vod or null instead of empty lists, is not
     * treated as empty.
     */
    fun isEmptyProgram(): Boolean = this == emptyProgram()

    fun toClientProgram(): ClientProgram {
        // A programId that is not a plain integer, such as "12a" or "", becomes -1. The other
        // fields are copied across unchanged.
        return ClientProgram(
            valvoroTvProgramId = programId.toIntOrNull() ?: -1,
            titles = titles,
            descriptions = descriptions,
            ratings = ratings,
            start_dt_iso8601 = start_dt_iso8601,
            stop_dt_iso8601 = stop_dt_iso8601,
            start_dt_iso8601_unrounded = start_dt_iso8601_unrounded,
            stop_dt_iso8601_unrounded = stop_dt_iso8601_unrounded,
            title = title,
            isVodEnabled = isVodEnabled,
            isDvrEnabled = isDvrEnabled,
            // Prefer the VOD poster, then its default poster, ignoring blank values
            posterUrl = vod?.poster?.takeIf { it.isNotBlank() }
                ?: vod?.defaultPoster?.takeIf { it.isNotBlank() }
                ?: "",
        )
    }
}

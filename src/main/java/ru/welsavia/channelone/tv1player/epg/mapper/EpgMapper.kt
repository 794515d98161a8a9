/*
 * Converts EPG network response objects into the app's EpgData and EpgProgramData entities,
 * replacing missing values with empty strings, empty lists or empty placeholder objects. map pairs
 * an already-built list of Program values with the response-level advert positions, tvis entries,
 * tracking and default poster URL. mapProgram builds one Program from a single Programme, plus
 * that programme's own advert, tvis and tracking data. The two methods share no state, and map
 * does not call mapProgram, so callers must build the programs list themselves.
 */
package ru.welsavia.channelone.tv1player.epg.mapper

import ru.welsavia.channelone.tv1player.entities.EpgData
import ru.welsavia.channelone.tv1player.entities.EpgProgramData
import ru.welsavia.channelone.tv1player.epg.model.Category
import ru.welsavia.channelone.tv1player.epg.model.Description
import ru.welsavia.channelone.tv1player.epg.model.Epg
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.welsavia.channelone.tv1player.epg.model.Episode
import ru.welsavia.channelone.tv1player.epg.model.Period
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.epg.model.ProgramRating
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle
import ru.welsavia.channelone.tv1player.epg.model.Programme
import ru.welsavia.channelone.tv1player.epg.model.Vod

object EpgMapper {
    @JvmStatic
    fun map(epgResponse: EpgResponse, programs: List<Program>): EpgData {
        // Only a null programmes field selects the empty Epg, and the passed programs list is then
        // ignored. A non-null but empty programmes list still wraps programs as given, and
        // programs is never checked against programmes.
        return if (epgResponse.programmes == null) {
            EpgData(
                Epg.emptyEpg(),
                epgResponse.advertStream?.adPositions,
                epgResponse.tvisEntries,
                epgResponse.tracking,
                epgResponse.defaultPosterUrl,
            )
        } else {
            val epg = Epg(programs = programs)

            EpgData(
                epg,
                epgResponse.advertStream?.adPositions,
                epgResponse.tvisEntries,
                epgResponse.tracking,
                epgResponse.defaultPosterUrl,
            )
        }
    }

    fun mapProgram(
        programme: Programme?,
        id: Int?,
        defaultPosterUrl: String?,
    ): EpgProgramData {
        // Builds a real Period only when both timestamps are present, so a missing bound never
        // yields a half-filled period.
        val programPeriod = if (programme?.beginTs != null && programme.endTs != null) {
            Period(programme.beginTs.toLong(), programme.endTs.toLong())
        } else {
            Period.emptyPeriod()
        }
        // Duration is computed separately with 0 defaults, so it can disagree with the empty
        // period. For example, endTs 3600 with a null beginTs gives (3600 - 0) / 60 = 60 minutes.
        // Division is integral, so 150 seconds truncates to 2 minutes.
        val endTs = programme?.endTs ?: 0
        val beginTs = programme?.beginTs ?: 0
        val durationMin = (endTs - beginTs) / 60
        // Takes the first rating whose system matches "Russian" exactly, case included. It is null
        // when no entry matches or the list is absent, and it feeds only Vod.ageRestriction.
        val ageRating = programme?.ratings?.find { it?.system == "Russian" }?.rating
        val epgProgramData = EpgProgramData(
            Program(
                epgId = id?.toString() ?: "",
                period = programPeriod,
                projectId = programme?.projectId?.toString() ?: "",
                programId = programme?.id?.toString() ?: "",
                programIdContractor = programme?.projectIdInContractorEpg ?: "",
                seasonId = programme?.seasonId?.toString() ?: "",
                seasonIdContractor = programme?.seasonIdInContractorEpg ?: "",
                categories = programme?.categories?.map { category ->
                    when (category) {
                        // A null list entry becomes a placeholder instead of being dropped, so
                        // every mapped list keeps the input's size and order. The episodes,
                        // titles, descriptions and ratings lists below follow the same rule.
                        null -> Category.emptyCategory()
                        else -> Category(
                            categoryIdInContractorEpg = category.categoryIdInContractorEpg ?: "",
                            id = category.id?.toString() ?: "",
                            title = category.title ?: "",
                        )
                    }
                } ?: emptyList(),
                episodes = programme?.episodes?.map { episode ->
                    when (episode) {
                        null -> Episode.emptyEpisode()
                        else -> Episode(
                            id = episode.id?.toString() ?: "",
                            num = episode.num ?: "",
                        )
                    }
                } ?: emptyList(),
                isAdvertsAllowed = programme?.isAdvertsAllowed ?: true,
                titles = programme?.titles?.map { title ->
                    when (title) {
                        null -> ProgramTitle.emptyTitle()
                        else -> ProgramTitle(title.lang_iso639_1 ?: "", title.title ?: "")
                    }
                } ?: emptyList(),
                descriptions = programme?.descriptions?.map { description ->
                    when (description) {
                        null -> Description.emptyDescription()
                        else -> Description(description.lang_iso639_1 ?: "", description.description ?: "")
                    }
                } ?: emptyList(),
                start_dt_iso8601 = programme?.start_dt_iso8601 ?: "",
                stop_dt_iso8601 = programme?.stop_dt_iso8601 ?: "",
                start_dt_iso8601_unrounded = programme?.start_dt_iso8601_unrounded ?: "",
                stop_dt_iso8601_unrounded = programme?.stop_dt_iso8601_unrounded ?: "",
                title = programme?.title ?: "",
                ratings = programme?.ratings?.map { rating ->
                    when (rating) {
                        // All rating systems are kept here, including the one already extracted
                        // for the age restriction.
                        null -> ProgramRating.emptyProgramRating()
                        else -> ProgramRating(rating.system ?: "", rating.rating ?: "")
                    }
                } ?: emptyList(),
                vod = Vod(
                    balancer = programme?.streamsApiVodUrl ?: "",
                    poster = programme?.posterUrl ?: "",
                    defaultPoster = defaultPosterUrl,
                    ageRestriction = ageRating,
                    duration = durationMin,
                ),
                vodAdInjectionsUrl = programme?.vodAdInjectionsUrl,
                isVodEnabled = programme?.is_vod_enabled ?: false,
                isDvrEnabled = programme?.is_dvr_enabled ?: false,
            ),
            programme?.advertStream?.adPositions,
            programme?.tvisEntries,
            programme?.tracking,
        )
        // Advert positions, tvis entries and tracking come from this programme rather than the
        // whole response, and they stay null when absent.
        return epgProgramData
    }
}

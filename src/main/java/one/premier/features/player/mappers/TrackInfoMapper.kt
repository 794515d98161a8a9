/*
 * Converts cue points and restriction notices from DTOs to domain models. The list mapping drops
 * navigation cue points unless the appearance enables ondemandPlayerNavV2. It then moves each
 * remaining point back to the latest cut section at or before its time.
 */
package one.premier.features.player.mappers

import gpm.tnt_premier.objects.uma.AppearanceDto
import gpm.tnt_premier.objects.uma.ChapterType
import gpm.tnt_premier.objects.uma.CuePointDto
import gpm.tnt_premier.objects.uma.RestrictionNoticeDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.RestrictionNotice

/**
 * A missing time becomes 0 seconds; chapterType is only resolved through ChapterType.from when it
 * is present.
 */
internal fun CuePointDto.toDomain(): CuePoint = CuePoint(
    timeSeconds = time ?: 0L,
    chapterType = chapterType?.let(ChapterType::from),
    name = name,
    showNavigation = showNavigation,
    forbidSeek = forbidSeek,
    chapterTitle = chapterTitle,
    overlayTitle = overlayTitle,
    overlayUrl = overlayUrl
)

internal fun RestrictionNoticeDto.toDomain(): RestrictionNotice = RestrictionNotice(
    id = id,
    text = text,
    weight = weight
)

internal fun List<CuePointDto>.toDomain(
    appearanceDto: AppearanceDto?,
    trackInfo: TrackInfoDto
): List<CuePoint> = asSequence()
    .filter { it.showNavigation != true || appearanceDto?.ondemandPlayerNavV2 == true }
    .map { cuePoint ->
        val sortedCutTimes = trackInfo.cutSections
            .asSequence()
            .sortedBy { it.time }
            .toList()

        // With cut times 0, 120 and 300, a point at 200 moves to 120. With cuts at 60 and 120, a
        // point at 30 moves to 0, as does any point when there are no cut sections. A null point
        // time counts as 0.
        val previousCutTime = sortedCutTimes
            .lastOrNull { it.time <= (cuePoint.time ?: 0L) }
            ?.time ?: 0L

        // copy replaces only the time, so all other cue point fields carry over to the domain
        // model.
        cuePoint.copy(time = previousCutTime).toDomain()
    }.toList()

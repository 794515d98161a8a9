package one.premier.features.player.mappers

import gpm.tnt_premier.objects.uma.AppearanceDto
import gpm.tnt_premier.objects.uma.CuePointDto
import gpm.tnt_premier.objects.uma.CutSectionDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackInfoMapperTest {

    private val cues = listOf(
        CuePointDto(time = 10, name = "before every cut"),
        CuePointDto(time = 60_000, name = "between the cuts"),
        CuePointDto(time = 90_000, name = "on a cut", showNavigation = true),
    )
    private val track = TrackInfoDto(cutSections = listOf(CutSectionDto(90_000), CutSectionDto(30_000)))

    @Test
    fun cuesSnapBackToTheLatestCutAtOrBeforeThem() {
        val mapped = cues.toDomain(AppearanceDto(ondemandPlayerNavV2 = true), track)
        assertEquals(listOf(0L, 30_000L, 90_000L), mapped.map { it.timeSeconds })
    }

    @Test
    fun navigationCuesNeedTheSecondPlayerNavigation() {
        assertEquals(listOf("before every cut", "between the cuts"), cues.toDomain(null, track).map { it.name })
        assertEquals(2, cues.toDomain(AppearanceDto(ondemandPlayerNavV2 = false), track).size)
    }
}

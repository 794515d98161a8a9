package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoMetaInfoResponse
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery
import org.junit.Test

/**
 * A series' content card: its seasons, the episodes of the season it opens on (a series opens on
 * its last season, whose first episodes come with the film), and a chosen season's episodes.
 */
class SeriesCardTest : StartedProgramTest() {

    @Test
    fun theCardShowsTheSeasonsAndTheChosenSeasonsEpisodes() {
        start.toMainScreen()
        val series = CombinedFilmEntity(
            id = "1", name = "A series", description = "A series to watch", type = FilmType(name = "series"),
            seasons = listOf(FilmSeason(number = 1), FilmSeason(number = 2)),
            videoEpisodes = episodes(season = 2, title = "The second season's first episode"),
        )
        // The episodes of a season chosen on the card.
        start.serve("/catalog/v1/show/1/metainfo/episodes", VideoMetaInfoResponse(
            videoBonuses = null, videoEpisodes = episodes(season = 1, title = "The first season's first episode"), videoTrailers = null,
        ))
        val card = start.openContentCard(series)
        val gallery = card.requireView().findViewById<LayoutSeasonsGallery>(R.id.seasons_gallery)

        awaitOnMainLooper { texts(gallery.videoRecycler).takeIf { "The second season's first episode" in it } }
        // The seasons row shows both seasons by number.
        val seasons = awaitOnMainLooper { gallery.seasonsRecycler.children.toList().takeIf { row -> row.map(::texts).containsAll(listOf(listOf("1"), listOf("2"))) } }
        val seasonOne = seasons.first { texts(it) == listOf("1") }
        wordsDrawn(card.requireView())
        touchDrawn(seasonOne)
        awaitOnMainLooper { texts(gallery.videoRecycler).takeIf { "The first season's first episode" in it } }
        wordsDrawn(card.requireView())
    }

    private fun episodes(season: Int, title: String) = VideoResultItems(
        page = 1, pages = 1,
        result = listOf(FilmVideo(id = "$season-1", title = title, titleForCard = title, season = season, episode = 1, typeInfo = FilmVideo.Type.EPISODE.code)),
    )

    /** The texts that the views under [view] show. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}

package gpm.tnt_premier.jobs

import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.uikit.R as UikitR
import org.junit.Assert.assertTrue
import org.junit.Test

/** Watch-all: a gallery section whose films go on ends its row in the watch-all tile, which opens the section's full list above the tab; a tapped film opens its card, which stays. */
class WatchAllTest : StartedProgramTest() {

    @Test
    fun aSectionsWatchAllTileListsItsFilmsAndAFilmOpensItsCard() {
        start.serveGallery(feedSection(ContentTypeResources.CARDGROUP, "Films", "/uma-api/feeds/cardgroup/7"))
        start.serveCards("/uma-api/feeds/cardgroup/7", "Film 1", more = true)
        // The full list, by the section's object id.
        start.serveCards("/uma-api/feeds/cardgroup/Films", "Film 1", "Film 2", "Film 3")
        start.toMainScreen()
        val all = start.app.getString(UikitR.string.caption_app_watch_all)
        awaitOnMainLooper { all.takeIf { it in ProgramStart.texts(start.gallery.requireView()) } }
        ProgramStart.tap(start.gallery.requireView(), all)
        val list = start.screen(WatchAllFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMainLooper { list.takeIf { it.adapter?.itemCount == 3 && it.childCount == 3 } }
        // The served films have no genre.
        ProgramStart.wordsDrawn(start.main.window.decorView, VideoR.id.genre)
        assertTrue(start.gallery.isHidden)
        list.getChildAt(0).performClick()
        start.followContentCard(start.main, filmWithOneEpisode())
    }
}

package gpm.tnt_premier.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.objects.ContentTypeResources.MODELS.CARDGROUP
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage
import org.junit.Test

/**
 * The gallery's thematic, TV-content and collections rows (card groups in the styles that name them),
 * each scrolled into view in turn: each shows its item; a thematic or TV-content card opens its card, a collection its films.
 */
class GallerySectionsTest : StartedProgramTest() {

    @Test
    fun theGallerysThematicTvContentAndCollectionsRowsOpenWhatTheirItemsName() {
        start.serveGallery(
            feedSection(CARDGROUP, "Sea week", "/uma-api/feeds/cardgroup/21", GallerySectionInfo.THEMATIC_CONTENT),
            feedSection(CARDGROUP, "On TV", "/uma-api/feeds/cardgroup/22", GallerySectionInfo.TV_CONTENT),
            feedSection(CARDGROUP, "Collections", "/uma-api/feeds/cardgroup/23", GallerySectionInfo.COLLECTION_CARDS),
        )
        start.serveCards("/uma-api/feeds/cardgroup/21", "The lighthouse")
        start.serveCards("/uma-api/feeds/cardgroup/22", "Evening news", first = 2)
        start.serveCards("/uma-api/feeds/cardgroup/23", "Sea stories", first = 3)
        // The collection's films, by its object id.
        start.serveCards("/uma-api/feeds/cardgroup/3", "Harbour", "Tides")
        start.toMainScreen()
        val gallery = start.gallery.requireView()

        for ((row, card) in listOf("The lighthouse", "Evening news").withIndex()) {
            showRow(gallery, row, card)
            ProgramStart.wordsDrawn(start.main.window.decorView)
            ProgramStart.tap(gallery, card)
            start.screen(ContentDetailsFragment::class.java)
            awaitOnMainLooper { start.asked.takeIf { "/catalog/v1/show/${row + 1}/metainfo" in it } }
            ProgramStart.wordsDrawn(start.main.window.decorView)
            start.main.onBackPressedDispatcher.onBackPressed()
            awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && it.isResumed } }
        }
        showRow(gallery, 2, "Sea stories")
        ProgramStart.tap(gallery, "Sea stories")
        val list = start.screen(WatchAllFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMainLooper { list.takeIf { it.adapter?.itemCount == 2 && it.childCount == 2 } }
        // The served films have no genre.
        ProgramStart.wordsDrawn(start.main.window.decorView, VideoR.id.genre)
    }

    /** Scrolls the gallery to its row [index], as a user's swipe brings it into view, until the row shows [item]. */
    private fun showRow(gallery: View, index: Int, item: String) = awaitOnMainLooper {
        item.takeIf { it in ProgramStart.texts(gallery) } ?: run {
            composeRoots(gallery).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == UniversalGalleryPage.UNIVERSAL_GALLERY_VERTICAL_GRID_TAG }
                .config[SemanticsActions.ScrollToIndex].action?.invoke(index)
            null
        }
    }
}

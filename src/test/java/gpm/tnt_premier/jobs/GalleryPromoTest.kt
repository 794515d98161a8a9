package gpm.tnt_premier.jobs

import androidx.compose.ui.semantics.SemanticsNode
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gallery's promo row (big squares): its two promos drawn, the first in the middle; a tap opens the content that its link names. */
class GalleryPromoTest : StartedProgramTest() {

    @Test
    fun thePromoRowCentresItsFirstPromo() {
        start.serveGallery(feedSection(ContentTypeResources.PROMOGROUP, "Promos", "/uma-api/feeds/promogroup/42", GallerySectionInfo.STYLE_BIG_SQUARE))
        start.serve("/uma-api/feeds/promogroup/42", ApiResponse<Promogroup>().apply {
            result = Promogroup(results = listOf(
                ResultsItemPromo(id = "1", title = "Harbour pass", target = "/show/harbour-pass", ageRestriction = "12+"),
                ResultsItemPromo(id = "2", title = "Salt season", target = "/show/salt-season", ageRestriction = "16+"),
            ))
        })
        start.toMainScreen()
        // A promo reads as its age label.
        fun promo(label: String): SemanticsNode? = composeRoots(start.gallery.requireView()).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
            .firstOrNull { it.reads(label) }
        val first = awaitOnMainLooper { promo("12+") }
        awaitOnMainLooper { promo("16+") }
        assertEquals(start.gallery.requireView().width / 2f, first.boundsInRoot.center.x, 2f)
        ProgramStart.wordsDrawn(start.main.window.decorView)

        ProgramStart.tap(start.gallery.requireView(), "12+")
        start.screen(ContentDetailsFragment::class.java)
        awaitOnMainLooper { start.asked.takeIf { "/catalog/v1/show/harbour-pass/metainfo" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}

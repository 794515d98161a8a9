package gpm.tnt_premier.jobs

import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.objects.feed.WatchAllData
import org.junit.Assert.assertTrue
import org.junit.Test

/** Watch-all: a gallery section's "all" opens the section's full list above the tab. */
class WatchAllTest : StartedProgramTest() {

    @Test
    fun aSectionsWatchAllOpensTheFullList() {
        start.toMainScreen()
        start.gallery.appNavigator.openWatchAllPage(WatchAllData(objectId = "1", title = "Films", name = "films"), null)
        start.screen(WatchAllFragment::class.java)
        assertTrue(start.gallery.isHidden)
    }
}

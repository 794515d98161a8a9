package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import org.junit.Test

/** A collection's link: the main screen opens the collection's watch-all page. */
class CollectionLinkTest : StartedProgramTest() {

    @Test
    fun aCollectionLinkOpensItsPage() {
        start.toMainScreen()
        val main = start.follow(start.openLink("one.premier://collections/new-films"), MainActivity::class.java)
        shown(main, WatchAllFragment::class.java)
        wordsDrawn(main.window.decorView)
    }
}

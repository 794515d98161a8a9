package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import org.junit.Test

/**
 * A web link that reaches the program's deep-link resolver: the resolver hands it to the splash
 * (its deep-link handler), which opens the main screen on the link's screen.
 */
class DeeplinkResolveActivityTest : StartedProgramTest() {

    @Test
    fun aCatalogLinkOpensTheCatalog() {
        start.toMainScreen()
        val splash = start.openLink("https://premier.example/video/films/comedy")
        val main = start.follow(splash, MainActivity::class.java)
        shown(main, CatalogHomeFragmentCompose::class.java)
        wordsDrawn(main.window.decorView)
    }
}

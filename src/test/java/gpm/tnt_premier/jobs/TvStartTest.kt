package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.presentationlayer.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The TV device's start: the leanback launcher's splash (one.premier.presentationlayer.activities.
 * SplashActivity) loads the app config and opens the root screen, the main screen with its first
 * tab, the gallery.
 */
@Config(qualifiers = "television")
class TvStartTest : StartedProgramTest() {

    @Test
    fun theLeanbackSplashOpensTheMainScreen() {
        start.toMainScreen(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, start.splashNext.component?.className)
        wordsDrawn(start.splash.window.decorView)
        wordsDrawn(start.main.window.decorView)
    }
}

package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import one.premier.presentationlayer.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
        start.serversAndHost()
        val splash = Robolectric.buildActivity(SplashActivity::class.java)
        splash.setup()
        val next = awaitOnMainLooper { shadowOf(splash.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next)
        try {
            main.setup()
            val mainFragment = awaitOnMainLooper { main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().singleOrNull() }
            awaitOnMainLooper { mainFragment.childFragmentManager.fragments.filterIsInstance<UniversalGalleryFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        } finally {
            main.close()
            splash.close()
        }
    }
}

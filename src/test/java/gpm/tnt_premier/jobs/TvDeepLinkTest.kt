package gpm.tnt_premier.jobs

import android.content.Intent
import android.net.Uri
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web link on a TV: the resolver hands it to the splash (the deep-link handler) in a task of its
 * own, replacing the one shown, and the splash opens the main screen on the link's screen.
 */
@Config(qualifiers = "television")
class TvDeepLinkTest : StartedProgramTest() {

    @Test
    fun aLinkOnATvOpensItsScreenInANewTask() {
        start.toMainScreen(one.premier.presentationlayer.activities.SplashActivity::class.java)
        wordsDrawn(start.main.window.decorView)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://premier.example/video/films/comedy"))
        val resolver = Robolectric.buildActivity(DeeplinkResolveActivity::class.java, link).setup().get()
        val toHandler = awaitOnMainLooper { shadowOf(resolver).nextStartedActivity }
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, toHandler.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toHandler).setup().get()
        val toMain = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertEquals(Screen.Catalog.path, toMain.getStringExtra("extra_target_tab_id"))
    }
}

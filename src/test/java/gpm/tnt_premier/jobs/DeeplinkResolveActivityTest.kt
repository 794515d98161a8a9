package gpm.tnt_premier.jobs

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A web link that reaches the program's deep-link resolver: the resolver hands it to the splash
 * (its deep-link handler), which opens the main screen on the link's screen.
 */
class DeeplinkResolveActivityTest : StartedProgramTest() {

    @Test
    fun aCatalogLinkOpensTheCatalog() {
        start.toMainScreen()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://premier.example/video/films/comedy"))
        val resolver = Robolectric.buildActivity(DeeplinkResolveActivity::class.java, link).setup().get()
        val toHandler = awaitOnMainLooper { shadowOf(resolver).nextStartedActivity }

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toHandler).setup().get()
        val toMain = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertEquals(Screen.Catalog.path, toMain.getStringExtra("extra_profile_screen_id"))
        assertEquals(
            ScreenNavArgs.AllVideoNavArgs("films", "comedy"),
            IntentCompat.getParcelableExtra(toMain, "extra_profile_screen_args", ScreenNavArgs::class.java),
        )
    }
}

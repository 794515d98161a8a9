package gpm.tnt_premier.jobs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A link in the app's own scheme from another app: the platform finds the program's deep-link
 * resolver by the manifest, and the link opens its screen.
 */
class OutsideLinkTest : StartedProgramTest() {

    @Test
    fun anAppLinkFromOutsideOpensItsScreen() {
        start.toMainScreen()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("one.premier://sport")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = start.app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(DeeplinkResolveActivity::class.java.name, found?.name)

        val resolver = Robolectric.buildActivity(DeeplinkResolveActivity::class.java, link.setClassName(found!!.packageName, found.name)).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, awaitOnMainLooper { shadowOf(resolver).nextStartedActivity }).setup().get()
        val toMain = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertEquals(Screen.Sport.path, toMain.getStringExtra("extra_target_tab_id"))
    }
}

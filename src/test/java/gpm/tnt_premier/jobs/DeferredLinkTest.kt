package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler
import gpm.tnt_premier.deeplink.businesslayer.DeferredLinks
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import kotlinx.coroutines.flow.flowOf
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A deferred deep link (the link the app was installed by, which a deferred-link source such as
 * AppMetrica hands over after the first start): when the resolver gets no link it knows, the
 * deferred link opens its screen.
 */
class DeferredLinkTest : StartedProgramTest() {

    @Test
    fun aDeferredLinkOpensItsScreen() {
        start.toMainScreen()
        wordsDrawn(start.main.window.decorView)
        // Test host: AppMetrica is not activated here, so a source that has the link stands in for it.
        DeferredLinks.addHandler(object : DeferredDeepLinkHandler {
            override fun init() = Unit
            override fun linkFlow() = flowOf("one.premier://sport")
            override fun clear() = Unit
        })
        val splash = start.openLink("one.premier://no-such-screen")
        val toMain = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertEquals(Screen.Sport.path, toMain.getStringExtra("extra_target_tab_id"))
    }
}

package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * A link to the subscriptions, for a signed-in user: the main screen opens the profile tab, which
 * opens its subscriptions screen for the link.
 */
class SubscriptionsLinkTest : StartedProgramTest() {

    @Test
    fun aSubscriptionsLinkOpensTheSubscriptions() {
        start.serveProfileConfigWithProfileTab()
        start.signIn(ProgramStart.mainProfile("Anna")).toMainScreen()
        val main = start.follow(start.openLink("one.premier://subscriptions"), MainActivity::class.java)
        val tab = shown(main, ProfileFragmentCompose::class.java)
        val title = start.app.getString(one.premier.ui.subscriptions.handheld.impl.R.string.subscriptions_title)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { title in it } }
        ProgramStart.wordsDrawn(main.window.decorView)
    }
}

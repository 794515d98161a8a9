package gpm.tnt_premier.jobs

import androidx.lifecycle.ViewModelProvider
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * The profile tab's subscriptions screen: the profile tab's controller opens it (as the tab does for
 * a link to the subscriptions). It shows its header (the title, back and the promo code button) and
 * asks the servers for the products on sale; the test's servers offer none, so an error with a
 * retry stands under the header.
 */
class ProfileSubscriptionsTest : StartedProgramTest() {

    @Test
    fun theProfileTabOpensTheSubscriptionsScreen() {
        start.serveProfileConfigWithProfileTab()
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        ViewModelProvider(tab)[ProfileComposeViewModel::class.java].controller.openSubscriptions(null)
        val title = start.app.getString(one.premier.ui.subscriptions.handheld.impl.R.string.subscriptions_title)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { title in it } }
        awaitOnMainLooper { start.asked.takeIf { "/app/v2/service-tariffs" in it } }
    }
}

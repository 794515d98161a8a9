package gpm.tnt_premier.jobs

import android.content.Intent
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.NotificationConfig
import gpm.tnt_premier.objects.NotificationConfig.NotificationAction
import gpm.tnt_premier.objects.NotificationConfig.NotificationConfigResult
import gpm.tnt_premier.objects.NotificationName
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The profile tab of a main profile without a subscription, with the banner on in the app config:
 * once Vera switches to her main profile (its products and subscriptions are loaded), the
 * no-subscription dialog shows the notifications config's texts, and its button opens the offers.
 */
class NoSubscriptionsDialogTest : StartedProgramTest() {

    @Test
    fun aMainProfileWithoutASubscriptionIsOfferedOne() {
        val vera = ProgramStart.mainProfile("Vera")
        val milo = vera.copy(id = "p2", title = "Milo", isMain = false)
        start.signIn(milo, listOf(vera, milo))
        start.serveProfileConfigWithProfileTab()
        start.serve(start.appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(showNoSubscriptionBanner = true, favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = emptyList() })
        start.serve("/app/v2/notifications", ApiResponse<NotificationConfig>().apply {
            result = NotificationConfig(listOf(NotificationConfigResult(
                name = NotificationName.NO_SUBSCRIPTION.tag, title = TITLE, description = "Subscribe to watch",
                actions = listOf(NotificationAction(goToSiteButtonURL = OFFERS, buttonTitle = "See offers")),
            )))
        })
        start.toMainScreen()
        // Vera switches from Milo's profile to her own, and the servers answer as her profile.
        val session = ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(start.session(vera)) }
        start.serve("/app/v2/profile/select", session)
        start.serve("/app/v2/user/info", session)
        val (picker, list) = start.openProfilePicker("Vera")
        tapRow(withText(list, "Vera")!!)
        awaitOnMainLooper { picker.takeIf { it.isFinishing } }
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose

        val dialog = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<NoSubscriptionsDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val button = awaitOnMainLooper { withText(dialog.requireView(), "See offers") }
        awaitOnMainLooper { withText(dialog.requireView(), TITLE) }
        button.performClick()
        val offers = awaitOnMainLooper { shadowOf(start.main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to OFFERS, offers.action to offers.dataString)
    }

    private companion object {
        const val TITLE = "No subscription yet"
        const val OFFERS = "https://offers.example/new"
    }
}

package gpm.tnt_premier.jobs

import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.features.pages.profile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The promo pop-up: Darya, signed in on her main profile when the program starts, has no subscription,
 * and the promo code pop-up is on in the app config; the profile tab shows the code that the servers
 * give her with its words, and "Accept", touched where it is drawn, closes it for good.
 */
@Config(shadows = [NoSubscriptionsDialogAtStartTest.StoredSession::class])
class PromoPopupTest : StartedProgramTest() {

    @Test
    fun aMainProfileWithoutASubscriptionIsShownItsPromoCode() {
        start.signIn(ProgramStart.mainProfile("Darya"))
        start.serveProfileConfigWithProfileTab()
        start.serve(start.appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(showPromocodeBanner = true, favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = emptyList() })
        start.serve("/app/v1.1.3/promo/pop-up", ApiResponse<JsonObject>().apply { result = JsonObject().apply { addProperty("result", CODE) } })
        start.toMainScreen()
        start.tapTab(profile.title)
        fun dialogs() = start.main.supportFragmentManager.all().filterIsInstance<PromoCodeDialog>()
        val dialog = awaitOnMainLooper { dialogs().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { withText(dialog.requireView(), CODE)?.takeIf { it.isShown && it.width > 0 } }
        ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
        // Its words, and no other control than "Accept".
        assertEquals(listOf(CODE, dialog.getString(R.string.promo_description), "Accept"), viewTexts(dialog.requireView()))
        ProgramStart.touchDrawn(withText(dialog.requireView(), "Accept")!!)
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }

        // Back on the profile tab from another, it does not come again.
        start.tapTab("Catalog")
        start.tapTab(profile.title)
        repeat(20) { awaitOnMainLooper { Unit } }
        assertEquals(emptyList<PromoCodeDialog>(), dialogs())
    }

    private companion object {
        const val CODE = "GULL-30"
    }
}

package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.specialoffer.SpecialOfferDeclineResponse
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResponse
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.handheld.presentationlayer.dialogs.account.CancelTrialSubscriptionDialogFragment
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A signed-in user cancels her trial on the profile tab's subscriptions screen: the manage button
 * leads through the two cancel-trial dialogs to the special offer that the servers hold for it; she
 * rejects the offer, the servers are asked to decline it and then to cancel the subscription, and
 * the dialog says it is done.
 */
class ProfileTrialCancelOfferTest : StartedProgramTest() {

    @Test
    fun rejectingTheOfferDeclinesItThenCancelsTheTrial() {
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productOnSale)))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = listOf(annasTrial) })
        val offer = SpecialOfferResult(7, "Half price", "Stay for half the price", "Take it", "Cancel anyway", "Terms", null, "hash")
        start.serve("/app/v2/special-offer", ApiResponse<SpecialOfferResponse>().apply { result = SpecialOfferResponse(offer) })
        start.serve("/app/v2/special-offer/7/decline", ApiResponse<SpecialOfferDeclineResponse>().apply { result = SpecialOfferDeclineResponse() })
        start.serve("/app/v2/oc/yandex/subscription/delete", ApiResponse<CancelSubscriptionResponse>().apply { result = CancelSubscriptionResponse("0") })
        manageOwnSubscription()

        // Both cancel-trial dialogs (the second asks whether she is sure) are answered with cancel.
        val cancel = start.app.getString(one.premier.features.canceltrial.handheld.R.string.cancel_trial_subscription_cancel_button_text)
        for (tag in listOf(CancelTrialSubscriptionDialogFragment.TAG_TURN_OFF_SUBSCRIBE, CancelTrialSubscriptionDialogFragment.TAG_LOST_TRIAL)) {
            val dialog = awaitOnMainLooper { start.main.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed } }
            awaitOnMainLooper { ProgramStart.texts(dialog.requireView()).takeIf { cancel in it } }
            ProgramStart.tap(dialog.requireView(), cancel)
        }

        val special = awaitOnMainLooper { start.main.supportFragmentManager.fragments.filterIsInstance<SpecialOfferFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(special.requireView()).takeIf { "Cancel anyway" in it } }
        ProgramStart.tap(special.requireView(), "Cancel anyway")
        val cancelled = start.app.getString(one.premier.features.specialoffer.R.string.specialoffer_cancel_success_title)
        awaitOnMainLooper { ProgramStart.texts(special.requireView()).takeIf { cancelled in it } }
        val asked = start.asked.toList()
        assertTrue(asked.indexOf("/app/v2/special-offer/7/decline") in 0 until asked.indexOf("/app/v2/oc/yandex/subscription/delete"))
    }
}

/** Anna's subscription as a trial, charged first on a later date. */
private val annasTrial = annasSubscription.copy(trial = true, billingPeriodExpired = 1_900_000_000_000)

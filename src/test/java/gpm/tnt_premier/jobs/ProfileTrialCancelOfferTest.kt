package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A signed-in user cancels her trial on the profile tab's subscriptions screen: the manage button
 * leads through the two cancel-trial dialogs to the special offer that the servers hold for it; she
 * rejects the offer, the servers are asked to decline it and then to cancel the subscription, and
 * the dialog says it is done. Its Close, touched where it is drawn, closes it, and her
 * subscriptions are asked for again.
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
        ProgramStart.wordsDrawn(start.main.window.decorView)

        // Both cancel-trial dialogs (the second asks whether she is sure) are answered with cancel.
        val cancel = start.app.getString(one.premier.features.canceltrial.handheld.R.string.cancel_trial_subscription_cancel_button_text)
        for (tag in listOf(CancelTrialSubscriptionDialogFragment.TAG_TURN_OFF_SUBSCRIBE, CancelTrialSubscriptionDialogFragment.TAG_LOST_TRIAL)) {
            val dialog = awaitOnMainLooper { start.main.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed } }
            awaitOnMainLooper { ProgramStart.texts(dialog.requireView()).takeIf { cancel in it } }
            ProgramStart.wordsDrawn(dialog.requireView())
            ProgramStart.tap(dialog.requireView(), cancel)
        }

        val special = awaitOnMainLooper { start.main.supportFragmentManager.fragments.filterIsInstance<SpecialOfferFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(special.requireView()).takeIf { "Cancel anyway" in it } }
        ProgramStart.tap(special.requireView(), "Cancel anyway")
        val cancelled = start.app.getString(one.premier.features.specialoffer.R.string.specialoffer_cancel_success_title)
        awaitOnMainLooper { ProgramStart.texts(special.requireView()).takeIf { cancelled in it } }
        ProgramStart.wordsDrawn(special.requireDialog().window!!.decorView)
        val asked = start.asked.toList()
        assertTrue(asked.indexOf("/app/v2/special-offer/7/decline") in 0 until asked.indexOf("/app/v2/oc/yandex/subscription/delete"))

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        start.asked -= "/app/v2.2/oc/subscriptions"
        touchDrawn(special.requireDialog().window!!.decorView, start.app.getString(one.premier.features.specialoffer.R.string.specialoffer_close))
        awaitOnMainLooper { start.asked.takeIf { "/app/v2.2/oc/subscriptions" in it } }
        awaitOnMainLooper { start.main.takeIf { it.supportFragmentManager.fragments.none { f -> f is SpecialOfferFragment } } }
    }

    /** A finger touches the element of the Compose screens under [root] that reads [label], down and up at its drawn centre, through [root]'s window. */
    private fun touchDrawn(root: View, label: String) {
        val at = awaitOnMainLooper {
            composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.firstOrNull { it.reads(label) }?.boundsInWindow?.takeIf { !it.isEmpty }
        }.center
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }
}

/** Anna's subscription as a trial, charged first on a later date. */
private val annasTrial = annasSubscription.copy(trial = true, billingPeriodExpired = 1_900_000_000_000)

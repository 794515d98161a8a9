package gpm.tnt_premier.jobs

import android.app.Activity
import android.content.Intent
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import okhttp3.mockwebserver.MockResponse
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.handheld.presentationlayer.activities.payment.PaymentActivity
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.ui.NEW_CARD_BUTTON_TAG
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout

/**
 * A signed-in user plays a paid film: the play access answers that it needs a subscription, the
 * payment screen opens for its product, the card that the checkout (the test's own call) hands back
 * is paid, the success screen shows, the subscriptions are asked again and the film then plays.
 */
class PaidFilmPaymentTest : StartedProgramTest() {

    @Test
    fun aPaidFilmIsPaidForAndThenPlays() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productOnSale)))
        start.serve(ACCESS, MockResponse().setResponseCode(403).setBody(PAID_ACCESS))
        start.serve(CREATE, MockResponse().setBody("""{"result":{"paymentId":"pay-77","status":"pending"}}"""))
        start.serve(PAID, MockResponse().setBody(SUCCEEDED))
        start.toMainScreen()
        val player = start.openFilmVideoInPlayer().requireActivity()
        val launcher = start.follow(player, PaymentLauncherActivity::class.java)
        val payment = start.follow(launcher, PaymentActivity::class.java)
        val dialog = awaitOnMainLooper { payment.supportFragmentManager.fragments.filterIsInstance<PaymentComposeDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val screen = dialog.requireDialog().window!!.decorView
        awaitOnMainLooper { texts(screen).takeIf { productOnSale.tariffs.single().descriptionFull in it } }
        ProgramStart.wordsDrawn(screen)

        start.asked -= SUBSCRIPTIONS
        ProgramStart.tapTagged(screen, NEW_CARD_BUTTON_TAG)
        val checkout = awaitOnMainLooper { shadowOf(payment).nextStartedActivityForResult }
        shadowOf(payment).receiveResult(checkout.intent, Activity.RESULT_OK, Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "card-token"))
        awaitOnMainLooper { texts(screen).takeIf { "Subscription active" in it } }
        ProgramStart.wordsDrawn(screen)

        // Paid: the servers now give access, and the user leaves the success screen.
        start.servePlayableVideo("11")
        start.serve(SUBSCRIPTIONS, ApiResponse<List<Purchase>>().apply { result = emptyList() })
        start.asked -= ACCESS
        ProgramStart.tap(screen, "Great")
        awaitOnMainLooper { payment.takeIf { it.isFinishing } }
        // Test host: each finished screen's result goes to the one that started it, as the platform would.
        shadowOf(launcher).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        awaitOnMainLooper { launcher.takeIf { it.isFinishing } }
        shadowOf(player).receiveResult(launcher.intent, shadowOf(launcher).resultCode, shadowOf(launcher).resultIntent)
        awaitOnMainLooper { STREAM.takeIf { it in start.asked && SUBSCRIPTIONS in start.asked && ACCESS in start.asked } }
    }

    private companion object {
        const val ACCESS = "/uma-api/play/access/11"
        const val STREAM = "/video/11.m3u8"
        const val SUBSCRIPTIONS = "/app/v2.2/oc/subscriptions"
        const val CREATE = "/app/v2/pay/payments/create"
        const val PAID = "/app/v2/pay/payments/pay-77"
        const val PAID_ACCESS = """{"detail":{"id":11,"type":"PAID_ACCESS","authentication_required":true}}"""
        const val SUCCEEDED = """{"result":{"status":"succeeded","cancellationReason":null,"confirmation":null,"subscription":null}}"""
    }
}

package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.handheld.presentationlayer.activities.payment.PaymentActivity
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.ui.NEW_CARD_BUTTON_TAG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

/**
 * The subscription dialog's payment step for a signed-in user: with the default product on sale,
 * the payment screen shows its tariff and pays a new card through the payment SDK, whose checkout
 * (a stand-in here) ends unpaid; the user is back at the payment methods, and nothing was paid.
 */
class PaymentStepTest : StartedProgramTest() {

    @Test
    fun aCardPaymentThatTheCheckoutDoesNotCompleteLeavesTheUserUnpaid() {
        val (payment, screen) = start.toPaymentScreen()
        ProgramStart.wordsDrawn(screen)
        ProgramStart.wordsDrawn(payment.window.decorView)

        ProgramStart.tapTagged(screen, NEW_CARD_BUTTON_TAG)
        val checkout = awaitOnMainLooper { shadowOf(payment).nextStartedActivityForResult }
        assertEquals(CheckoutActivity::class.java.name, checkout.intent.component?.className)
        val checkoutScreen = Robolectric.buildActivity(CheckoutActivity::class.java, checkout.intent).setup().get()
        ProgramStart.wordsDrawn(checkoutScreen.window.decorView)
        shadowOf(payment).receiveResult(checkout.intent, shadowOf(checkoutScreen).resultCode, shadowOf(checkoutScreen).resultIntent)

        awaitOnMainLooper { texts(screen).takeIf { "Payment method" in it } }
        assertFalse(payment.isFinishing)
        assertTrue("/app/v2/pay/payments/create" !in start.asked)
    }
}

/**
 * A signed-in user with the default product on sale opens the subscription dialog from the
 * gallery, through to the payment screen showing its tariff: the payment activity and the screen's
 * dialog window.
 */
internal fun ProgramStart.toPaymentScreen(): Pair<PaymentActivity, View> {
    signIn(ProgramStart.mainProfile("Anna"))
    serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productOnSale)))
    toMainScreen()
    gallery.onShowDialogSubscription(null, null)
    val launcher = follow(main, PaymentLauncherActivity::class.java)
    val payment = follow(launcher, PaymentActivity::class.java)
    val dialog = awaitOnMainLooper {
        payment.supportFragmentManager.fragments.filterIsInstance<PaymentComposeDialog>().singleOrNull()?.takeIf { it.isResumed }
    }
    val screen = dialog.requireDialog().window!!.decorView
    awaitOnMainLooper { texts(screen).takeIf { productOnSale.tariffs.single().descriptionFull in it } }
    return payment to screen
}

package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.uikit.R as UiKitR
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The subscription dialog for a signed-in user: it goes past signing in and asks the servers for
 * the products on sale; when they offer none, it closes without starting a payment, and the
 * technical-break message is drawn over the main screen.
 */
class SubscriptionPaymentTest : StartedProgramTest() {

    @Test
    fun aSignedInUserWithNoProductOnSaleStartsNoPayment() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.toMainScreen()
        start.gallery.onShowDialogSubscription(null, null)
        val launcher = start.follow(start.main, PaymentLauncherActivity::class.java)
        awaitOnMainLooper { launcher.takeIf { it.isFinishing } }
        ProgramStart.wordsDrawn(launcher.window.decorView)
        assertTrue("/app/v2/service-tariffs" in start.asked)
        assertTrue(launcher.supportFragmentManager.fragments.none { it is SmsAuthDialogFragment })
        assertNull(shadowOf(launcher).nextStartedActivity)
        // The launcher says so over the main screen.
        messageDrawnOverMainScreen(start.app.getString(UiKitR.string.error_technical_break))
    }
}

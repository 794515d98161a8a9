package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import org.junit.Test

/** The subscription dialog, as the gallery shows it: for a new user it starts with signing in. */
class SubscriptionDialogTest : StartedProgramTest() {

    @Test
    fun theSubscriptionDialogAsksANewUserToSignIn() {
        start.toMainScreen()
        start.gallery.onShowDialogSubscription(null, null)
        val payment = start.follow(start.main, PaymentLauncherActivity::class.java)
        awaitOnMainLooper { payment.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
    }
}

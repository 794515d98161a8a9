package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The subscription dialog, as the gallery shows it: for a new user it starts with signing in. */
class SubscriptionDialogTest : StartedProgramTest() {

    @Test
    fun theSubscriptionDialogAsksANewUserToSignIn() {
        start.toMainScreen()
        start.gallery.onShowDialogSubscription(null, null)
        val payment = start.follow(start.main, PaymentLauncherActivity::class.java)
        val signIn = awaitOnMainLooper { payment.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The sign-in agreement's note (legal_info) is the servers' and none is served.
        ProgramStart.wordsDrawn(signIn.requireDialog().window!!.decorView, R.id.legal_info)
    }
}

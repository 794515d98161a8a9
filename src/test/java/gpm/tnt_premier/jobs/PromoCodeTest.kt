package gpm.tnt_premier.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureBase.ui.dialogs.InfoSimpleBottomDialogFragment
import gpm.tnt_premier.featurePromoCode.databinding.FragmentPromoCodeBinding
import gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Promo-code activation from the profile tab's menu for a signed-in user: the code goes to the
 * server, and the server's refusal is what the user reads.
 */
class PromoCodeTest : StartedProgramTest() {

    @Test
    fun aRefusedPromoCodeShowsTheServersAnswer() {
        start.tapProfileMenuItem("activatePromocode", PROMO_CODE)
        // The activation server refuses the code: an error answer with its message.
        val served = start.server.dispatcher
        start.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == ACTIVATE) {
                    MockResponse().setResponseCode(400).setBody("""{"error":{"message":"$REFUSAL"}}""")
                } else {
                    served.dispatch(request)
                }
        }

        val promoCode = awaitOnMainLooper { start.main.supportFragmentManager.all().filterIsInstance<PromoCodeFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val screen = FragmentPromoCodeBinding.bind(promoCode.requireView())
        screen.etCode.setText("SPRING2026")
        // The activate button is drawn with its word.
        assertEquals(promoCode.getString(gpm.tnt_premier.uikit.R.string.promocode_activation_btn), screen.btnActivate.takeIf { it.isShown }?.text.toString())
        ProgramStart.touchDrawn(screen.btnActivate)

        val refusal = awaitOnMainLooper {
            start.main.supportFragmentManager.all().filterIsInstance<InfoSimpleBottomDialogFragment>()
                .firstOrNull { dialog -> dialog.view?.let { REFUSAL in viewTexts(it) } == true }
        }
        // Once drawn, the refusal shows each of its words, with no empty title row above them.
        awaitOnMainLooper { withText(refusal.requireView(), REFUSAL)?.takeIf { it.isShown && it.width > 0 } }
        ProgramStart.wordsDrawn(refusal.requireDialog().window!!.decorView)
    }

    private companion object {
        /** The promo-code item's title in the served profile menu. */
        const val PROMO_CODE = "Promo code"

        /** Where the program sends a code to be activated. */
        const val ACTIVATE = "/app/v1.1.3/oc/activate-promocode"

        /** The activation server's refusal. */
        const val REFUSAL = "This promo code has expired"
    }
}

/** The fragments that [this] holds, with those that theirs hold. */
internal fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

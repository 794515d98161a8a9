package gpm.tnt_premier.jobs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureBase.ui.dialogs.InfoSimpleBottomDialogFragment
import gpm.tnt_premier.featurePromoCode.databinding.FragmentPromoCodeBinding
import gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.newBack.PromoResponse
import org.junit.Test

/**
 * Promo-code activation from the profile tab's menu: the server accepts the code, its message
 * shows, and the promo-code screen closes.
 */
class PromoCodeAcceptedTest : StartedProgramTest() {

    @Test
    fun anAcceptedPromoCodeClosesItsScreenAfterItsMessage() {
        start.serve("/app/v1.1.3/oc/activate-promocode", ApiResponse<PromoResponse>().apply { result = PromoResponse(msg = ACCEPTED) })
        start.tapProfileMenuItem("activatePromocode", "Promo code")
        val promoCode = awaitOnMainLooper { start.main.supportFragmentManager.all().filterIsInstance<PromoCodeFragment>().singleOrNull()?.takeIf { it.isResumed } }
        // The messages that the program shows, as their dialogs come up.
        val shown = mutableListOf<String>()
        start.main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(manager: FragmentManager, fragment: Fragment, view: View, state: Bundle?) {
                if (fragment is InfoSimpleBottomDialogFragment) shown += viewTexts(view)
            }
        }, true)
        val screen = FragmentPromoCodeBinding.bind(promoCode.requireView())
        screen.etCode.setText("GULL2029")
        ProgramStart.touchDrawn(screen.btnActivate)

        awaitOnMainLooper { shown.takeIf { ACCEPTED in it } }
        awaitOnMainLooper { promoCode.takeIf { !it.isAdded && !start.main.isFinishing } }
    }

    private companion object {
        const val ACCEPTED = "Gull pass added for 30 days"
    }
}

/*
 * Reacts to a promo code state on a profile fragment. When the state is Loaded, mode 0 shows the
 * promo code dialog and every other mode shows the upsell dialog, each through the fragment's
 * child fragment manager. Other states do nothing.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

class PromoDialogLambda(
    private val fragment: ProfileFragmentCompose,
    private val mode: Int,
) {
    private fun invokeForProfile(state: PromoCodeStates) {
        if (state is PromoCodeStates.Loaded) {
            // Checking for the tag first stops a second dialog from being shown while one is
            // already attached under the same tag, so the lookup tag must match the one passed to
            // show.
            if (fragment.childFragmentManager.findFragmentByTag("PromocodeDialog") == null) {
                PromoCodeDialog().show(fragment.childFragmentManager, "PromocodeDialog")
            }
        }
    }

    private fun invokeForUpsell(state: PromoCodeStates) {
        if (state is PromoCodeStates.Loaded) {
            if (fragment.childFragmentManager.findFragmentByTag("UPSELL_DIALOG") == null) {
                UpsellDialog().show(fragment.childFragmentManager, "UPSELL_DIALOG")
            }
        }
    }

    operator fun invoke(state: PromoCodeStates) = when(mode) {
        0 -> invokeForProfile(state = state)
        else -> invokeForUpsell(state = state)
    }
}

/*
 * Maps special offer events to fragment actions: closing the dialog, opening the main activity,
 * opening the agreement link in a custom tab, or posting a refresh-subscriptions fragment result;
 * all other events are ignored.
 */
package valvovia

import androidx.core.os.bundleOf
import gpm.tnt_premier.uikit.R
import one.premier.base.common.IEvent
import one.premier.features.specialoffer.presentation.SpecialOfferEvent
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment

class SpecialOfferEventHandler(
    private val fragment: SpecialOfferFragment,
) {
    suspend fun handle(event: IEvent) {
        when (event) {
            is SpecialOfferEvent.CloseDialog -> {
                fragment.dismiss()
            }
            is SpecialOfferEvent.OpenMainScreen -> {
                fragment.dismiss()
                fragment.openMainActivity(fragment.requireContext())
            }
            is SpecialOfferEvent.OpenAgreementScreen -> {
                fragment.customTabsRouter.openCustomTab(
                    context = fragment.requireContext(),
                    url = fragment.getString(R.string.agreement_link),
                )
            }

            is SpecialOfferEvent.RefreshSubscriptions -> {
                // The result goes to the parent fragment manager under
                // RESULT_REFRESH_SUBSCRIPTIONS with an empty bundle, so listeners there must
                // register for that key.
                fragment.parentFragmentManager.setFragmentResult(
                    "RESULT_REFRESH_SUBSCRIPTIONS",
                    bundleOf()
                )
            }

            else -> {}
        }
    }
}

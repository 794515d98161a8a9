/*
 * Fetches the special offer for the state's subscription and platform and turns the outcome into
 * one store action. That action is either the offer itself or a no-offer dialog built from the
 * cancel strings.
 */
package valvovia

import one.premier.features.specialoffer.R
import one.premier.features.specialoffer.presentation.DialogStrings
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel

internal suspend fun SpecialOfferViewModel.loadSpecialOffer(state: SpecialOfferState) {
    val getSpecialOffer = getSpecialOffer(state.subscriptionId, state.platform)

    val specialOffer = getSpecialOffer.getOrNull()

    // A success with a null offer dispatches the same no-offer dialog that a failure does.
    if (getSpecialOffer.isSuccess) {
        if (specialOffer != null) {
            dispatch(SpecialOfferAction.Data(specialOffer))
        } else {
            dispatch(
                SpecialOfferAction.DataNoOffer(
                    DialogStrings(
                        context.getString(R.string.specialoffer_cancel_title),
                        context.getString(R.string.specialoffer_cancel_description),
                        context.getString(R.string.specialoffer_cancel_subscription_cancel),
                        context.getString(R.string.specialoffer_cancel_reject_button)
                    )
                )
            )
        }
    }

    // A failure skips the success branch above, so one action is dispatched either way; the
    // exception itself is not logged or passed on.
    getSpecialOffer.exceptionOrNull()?.let {
        dispatch(
            SpecialOfferAction.DataNoOffer(
                DialogStrings(
                    context.getString(R.string.specialoffer_cancel_title),
                    context.getString(R.string.specialoffer_cancel_description),
                    context.getString(R.string.specialoffer_cancel_subscription_cancel),
                    context.getString(R.string.specialoffer_cancel_reject_button)
                )
            )
        )
    }
}

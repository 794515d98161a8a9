/*
 * Supplies callbacks for a ContentDetailsFragment: a retry that reloads page info, two
 * PromoCodeStates observers that each open a dialog on Loaded, and a failure handler that forwards
 * errors to the content card.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog

// Reloads the page info, reporting failures to the content card.
internal fun ContentDetailsFragment.retryAction(): (ErrorAction) -> Unit = {
    val data = filmInitData()
    contentViewModel.loadPageInfo(data, failureHandler())
}

/**
 * The tag lookup stops a repeated Loaded state from showing a second dialog while one with that
 * tag is still attached.
 */
internal fun ContentDetailsFragment.promoCodeObserver(): (PromoCodeStates) -> Unit = { states ->
    if (states is PromoCodeStates.Loaded &&
        childFragmentManager.findFragmentByTag("PromocodeDialog") == null
    ) {
        PromoCodeDialog().show(childFragmentManager, "PromocodeDialog")
    }
}

internal fun ContentDetailsFragment.upsellObserver(): (PromoCodeStates) -> Unit = { states ->
    if (states is PromoCodeStates.Loaded &&
        childFragmentManager.findFragmentByTag("UPSELL_DIALOG") == null
    ) {
        UpsellDialog().show(childFragmentManager, "UPSELL_DIALOG")
    }
}

/**
 * Nothing happens when holder or its contentCardComponent is null.
 */
internal fun ContentDetailsFragment.failureHandler(): (Throwable) -> Unit = { e ->
    holder?.contentCardComponent?.handleFailure(e)
}

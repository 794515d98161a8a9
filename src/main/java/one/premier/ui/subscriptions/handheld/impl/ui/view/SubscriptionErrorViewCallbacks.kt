/*
 * Groups the handlers an error view calls: return to main, open support, or handle an ErrorAction.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

internal data class SubscriptionErrorViewCallbacks(
    val navigateToMain: () -> Unit,
    val navigateToSupport: () -> Unit,
    val handleErrorAction: (ErrorAction) -> Unit,
)

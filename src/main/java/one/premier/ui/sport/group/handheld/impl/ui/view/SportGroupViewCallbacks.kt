/*
 * Bundles lambdas for the sport group screen's actions; onErrorActionClick receives the chosen
 * ErrorAction, while the others take no arguments.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

internal data class SportGroupViewCallbacks(
    val onGoToMainClick: () -> Unit,
    val onSupportClick: () -> Unit,
    val onErrorActionClick: (action: ErrorAction) -> Unit,
    val onResume: () -> Unit,
    val onBackClick: () -> Unit,
)

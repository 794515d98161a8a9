/*
 * Bound to one SnackbarHostState, it turns each received SnackbarParams into a shown snackbar,
 * passing the title, subtitle, type, duration and both info buttons through unchanged.
 */
package valvovia

import one.premier.base.composekit.presentationlayer.snackbar.SnackbarParams
import one.premier.ui_core.snackbar.SnackbarHostState

/** Replaces the current snackbar with one built from the received [SnackbarParams]. */
class SnackbarShowLambda(
    val hostState: SnackbarHostState,
) : suspend (SnackbarParams) -> Unit {

    override suspend fun invoke(params: SnackbarParams) {
        hostState.dismissSnackbar()
        // The action handler receives the same params and host state.
        hostState.showSnackbar(
            params.title,
            params.subtitle,
            params.type,
            params.duration,
            SnackbarActionHandler(params, hostState, 1),
            params.infoFirstButton,
            params.infoSecondButton,
        )
    }
}

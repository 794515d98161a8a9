package valvovia

import one.premier.base.composekit.presentationlayer.snackbar.SnackbarParams
import one.premier.ui_core.snackbar.SnackbarHostState

/** Shows each snackbar event from the bus on [hostState], with all of the event's parameters. */
internal class SnackbarShower(
    private val hostState: SnackbarHostState,
) : suspend (SnackbarParams) -> Unit {
    override suspend fun invoke(event: SnackbarParams) {
        hostState.showSnackbar(
            title = event.title,
            subtitle = event.subtitle,
            type = event.type,
            duration = event.duration,
            onClickCloseButton = event.onClickCloseButton,
            infoFirstButton = event.infoFirstButton,
            infoSecondButton = event.infoSecondButton,
        )
    }
}

/*
 * Turns showcase store events into snackbar messages. A view-progress edit success becomes a
 * Success snackbar and an edit error becomes an Error snackbar, each using text from string
 * resources. The result is sent to the snackbar bus.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.R
import one.premier.base.common.IEvent
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.SnackbarParams
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.ui_core.snackbar.SnackbarProperties

class WatchHistoryEditSnackbarLambda(
    val context: Context,
    val snackbarBus: ISnackbarBus
) : suspend (IEvent) -> Unit {
    public override suspend operator fun invoke(p1: IEvent) {
        // Any other event type maps to null.
        val snackbarParams: SnackbarParams? = when (p1) {
            is ShowcasesStore.Events.ViewProgressEditSuccessEvent -> SnackbarParams(
                context.getString(R.string.watch_history_editor_list_successfully_updated),
                type = SnackbarProperties.Type.Success
            )

            is ShowcasesStore.Events.ViewProgressEditErrorEvent -> SnackbarParams(
                context.getString(R.string.watch_history_editor_list_update_error),
                type = SnackbarProperties.Type.Error
            )

            else -> null
        }
        // This runs for every event, so unrelated events also pass null to the bus, and the bus
        // decides how to handle it.
        snackbarBus.showSnackbar(snackbarParams)
    }
}

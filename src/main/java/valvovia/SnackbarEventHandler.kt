/*
 * Turns notification-settings events into snackbars on the shared bus, resolving title and
 * subtitle resource ids to text through the held Context. Only ShowSnackbar events produce a
 * snackbar, and whether a subtitle is present decides the type.
 */
package valvovia

import android.content.Context
import one.premier.base.common.IEvent
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.SnackbarParams
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.ui_core.snackbar.SnackbarProperties

internal class SnackbarEventHandler(
    private val context: Context,
    private val snackbarBus: ISnackbarBus
) {

    suspend fun handle(event: IEvent) {
        // A title-only event yields a Success snackbar with a null subtitle; an event of any other
        // class reaches the empty branch and is dropped.
        when (event) {
            is NotificationsSettingsStore.NotificationSettingsEvent.ShowSnackbar -> {
                // A snackbar with a subtitle is shown as an error
                snackbarBus.showSnackbar(
                    SnackbarParams(
                        context.getString(event.title),
                        event.subtitle?.let { context.getString(it) },
                        if (event.subtitle == null) SnackbarProperties.Type.Success else SnackbarProperties.Type.Error
                    ))
            }
            else -> {}
        }
    }
}

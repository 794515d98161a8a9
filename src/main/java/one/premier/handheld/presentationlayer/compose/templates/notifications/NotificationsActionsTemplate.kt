/*
 * Shows a "read all" action for the notifications toolbar, based on the notifications store state.
 * The composable draws the action only when the notification list has loaded successfully and is
 * not empty. A tap sends a ReadAll event to the listener supplied by the host fragment; the
 * controller is not called here.
 */
package one.premier.handheld.presentationlayer.compose.templates.notifications

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment

import one.premier.base.flux.android.IComposableComponent
import one.premier.features.notifications.presentation.controllers.INotificationsController
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.features.notifications.presentation.stores.NotificationsStore
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

internal class NotificationsActionsTemplate(
    override val controller: INotificationsController,
    private val listener: (NotificationsComposeFragment.NotificationEvent) -> Unit
) : IComposableComponent<NotificationsStore.State, INotificationsController> {
    /**
     * Only declared to satisfy IComposableComponent; nothing in this class reads or assigns it.
     */
    override var currentState: NotificationsStore.State? = null

    @Composable
    override fun Content(state: NotificationsStore.State, configuration: DeviceScreenConfiguration) {
        // Any state other than Success, such as loading or error, makes this safe cast yield null.
        val notificationListState = state.state as? Success<List<NotificationListScreenItem>>
        // A null result returns early, so nothing is drawn until a successful result exists.
        val notificationList = notificationListState?.result ?: return
        // "Clear all" is only offered when there are loaded notifications
        if (notificationList.isNotEmpty()) {
            // The text is the whole tap target, because the clickable modifier sits on it
            // directly.
            Text(
                text = stringResource(id = R.string.notification_screen_toolbar_text_read_all),
                modifier = Modifier.clickable(onClick = {
                    listener(NotificationsComposeFragment.NotificationEvent.ReadAll)
                }),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}

package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.CollapsingToolbarComponent
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import one.premier.features.notifications.presentation.controllers.INotificationsController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsActionsTemplate
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsListTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * The notifications screen: a toolbar with back and the "read all" action over the notifications
 * list of [state]. Every user action goes to [onEvent] as a NotificationEvent.
 */
internal class NotificationsPage(
    navController: NavController,
    @JvmField val state: INotificationsController,
    @JvmField val onEvent: (NotificationsComposeFragment.NotificationEvent) -> Unit,
) : AbstractMobilePage(navController) {

    @Composable
    override fun Content(deviceConfig: DeviceScreenConfiguration) {
        // The list template loads the notifications when it is built, so it is built once.
        val listTemplate = remember { NotificationsListTemplate(state, onEvent) }
        val actionsTemplate = remember { NotificationsActionsTemplate(state, onEvent) }
        CollapsingToolbarComponent(
            title = stringResource(R.string.notification_screen_title),
            onBackClick = { onEvent(NotificationsComposeFragment.NotificationEvent.OnBackClick) },
            content = { actionsTemplate() },
            collapsingContent = { listTemplate() },
        )
    }
}

/*
 * Renders one notification row by passing a NotificationListScreenItem's picture, title and
 * description into a Notification-type CellContent, always in the Default state.
 */
package one.premier.handheld.presentationlayer.compose.molecules.notifications

import androidx.compose.runtime.Composable

import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.cellcontent.CellContent
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties

/**
 * onItemClick receives no argument, so callers capture the clicked item themselves.
 */
@Composable
fun NotificationsListMolecule(
    item: NotificationListScreenItem,
    onItemClick: () -> Unit,
) {
    // The picture passes through ImageSource.from before it reaches the cell, and onItemClick is
    // handed on unchanged as the cell's onClick.
    CellContent(
        type = CellContentProperties.Type.Notification(
            image = ImageSource.from(item.picture),
            title = item.title,
            subtitle = item.description,
        ),
        state = CellContentProperties.State.Default,
        onClick = onItemClick
    )
}

package one.premier.handheld.presentationlayer.compose.molecules.notifications

import androidx.compose.runtime.Composable

import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.cellcontent.CellContent
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties

/**
 * onItemClick receives no argument, so callers capture the clicked item themselves; hasProfile is
 * true for every notification, whatever the item holds.
 */
@Composable
fun NotificationsListMolecule(
    item: NotificationListScreenItem,
    onItemClick: () -> Unit,
) {
    CellContent(
        type = CellContentProperties.Type.Notification(
            picture = ImageSource.from(item.picture),
            name = item.title,
            text = item.description,
            hasProfile = true
        ),
        state = CellContentProperties.State.Default,
        onTypeClick = onItemClick
    )
}

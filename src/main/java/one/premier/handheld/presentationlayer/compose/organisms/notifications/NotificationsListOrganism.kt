/*
 * Renders a screen's notification list, showing a placeholder when the list is empty and otherwise
 * a padded, scrollable column with one row per notification. Each row click becomes an
 * OpenNotification event carrying that item's id and link, passed to the supplied listener. Device
 * type picks the gap between rows.
 */
package one.premier.handheld.presentationlayer.compose.organisms.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment

import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.handheld.presentationlayer.compose.molecules.notifications.EmptyListPlaceholderMolecule
import one.premier.handheld.presentationlayer.compose.molecules.notifications.NotificationsListMolecule
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

@Composable
fun NotificationsListOrganism(
    items: List<NotificationListScreenItem>,
    configuration: DeviceScreenConfiguration,
    listener: (NotificationsComposeFragment.NotificationEvent) -> Unit
) {
    // Remembered across recompositions, so the scroll position survives updates to the items. It
    // is created before the empty check so it also persists through an empty phase.
    val lazyListState = rememberLazyListState()

    // Tablets get the larger gap between rows. The horizontal padding below stays the same on
    // every device.
    val verticalPadding = if (configuration.isTablet) Padding.x4 else Padding.x2

    if (items.isEmpty()) {
        EmptyListPlaceholderMolecule()
    } else {
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = Padding.x8
            ),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(verticalPadding)
        ) {
            // Keying by id keeps each row's composition tied to its notification when the list
            // reorders. Lazy lists reject duplicate keys, so ids must be unique.
            items(items, key = { item -> item.id }) { item ->
                NotificationsListMolecule(
                    item = item,
                    onItemClick = {
                        listener(NotificationsComposeFragment.NotificationEvent.OpenNotification(item.id, item.link))
                    }
                )
            }
        }
    }
}

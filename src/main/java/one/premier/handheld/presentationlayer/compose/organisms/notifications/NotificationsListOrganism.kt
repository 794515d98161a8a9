package one.premier.handheld.presentationlayer.compose.organisms.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.handheld.presentationlayer.compose.molecules.notifications.EmptyListPlaceholderMolecule
import one.premier.handheld.presentationlayer.compose.molecules.notifications.NotificationsInfoMolecule
import one.premier.handheld.presentationlayer.compose.molecules.notifications.TitleNotificationMolecule
import one.premier.scrollanalytic.ScrollAnalyticPercent
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.video.presentationlayer.trackScrollAnalyticEvents

@Composable
fun NotificationsListOrganism(
    items: List<NotificationListScreenItem>,
    configuration: DeviceScreenConfiguration,
    listener: (NotificationsComposeFragment.NotificationEvent) -> Unit
) {
    // The scroll state is remembered, so the position survives recomposition, including while the
    // empty placeholder is shown.
    val lazyListState = rememberLazyListState()

    // The list starts with every ScrollAnalyticPercent entry. It is remembered so the scroll
    // tracker sees the same list across recompositions.
    val progressNotificationList =
        remember { mutableStateOf(ScrollAnalyticPercent.entries.toMutableList()) }
    val fraction = remember { mutableStateOf(1.1f) }

    val verticalPadding = if (configuration.isTablet) Padding.x4 else Padding.x2

    if (items.isEmpty()) {
        EmptyListPlaceholderMolecule()
    } else {
        // Tracking runs only for a non-empty list. itemsCount counts every entry, including titles
        // and separators.
        lazyListState.trackScrollAnalyticEvents(
            itemsCount = items.size,
            progressNotificationList = progressNotificationList,
            fraction = fraction
        )

        LazyColumn(
            modifier = Modifier.padding(
                horizontal = Padding.x8
            ),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(verticalPadding)
        ) {
            items.forEach { item ->
                when (item) {
                    is NotificationListScreenItem.TitleNotifications -> {
                        // Lazy list keys must be unique. Two title items with the same action
                        // would produce the same key.
                        item(key = item.action.toString()) {
                            TitleNotificationMolecule(
                                action = item.action,
                                textAlignment = item.textAlignment,
                                modifier = Modifier.animateItem()
                            )
                        }
                    }

                    is NotificationListScreenItem.Notifications -> {
                        // A keyed item is emitted even when it has no notifications, so it still
                        // takes a slot and gets spacing from spacedBy.
                        item(key = item.key) {
                            if (item.items.notifications.isNotEmpty()) {
                                NotificationsInfoMolecule(
                                    items = item.items,
                                    type = item.type,
                                    listener = listener,
                                    modifier = Modifier.animateItem()
                                )
                            }
                        }
                    }

                    is NotificationListScreenItem.Separator -> {
                        item(key = item.key) {
                            AtomSpace(item.size)
                        }
                    }
                }
            }
        }
    }
}

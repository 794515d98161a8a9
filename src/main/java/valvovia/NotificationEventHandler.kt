/*
 * Handles events from a NotificationsComposeFragment, with id choosing the role. Id 0 routes each
 * NotificationEvent to view-model, navigation or back-stack actions, and any other id navigates to
 * a resolved DeepLinkParams. Opening a notification chains the two roles. It marks the item read,
 * resolves its url, and passes a new handler with id 1 to findDeeplinkParams as the callback that
 * receives the params.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment.NotificationEvent
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

class NotificationEventHandler(
    val fragment: NotificationsComposeFragment,
    val id: Int
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (id) {
            0 -> {

                // With id 0, any argument that is not a NotificationEvent throws at this cast.
                val notificationEvent = event as NotificationEvent

                when (notificationEvent) {
                    is NotificationEvent.OpenNotification -> {
                        // Marking as read comes before the link is resolved, so the item is read
                        // however the link turns out.
                        fragment.notificationsViewModel.controller.read(notificationEvent.id)
                        val deeplinkParams = fragment.deeplinkViewModel.resolveDeepLink(notificationEvent.url)
                        fragment.deeplinkViewModel.findDeeplinkParams(deeplinkParams, NotificationEventHandler(fragment, 1))
                    }

                    is NotificationEvent.OpenDownloads -> {
                        // navigator is nullable, so with no navigator the downloads screen is
                        // simply not opened.
                        fragment.navigator?.replace(ProfileDownloadsFragment.newInstance())
                    }

                    is NotificationEvent.Read -> {
                        fragment.notificationsViewModel.controller.read(notificationEvent.id)
                    }

                    NotificationEvent.ReadAll -> {
                        fragment.notificationsViewModel.controller.readAll()
                    }

                    NotificationEvent.OnBackClick -> {
                        fragment.parentFragmentManager.popBackStack()
                    }

                    is NotificationEvent.OnSwipeItem -> {
                        // A swipe only marks the swiped notification read, using the id of its
                        // nested notification.
                        fragment.notificationsViewModel.controller.read(notificationEvent.notification.id)
                    }
                }

            }
            else -> {
                // Reached through the callback made in the OpenNotification branch, so the event
                // must be DeepLinkParams.
                val deepLinkParams = event as DeepLinkParams
                fragment.appNavigator.navigate(deepLinkParams)
            }
        }
    }
}

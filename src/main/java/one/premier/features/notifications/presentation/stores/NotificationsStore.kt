/*
 * Holds the load state of the notification list screen. Profiles replaces the whole state.
 * ReadNotification and ReadAllNotifications shrink the list only while it is a Success, and leave
 * a null, pending or failed state as it is. Any other action is passed to the base store's
 * newState.
 */
package one.premier.features.notifications.presentation.stores

import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem

class NotificationsStore : AbstractStore<NotificationsStore.State>(State()) {

    data class State(
        val state: States<List<NotificationListScreenItem>>? = null,
    ) : IState

    data class Profiles(
        val state: States<List<NotificationListScreenItem>>
    ) : IAction

    data class ReadNotification(val id: Int) : IAction

    object ReadAllNotifications : IAction

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Profiles -> {
                oldState.copy(state = action.state)
            }
            is ReadNotification -> {
                when (val currentState = oldState.state) {
                    is Success -> {
                        // The item is removed from a mutable copy, so the old Success list is left
                        // unchanged. Only the first item with a matching id is removed: for ids
                        // [3, 5, 7], ReadNotification(5) gives Success([3, 7]), and an unknown id
                        // gives a new Success with the same items.
                        val list = currentState.result.toMutableList()
                        val index = list.indexOfFirst { it.id == action.id }

                        if (index >= 0) {
                            list.removeAt(index)
                        }
                        oldState.copy(state = Success(list))
                    }
                    else -> oldState
                }
            }
            is ReadAllNotifications -> {
                when (oldState.state) {
                    is Success -> oldState.copy(
                        state = Success(emptyList())
                    )

                    else -> oldState
                }
            }
            else -> super.newState(oldState, action)
        }
    }
}

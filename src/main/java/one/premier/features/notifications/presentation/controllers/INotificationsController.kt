/*
 * Controller for the notification list: it owns a NotificationsStore registered with its
 * Dispatcher and uses AccountManager to load notifications and mark them read. Each outcome is
 * pushed into the store as a Profiles action. read flips the item locally before the server
 * replies, and every read path ends in refresh. refresh publishes Pending, then Success or Fail.
 */
package one.premier.features.notifications.presentation.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.profile.mobile.notification.NotificationReadAllClickEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.features.notifications.presentation.stores.NotificationsStore
import org.koin.java.KoinJavaComponent

internal interface INotificationsController : IController<NotificationsStore.State> {

	companion object {

		fun init() = object : INotificationsController {
			override val store = NotificationsStore()
			// The store must be added so that actions passed to handle reach it.
			override val dispatcher = Dispatcher().apply {
				add(store)
			}
			override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
		}

		// Toggles the swiped flag of the item with the given id
		private fun markSwiped(id: Int, list: List<NotificationListScreenItem>?): List<NotificationListScreenItem> {
			// When the current state is not Success, the list is null and an empty list is
			// returned.
			return list?.map { item ->
				if (item.id == id) {
					item.copy(
						swiped = !item.swiped
					)
				} else {
					item
				}
			} ?: emptyList()
		}

	}

	val accountManager: AccountManager

	fun read(id: Int) {
		// Optimistic update: the item's swiped flag flips before the server answers, and if
		// nothing is loaded an empty Success is published.
		val list = markSwiped(id, (state().value.state as? Success)?.result)
		dispatcher.handle(NotificationsStore.Profiles(Success(list)))
		// The callback ignores both result and error and always reloads, so the server list
		// replaces the local change.
		accountManager.readNotification(id) { _, _ -> refresh() }
	}

	fun readAll() {
		NotificationReadAllClickEvent().send()
		val list = (state().value.state as? Success)?.result
		val ids = list?.map { item -> item.id } ?: emptyList()
		// With nothing loaded, no request is sent and no refresh follows.
		if (ids.isNotEmpty()) {
			accountManager.readNotifications(ids) { _, _ -> refresh() }
		}
	}

	fun refresh() {
		dispatcher.handle(NotificationsStore.Profiles(Pending()))
		accountManager.loadNotifications { result, error ->
			dispatcher.handle(NotificationsStore.Profiles(
				if (result != null) Success(result.map { NotificationListScreenItem(it.id, it.title, it.description, it.link, it.picture) }) else Fail(error)
			))
		}
	}

}

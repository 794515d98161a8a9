/*
 * Drives the promocode activation flow by dispatching screen-change actions to a navigation store,
 * whose latest State is readable through currentState. Each open method sends a fixed screen
 * index, while needToLogin chooses its index from the account's authorization status. init wires a
 * fresh store into a new dispatcher and resolves the account manager lazily.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.controllers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationNavigationStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.injector.Injector

interface IPromocodeActivationNavigationController : IController<PromocodeActivationNavigationStore.State> {

	val currentState: PromocodeActivationNavigationStore.State?
		get() = state().value

	val accountManager: AccountManager

	/**
	 * A signed-out user gets index 0 and a signed-in user gets index 1, the same index
	 * openPromocodeEnterScreen sends, with both actions tagged Authorization.
	 */
	fun needToLogin() {
		val index = if (accountManager.isAuthorized().not()) {
			0
		} else {
			1
		}
		dispatcher.handle(
			PromocodeActivationNavigationStore.Actions.Screen(
				index, PromocodeActivationNavigationStore.Type.Authorization
			)
		)
	}

	fun openPromocodeEnterScreen() {
		dispatcher.handle(
			PromocodeActivationNavigationStore.Actions.Screen(1)
		)
	}

	fun openExtraScreen() {
		dispatcher.handle(
			PromocodeActivationNavigationStore.Actions.Screen(2)
		)
	}

	fun openSuccessScreen() {
		dispatcher.handle(
			PromocodeActivationNavigationStore.Actions.Screen(3)
		)
	}

	fun openTermsScreen() {
		dispatcher.handle(
			PromocodeActivationNavigationStore.Actions.Screen(4)
		)
	}

	companion object {

		fun init(): IPromocodeActivationNavigationController {
			return object : IPromocodeActivationNavigationController {

				override val store: PromocodeActivationNavigationStore =
					PromocodeActivationNavigationStore()

				override val dispatcher: Dispatcher = Dispatcher()
					.also { it.add(store) }

				// Injected once, on first access
				override val accountManager: AccountManager by lazy {
					Injector.inject(null, AccountManager::class.java)
				}
			}
		}
	}
}

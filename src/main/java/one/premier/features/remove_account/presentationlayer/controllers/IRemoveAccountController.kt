/*
 * Account-removal controller whose default methods hold the logic. removeAccount dispatches
 * Pending, then asks the AccountManager to remove the account and dispatches Success or Fail from
 * its callback. init builds an implementation with a fresh RemoveAccountStore registered on its
 * own Dispatcher, and with an AccountManager looked up from Koin on first use.
 */
package one.premier.features.remove_account.presentationlayer.controllers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountStore

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

interface IRemoveAccountController : IController<RemoveAccountStore.State> {
    val accountManager: AccountManager
    val onRemoveAccountSuccess: () -> Unit

    fun removeAccount() {
        dispatcher.handle(RemoveAccountStore.Pending)
        // Only whether error is null decides the outcome; the callback's first argument is
        // ignored.
        accountManager.removeAccount { _, error ->
            if (error == null) {
                dispatcher.handle(RemoveAccountStore.Success)
            } else {
                dispatcher.handle(RemoveAccountStore.Fail(error))
            }
        }
    }

    /**
     * Reuses Pending, so after reset the store's state is a Pending value rather than the initial
     * null.
     */
    fun reset() {
        dispatcher.handle(RemoveAccountStore.Pending)
    }

    companion object {
        const val RM_ACCOUNT_REQUEST_WAS_SENT: Int = 1604

        fun init(
            onRemoveAccountSuccess: () -> Unit = {}
        ): IRemoveAccountController {
            val onSuccess = onRemoveAccountSuccess
            return object : IRemoveAccountController {
                override val onRemoveAccountSuccess: () -> Unit = onSuccess

                override val accountManager: AccountManager by run {
                    val koin = KoinJavaComponent.getKoin()
                    val mode = KoinPlatformTools.defaultLazyMode()
                    val rootScope = koin.scopeRegistry.rootScope
                    lazy(mode) { rootScope.get<AccountManager>() }
                }

                override val store: RemoveAccountStore = RemoveAccountStore()

                /**
                 * The store must be added here for handled actions to reach its newState.
                 */
                override val dispatcher: Dispatcher = Dispatcher().apply {
                    add(store)
                }
            }
        }
    }
}

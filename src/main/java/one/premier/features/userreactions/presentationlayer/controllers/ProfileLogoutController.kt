/*
 * Base controller that resets its screen state once the user is no longer authorized. On
 * construction it starts a coroutine in the given scope. That coroutine watches the account
 * manager's auth flow and calls the subclass's clearState when the flow reports false.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.flux.IDispatcher
import org.koin.java.KoinJavaComponent.getKoin

abstract class ProfileLogoutController<STATE : IState, ACTION : IAction>(
    val scope: CoroutineScope,
    override val store: AbstractStore<STATE>,
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }
) : IController<STATE>, IDispatcher<ACTION> {

    // Resolved lazily from Koin on first use.
    private val accountManager: AccountManager by getKoin().inject()

    abstract fun clearState()

    fun isAuthorized(): Boolean = accountManager.isAuthorized()

    init {
        scope.launch {
            accountManager.isAuthFlow()
                .distinctUntilChanged()
                .collect {
                if (!it) {
                    clearState()
                }
            }
        }
    }
}

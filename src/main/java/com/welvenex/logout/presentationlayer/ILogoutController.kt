/*
 * Drives a logout and publishes its progress through a flux store. logout() dispatches Pending,
 * runs LogoutUseCase and forwards each state it reports as a Logout action, which LogoutStore
 * copies into LogoutState; reset() sets it back to null. init() builds the store, adds it to a new
 * dispatcher and takes the dependencies from Koin.
 */
package com.welvenex.logout.presentationlayer

import com.welvenex.logout.businesslayer.usecases.LogoutUseCase
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import org.koin.java.KoinJavaComponent

internal interface ILogoutController : IController<LogoutState> {

    val accountManager: AccountManager
    val contentAccessManager: ContentAccessManager
    val logoutUseCase: LogoutUseCase

    fun logout() {
        // Returns early while the state is Pending, so a second call cannot start the use case
        // again.
        if (currentValue.logoutState is Pending) return
        dispatcher.handle(Logout(Pending()))
        logoutUseCase.invoke { state ->
            dispatcher.handle(Logout(state))
        }
    }

    fun reset() {
        dispatcher.handle(Logout(null))
    }

    companion object {
        /**
         * Fabric method
         */
        fun init(): ILogoutController {
            return object : ILogoutController {
                override val store: AbstractStore<LogoutState> = LogoutStore()
                override val dispatcher: Dispatcher = Dispatcher().apply {
                    add(store)
                }

                /**
                 * Each of these is resolved lazily from Koin on first access.
                 */
                override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
                override val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
                override val logoutUseCase: LogoutUseCase by KoinJavaComponent.getKoin().inject()
            }
        }
    }
}

/*
 * Turns three navigation requests into OpenScreen actions, each carrying a target screen object,
 * and sends them through a Dispatcher to a ChildPinProfileExitNavigationStore whose State the
 * controller exposes. The init factory builds a new store and a Dispatcher that holds only that
 * store, so each returned instance keeps its own navigation state.
 */
package one.premier.features.pincode.presentation.controllers

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore

interface IChildPinProfileExitNavigationController : IController<ChildPinProfileExitNavigationStore.State> {

    override val store: ChildPinProfileExitNavigationStore

    fun openNewPinConfirmScreen() {
        dispatcher.handle(ChildPinProfileExitNavigationStore.OpenScreen(ChildPinProfileExitNavigationStore.NewPinConfirmScreen))
    }

    fun openNewPinSetScreen() {
        dispatcher.handle(ChildPinProfileExitNavigationStore.OpenScreen(ChildPinProfileExitNavigationStore.NewPinSetScreen))
    }

    fun openOtpScreen() {
        dispatcher.handle(ChildPinProfileExitNavigationStore.OpenScreen(ChildPinProfileExitNavigationStore.OtpScreen))
    }

    companion object {

        /**
         * Each call returns a separate controller, so a screen opened on one is not seen by
         * another.
         */
        fun init(): IChildPinProfileExitNavigationController {
            return object : IChildPinProfileExitNavigationController {

                override val store = ChildPinProfileExitNavigationStore()
                override val dispatcher: Dispatcher = Dispatcher().also { dispatcher ->
                    dispatcher.add(store)
                }

            }
        }
    }
}

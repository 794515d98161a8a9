/*
 * Defines the controller for the force-update screen and a factory that builds a self-contained
 * implementation. Each call to the factory creates a new ForceUpdateStore and registers it with
 * its own Dispatcher. Screen callbacks turn into dispatched actions or events: an initialize
 * action carrying the params, an event to open the market with an intent, or an event to close the
 * screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.injector.Injector
import one.premier.features.forceupdate.ForceUpdateComponent

interface IForceUpdateController : IController<ForceUpdateStore.State> {

    fun init(params: ForceUpdateParams)

    fun onUpdateCLicked()
    fun onCancelClicked()

    companion object {

        /**
         * Creates a standalone controller with its own store and dispatcher
         * **/
        fun init(): IForceUpdateController {

            return object : IForceUpdateController {

                override val store: AbstractStore<ForceUpdateStore.State> = ForceUpdateStore()

                override val dispatcher: Dispatcher = Dispatcher()

                init {
                    // Adds the store to this controller's dispatcher, which is what the handle
                    // calls below dispatch to.
                    dispatcher.add(store)
                }

                /**
                 * The component is resolved only when the update button is first clicked, then
                 * reused.
                 */
                private val componentLazy: Lazy<ForceUpdateComponent> = lazy { Injector.inject(null, ForceUpdateComponent::class.java) }

                override fun init(params: ForceUpdateParams) {
                    dispatcher.handle(ForceUpdateStore.Actions.InitializeState(params))
                }

                override fun onUpdateCLicked() {
                    dispatcher.handle(ForceUpdateStore.Events.OpenMarketActivity(componentLazy.value.marketIntent))
                }

                override fun onCancelClicked() {
                    dispatcher.handle(ForceUpdateStore.Events.CloseScreen)
                }
            }
        }
    }
}

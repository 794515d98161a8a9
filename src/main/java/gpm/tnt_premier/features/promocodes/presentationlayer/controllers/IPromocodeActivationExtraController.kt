/*
 * Feeds a promocode entity into the extra-screen store through a dispatcher, and init builds that
 * store together with a dispatcher already registered with it.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.controllers

import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationExtraStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController

interface IPromocodeActivationExtraController : IController<PromocodeActivationExtraStore.State> {

	/**
	 * Wraps the entity in a single store action so the model reaches the store only through the
	 * dispatcher.
	 */
	fun setUp(model: PromocodeEntity) {
		dispatcher.handle(PromocodeActivationExtraStore.Action(model))
	}

	companion object {

		fun init(): IPromocodeActivationExtraController {
			return object : IPromocodeActivationExtraController {

				override val store: PromocodeActivationExtraStore = PromocodeActivationExtraStore()

				/**
				 * Adding the store at creation means actions from setUp reach it from the first
				 * call.
				 */
				override val dispatcher: Dispatcher = Dispatcher()
					.also { it.add(store) }
			}
		}
	}
}

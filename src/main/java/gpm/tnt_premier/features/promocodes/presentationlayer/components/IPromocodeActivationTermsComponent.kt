/*
 * A lifecycle-bound component for the promocode terms screen, typed by the terms store's State and
 * its controller, exposing a listener through which leaving that screen is reported.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.components

import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationTermsController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationTermsStore
import one.premier.base.flux.android.LifecycleComponent

interface IPromocodeActivationTermsComponent : LifecycleComponent<PromocodeActivationTermsStore.State, IPromocodeActivationTermsController> {

	interface IListener {

		fun returnFromTermsScreen()
	}

	val listener: IListener
}

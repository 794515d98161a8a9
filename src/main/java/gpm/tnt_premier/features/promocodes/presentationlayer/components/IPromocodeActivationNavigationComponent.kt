/*
 * Declares the lifecycle-bound component for promocode activation navigation, tied to the
 * navigation store's State and the navigation controller.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.components

import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationNavigationController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationNavigationStore
import one.premier.base.flux.android.LifecycleComponent

interface IPromocodeActivationNavigationComponent :
	LifecycleComponent<PromocodeActivationNavigationStore.State, IPromocodeActivationNavigationController>

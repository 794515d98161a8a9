/*
 * A lifecycle-bound component for the extra promocode screen, typed by its store State and
 * controller, whose listener carries requests to open the agreement, billing or rules screens.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.components

import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationExtraController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationExtraStore
import one.premier.base.flux.android.LifecycleComponent

interface IPromocodeExtraScreenComponent : LifecycleComponent<PromocodeActivationExtraStore.State, IPromocodeActivationExtraController> {

	interface IListener {

		fun openAgreementScreen()

		fun openBillingScreen()

		fun openRulesScreen(termsLink: String)
	}

	val listener: IListener
}

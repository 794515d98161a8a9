/*
 * Prepares the terms screen by turning a link into a QR code bitmap and dispatching it to the
 * terms store along with the title and link. init creates the store, registers it with a
 * dispatcher and resolves the QR provider lazily.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.controllers

import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationTermsStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.injector.Injector
import one.premier.qrcode.IQRCodeProvider

interface IPromocodeActivationTermsController : IController<PromocodeActivationTermsStore.State> {

	val qrCodeProvider: IQRCodeProvider

	fun setUp(title: String, link: String) {
		// The bitmap is built before dispatching, so the store receives the title, link and image
		// in one action.
		val bitmap = qrCodeProvider.getQrCodeBitmap(link)
		dispatcher.handle(PromocodeActivationTermsStore.Action(title, link, bitmap))
	}

	companion object {

		fun init(): IPromocodeActivationTermsController {
			return object : IPromocodeActivationTermsController {

				override val store: PromocodeActivationTermsStore = PromocodeActivationTermsStore()

				override val dispatcher: Dispatcher = Dispatcher()
					.also { it.add(store) }

				// Injected once, on first access
				override val qrCodeProvider: IQRCodeProvider by lazy {
					Injector.inject(null, IQRCodeProvider::class.java)
				}
			}
		}
	}
}

/*
 * Holds the terms screen's title, link and QR code bitmap in a flux store. An Action sets all
 * three together, and other actions go to the base store's newState.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.stores

import android.graphics.Bitmap
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IState

class PromocodeActivationTermsStore : AbstractStore<PromocodeActivationTermsStore.State>(initialState = State()) {

	/**
	 * An Action overwrites all three fields at once, so after the first Action they always come
	 * from the same Action.
	 */
	override fun newState(oldState: State, action: IAction) =
		when (action) {
			is Action -> oldState.copy(
				title = action.title,
				link = action.link,
				qrCodeBitmap = action.qrCodeBitmap
			)
			else -> super.newState(oldState, action)
		}

	data class State(
		val title: String? = null,
		val link: String? = null,
		val qrCodeBitmap: Bitmap? = null
	) : IState

	data class Action(
		val title: String,
		val link: String,
		val qrCodeBitmap: Bitmap
	) : IAction
}

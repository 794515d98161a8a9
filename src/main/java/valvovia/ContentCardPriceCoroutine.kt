/*
 * Hands the price text to the controller's dispatcher, wrapped as the TV card's SetPriceText
 * action.
 */
package valvovia

import one.premier.video.presentationlayer.contentcard.ContentCardController
import one.premier.video.presentationlayer.contentcard.actions.ContentCardActionTv

suspend fun ContentCardController.setPriceText(priceText: String) {
    dispatcher.handle(ContentCardActionTv.SetPriceText(priceText))
}

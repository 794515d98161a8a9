/*
 * Works as a flow catch handler: when the upstream flow throws, it clears the content card's price
 * text by dispatching SetPriceText with null.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import one.premier.video.presentationlayer.contentcard.ContentCardController
import one.premier.video.presentationlayer.contentcard.actions.ContentCardActionTv

class ContentCardPriceReset(
    private val controller: ContentCardController,
) : suspend FlowCollector<Any?>.(Throwable) -> Unit {

    /**
     * The throwable is not rethrown and nothing is emitted to the collector.
     */
    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>, throwable: Throwable) {
        controller.dispatcher.handle(ContentCardActionTv.SetPriceText(null))
    }
}

/*
 * Handles a flow error by emitting null into the view model's error reset flow; the collector and
 * throwable are ignored.
 */
package valvovia

import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitSuspendLambda(
    private val viewModel: ContentViewModelFlux,
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable,
    ) {
        viewModel.errorResetFlow.emit(null)
    }
}

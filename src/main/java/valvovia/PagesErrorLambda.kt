/*
 * Handles a flow failure by converting the throwable with pagesRequester.obtainError and reporting
 * it to onResult as Result.failure.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.pages.PagesRequester

class PagesErrorLambda(
    val onResult: (Result<Nothing>) -> Unit,
    val pagesRequester: PagesRequester,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Unit {
        onResult.invoke(Result.failure(pagesRequester.obtainError(throwable)))
    }
}

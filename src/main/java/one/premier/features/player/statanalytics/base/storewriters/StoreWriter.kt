/*
 * Base for writers that react to source events and record into the shared accumulated parameters
 * storage; onCleared does nothing unless overridden.
 */
package one.premier.features.player.statanalytics.base.storewriters

import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage

abstract class StoreWriter(
	val parametersStorage: AccumulatedParametersStorage
) {

	open fun onCleared() {
	}

	abstract fun processEvent(
		event: SourceEvent
	)

	companion object {
		const val DEFAULT_ROUND_VALUE = 100
	}
}

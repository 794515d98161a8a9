/*
 * Base for analytics handlers that pass each source event on to their store writers and build
 * event parameter maps. Subclasses that override processEvent must call super, or the writers stop
 * seeing events. onCleared forwards clearing to each writer.
 */
package one.premier.features.player.statanalytics.base.handlers

import androidx.annotation.CallSuper
import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter

abstract class StatHandler(
	val scope: CoroutineScope,
	val parametersStorage: AccumulatedParametersStorage,
	open val storeWriterList: List<StoreWriter> = emptyList(),
) {

	open suspend fun getParams(
		eventName: String,
		finalValue: String,
		additionalParams: Map<String, String>
	) : Map<String, String>? {
		return mutableMapOf<String, String>().apply {
			put("event_name", eventName)
			put("final", finalValue)
			// Added last, so entries in additionalParams overwrite event_name or final when they
			// use those keys.
			putAll(additionalParams)
		}
	}

	open fun onCleared() {
		storeWriterList.forEach {
			it.onCleared()
		}
	}

	@CallSuper
	open fun processEvent(event: SourceEvent) {
		storeWriterList.forEach {
			it.processEvent(event)
		}
	}
}

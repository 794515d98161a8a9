/*
 * Collects the per-ad-break Vast results for one ad group from the incoming flow, stores each in a
 * slot indexed by ad break, and then re-emits it to the outgoing bus. activate launches the
 * collector on the given dispatcher, and deactivate cancels it without losing stored results. The
 * slots are shared between the collector and the vasts getter under this instance's monitor. Each
 * slot can be written only once.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderVastReceivedEvent
import androidx.annotation.AnyThread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event.AdGroupVastHolderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * хранилище vast для [adBreaksCount] adBreak-ов сегмента [adGroupIndex].
 * слушает сущности vast из [eventBusRx], складывает их и
 * публикует полученный vast в [eventBusTx].
 */
internal class AdGroupVastHolder(
	adGroupIndex: AdGroupIndex,
	val adBreaksCount: Int,
	private val eventBusRx: Flow<AdGroupVastLoaderVastReceivedEvent>,
	private val eventBusTx: EventBusTx<in AdGroupVastHolderVastReceivedEvent>,
	listenVastEventsDispatcher: CoroutineDispatcher,
) {
	@Volatile
	private var logTagRef: String = "AdGroupVastHolder"

	/**
	 * One slot per ad break, null until that break's result arrives.
	 */
	private val vastArray = Array<Vast?>(adBreaksCount) { null }

	/**
	 * SupervisorJob keeps the scope alive when the collector fails, so a later activate can still
	 * launch on it.
	 */
	private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + listenVastEventsDispatcher)

	@AnyThread
	fun attachParentLogTag(logTag: String) {
		logTagRef = "$logTag AdGroupVastHolder"
	}

	fun activate() {
		val vastsState = "vasts: ${vastArray.map {
			when (it) {
				is Vast.VastData -> "succ"
				is Vast.VastError -> "err"
				else -> "-"
			}
		}}"

		scope.launch {
			eventBusRx.collect { event ->
				val index = event.adBreakIndex.value

				// With adBreaksCount 3, index 3 throws, which ends this collector.
				require(index in 0 until adBreaksCount) {
					"adBreakIndex must be in 0 until $adBreaksCount. index is $index"
				}
				// Uses the same monitor as the vasts getter, so readers on other threads see the
				// stored result.
				synchronized(this@AdGroupVastHolder) {
					// A second result for the same break throws instead of overwriting the first.
					require(vastArray[index] == null) { "vast[$index] already received" }
					vastArray[index] = event.result
				}

				// Emitted after the store, so a listener that reads vasts already sees this
				// result.
				emitOutside(AdGroupVastHolderVastReceivedEvent(event.adBreakIndex, event.result))
			}
		}
	}

	private fun emitOutside(event: AdGroupVastHolderVastReceivedEvent) {
		eventBusTx.emit(event)
	}

	fun deactivate() {
		// Cancels only the collector and keeps the scope's job active, so activate can launch
		// again.
		scope.coroutineContext.cancelChildren()
	}

	/**
	 * иммутабельная копия полученных vast
	 */
	@get:AnyThread
	val vasts: ImmutableArray<Vast?>
		get() {
			val buf = arrayOfNulls<Vast>(adBreaksCount)
			// Copies under the lock into a fresh array, so the returned snapshot does not change
			// when later results arrive.
			synchronized(this) {
				System.arraycopy(vastArray, 0, buf, 0, adBreaksCount)
			}
			return ImmutableArray(buf)
		}

}

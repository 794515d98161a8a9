/*
 * Builds a timings processor for each stat, choosing the factory by finiteness, and exposes their
 * output as one flow of stats. Play and pause go to the processors from the latest getHeartBeats
 * call.
 */
package one.premier.features.player.statanalytics.base.timings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.timings.processor.TimingsProcessor

class TimingsManager(
	private val finiteProcessorFactory: FiniteProcessorFactory,
	private val infiniteProcessorFactory: InfiniteProcessorFactory,
) {

	private var processors: List<TimingsProcessor> = emptyList()

	/**
	 * Создаёт процессоры таймингов для списка статистик
	 * и возвращает поток событий от них.
	 */
	fun getHeartBeats(
		optionList: List<Stat>
	): Flow<Stat> {
		// Replaced at call time, so processors from an earlier call get no further pause or
		// resume.
		processors = optionList.asSequence()
			.map { option ->
				if (option.isFinite()) finiteProcessorFactory.create(option)
				else infiniteProcessorFactory.create(option)
			}
			.toList()

		// Cold flow: no processor starts until collection, then each starts in list order.
		return flow<Stat> {
			processors.forEach {
				it.onStart(this)
			}
		}
	}

	fun onPlayPause(isResumed: Boolean) {
		when(isResumed) {
			true -> processors.forEach { it.onResume() }
			else -> processors.forEach { it.onPause() }
		}
	}
}

/*
 * Decides when the in-app review dialog should open and publishes that decision as a StateFlow.
 * processTrigger first enforces a 90-day gap since the time that clear stores. It then updates the
 * counter for the trigger: START_APP through StatsProvider's recent-launch count, and any other
 * trigger through a stored integer that is incremented and written back on IO. Only when the
 * device is online and the profile is not a child one does it ask TriggerCounter whether the
 * threshold is met and publish the trigger. reset clears the published trigger, and
 * onReviewComplete zeroes all counters.
 */
package one.premier.feature.in_app_review.impl

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import java.util.Date
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import one.premier.base.date.PremierDate
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.InAppReviewState
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.feature.in_app_review.impl.entity.TriggerCounter

internal class InAppReviewFeatureImpl(
	private val scope: CoroutineScope,
	private val accountManager: AccountManager,
	private val connectivityState: ConnectivityStateFeature,
	private val storage: IStorageAccessor = StorageFactory.get(
		PreferencesStorageType.CommonPreferencesStorage,
		PreferencesStorageType.CommonPreferencesStorage.Accessors.IN_APP_REVIEW_PREFS
	),
	private val statsProvider: StatsProvider = StatsProvider(storage)
) : InAppReviewFeature {
	/**
	 * Holds the trigger to open, where null means no dialog. Only setTrigger and reset write it.
	 */
	private val mutableState = MutableStateFlow(InAppReviewState())

	override val state: StateFlow<InAppReviewState> = mutableState.asStateFlow()

	override fun clear() {
		logger.debug("Очищены счетчики")
		scope.launch(Dispatchers.IO) {
			statsProvider.clear()
		}
		logger.debug("Фиксируем время для лимита по времени")
		val currentTime = System.currentTimeMillis()
		storage.put(KEY_LAST_REVIEW_OPEN_TIME, currentTime)
	}

	override fun processTrigger(trigger: TriggerType) {
		logger.debug("Триггер: $trigger")
		// A missing stored time reads as 0. After clear writes the current time, each trigger
		// returns early and counts nothing until 90 whole days pass, so 89 days later still
		// returns.
		val lastOpenTimestamp = storage.get(KEY_LAST_REVIEW_OPEN_TIME, Long::class) ?: 0L
		val past = Date(lastOpenTimestamp)
		val diff: Duration = PremierDate().minus(past).timeLeftDuration()

		//Проверяем на лимит по времени. Если не прошел - не делаем анализа дальше
		if (diff.inWholeDays < 90) {
			logger.debug("отмена -> действует временной лимит")
			return
		}

		// Анализируем триггер
		val triggerCounter = TriggerCounter.from(trigger)
		// With a null TriggerCounter nothing is counted, but the network, profile and threshold
		// checks below still run.
		triggerCounter?.let {
			if (trigger == TriggerType.START_APP) {
				statsProvider.addTimestamp()
				triggerCounter.count = statsProvider.countRecent()
			} else {
				val key = triggerCounter.key
				// The in-memory count is read from storage only while it is null, and later calls
				// increment the cached value. For example, a stored 2 becomes 3 in memory, and 3
				// is then written on IO.
				if (triggerCounter.count == null) {
					triggerCounter.count = storage.get(key, Int::class) ?: 0
				}
				((triggerCounter.count ?: 0) + 1).also {
					triggerCounter.count = it
					scope.launch(Dispatchers.IO) {
						storage.put(key, it)
					}
				}
			}
			logger.debug("update ${triggerCounter.key}=${triggerCounter.count}")
		}

		//сервис недоступен
		if (!connectivityState.isNetworkConnected()) {
			logger.debug("отмена -> нет сетевого подключения")
			return
		}

		//Текущий аккаунт детский? Если да - не анализируем
		if (accountManager.isChildProfile()) {
			return
		}

		//Начинаем проверку, проходит ли условие
		when (trigger) {
			TriggerType.WATCHED_FILMS_OR_SERIES,
			TriggerType.RESUME_PLAY -> { }
			TriggerType.PLAYER_BACK_PRESSED -> {
				// PLAYER_BACK_PRESSED opens the dialog only when the RESUME_PLAY or
				// WATCHED_FILMS_OR_SERIES threshold is met. Those two triggers never open it
				// themselves.
				val resumeCustomOrWatchedFilmOrSerCustom =
					(TriggerCounter.from(TriggerType.RESUME_PLAY)?.canBeShowed() == true
							||
							TriggerCounter.from(TriggerType.WATCHED_FILMS_OR_SERIES)?.canBeShowed() == true)
				if (resumeCustomOrWatchedFilmOrSerCustom) {
					setTrigger(trigger)
				}
			}
			TriggerType.START_APP,
			TriggerType.FAVORITE,
			TriggerType.DOWNLOAD,
			TriggerType.RATING_GOOD -> {
				val canBeShowed = TriggerCounter.from(trigger)?.canBeShowed() == true
				if (canBeShowed) {
					setTrigger(trigger)
				}
			}
		}
	}

	override fun reset() {
		logger.debug("Cброшен активный триггер")
		// Writing null when the trigger is already null emits nothing, because StateFlow skips
		// equal values.
		mutableState.value = state.value.copy(trigger = null)
	}

	/**
	 * Every trigger counter is set to zero, in memory and in storage, and the START_APP timestamps
	 * are removed, all on IO.
	 */
	override fun onReviewComplete() {
		logger.debug("Оценка завершена")
		scope.launch(Dispatchers.IO) {
			TriggerCounter.entries.forEach { counter ->
				counter.count = 0
				storage.put(counter.key, 0)
			}
			statsProvider.clear()
		}
	}

	// Задаем триггер
	private fun setTrigger(type: TriggerType) {
		logger.debug("Установлен триггер ($type) на открытие диалога")
		mutableState.value = state.value.copy(trigger = type)
	}

	companion object {
		private const val KEY_LAST_REVIEW_OPEN_TIME = "last_review_open_time"
	}
}

package one.premier.feature.in_app_review.impl

import java.util.concurrent.TimeUnit
import one.premier.base.storage.datalayer.IStorageAccessor

/**
 * Класс для отслеживания, сколько раз совершено целевое действие.
 * Данные сохраняются в локальное хранилище в формате записи со временем через запятую <time1>,<time1>,<time1>,<time1>
 */
internal class StatsProvider(private val storage: IStorageAccessor) {

	private companion object {
		/**
		 * За этот период данные по совершению действия не удаляем и используем в сравнении с порогом триггера
		 */
		private const val DAYS_TO_KEEP = 40L

		/**
		 * ключ для хранилища
		 */
		private const val KEY_TIMESTAMPS = "timestamps"

		/**
		 * Разделитель записей времени выполнения события
		 */
		private const val SEPARATOR = ","
	}

	private fun getTimestamps(): MutableList<Long> {
		// A missing or empty value gives an empty list; entries that are not numbers are dropped.
		return storage.get(KEY_TIMESTAMPS, String::class)?.takeIf { it.isNotEmpty() }?.split(SEPARATOR)?.mapNotNull {
			it.toLongOrNull()
		}?.toMutableList() ?: mutableListOf()
	}

	fun addTimestamp() {
		val timestamps = getTimestamps()
		timestamps.add(System.currentTimeMillis())
		// The list only shrinks when countRecent prunes it.
		storage.put(KEY_TIMESTAMPS, timestamps.joinToString (SEPARATOR))
	}

	fun clear() {
		storage.remove(KEY_TIMESTAMPS)
	}

	/**
	 * @param days период в днях, за который учитываются записи
	 */
	fun countRecent(days: Long = DAYS_TO_KEEP): Int {
		val timestamps = getTimestamps()
		val now = System.currentTimeMillis()
		// For days = 40 the cutoff is now minus 3,456,000,000 ms. Older entries are removed from
		// storage, not just left out of the count.
		val timestampsToKeep = now - TimeUnit.DAYS.toMillis(days)
		val filtered = timestamps.filter { it >= timestampsToKeep }
		storage.put(KEY_TIMESTAMPS, filtered.joinToString(SEPARATOR))
		return filtered.size
	}
}

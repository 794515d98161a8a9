package one.premier.feature.in_app_review.api

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.in_app_review.api.entity.InAppReviewState
import one.premier.feature.in_app_review.api.entity.TriggerType

/**
 * Класс для определения необходимости запуска диалога для запроса оценки от пользователя на InAppReview
 */
interface InAppReviewFeature {
	/**
	 * [StateFlow] для отслеживания, что диалог для запроса оценки следует запустить
	 */
	val state: StateFlow<InAppReviewState>

	/**
	 * Очищает данные о всех триггерах
	 */
	fun clear()

	/**
	 * Обрабатывает событие от заданного типа триггера [trigger] для запуска диалога в случае выполнения определенных условий
	 *
	 * @param trigger Тип события
	 */
	fun processTrigger(trigger: TriggerType)

	/**
	 * Сбрасывает флаг запуска диалога. То, что диалог был запущен, не сохраняется, поэтому, когда нужно запустить несколько диалогов
	 * и используется [state], нужно сбрасывать флаг на первом этапе после отработки появления диалога
	 */
	fun reset()

	/**
	 * Вызывается, когда флоу оценки в магазине приложений завершен: счетчики триггеров начинаются заново
	 */
	fun onReviewComplete()

}

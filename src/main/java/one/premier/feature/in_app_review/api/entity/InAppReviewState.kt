package one.premier.feature.in_app_review.api.entity

/**
 * Класс с информацией о необходимости запуска диалога для запроса оценки от пользователя на InAppReview
 *
 * @property trigger Тип триггера, со стороны которого должен появиться диалог. Если явное значение
 * отсутствует, диалоговое окно открываться не должно
 */
data class InAppReviewState(
	val trigger: TriggerType? = null
) {
	/**
	 * Указывает, требуется ли открыть диалоговое окно (на основании присутствия тега триггера)
	 */
	val triggerToOpen: Boolean get() = trigger != null
}

package gpm.tnt_premier.featureBase.models.download

/**
 * Модель состояния скачивания
 *
 * @property controlState Состояние отображаемой кнопки
 * @property actionText Текст отображаемой кнопки (если предусмотрен текст в UI)
 */
data class DownloadStateModel(
    val controlState: ControlState,
    val actionText: String = "",
) {
    /**
     * Only InProgress and Done carry a download ID. Hidden and Available are singletons, so they
     * are matched by identity or with is, not by field values.
     */
    sealed class ControlState {

        /** Кнопка скрыта */
        object Hidden: ControlState()

        /** Кнопка отображается, скачивание доступно */
        object Available: ControlState()

        /** Кнопка отображается, идет скачивание
         * @property downloadId ID скачивания
         * @property progress Прогресс скачивания
         * */
        data class InProgress(val downloadId: String, val progress: Float) : ControlState()

        /** Кнопка отображается, скачивание завершено
         * @property downloadId ID скачивания
         * */
        data class Done(val downloadId: String): ControlState()
    }
}

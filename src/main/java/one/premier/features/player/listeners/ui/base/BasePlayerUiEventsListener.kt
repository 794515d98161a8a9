package one.premier.features.player.listeners.ui.base

import androidx.compose.ui.unit.IntSize

/**
 * Overrides of onStart inherit the null default of containerSize, because Kotlin does not let them
 * declare it again.
 */
public interface BasePlayerUiEventsListener : PlayerViewModelProvider {
    /**
     * Функция для вызова действий подготовки экрана к началу отображения
     */
    public fun onStart(containerSize: IntSize? = null)

    /**
     * Функция для вызова действий по завершению работы с плеером при закрытии экрана
     */
    public fun onStop()
}

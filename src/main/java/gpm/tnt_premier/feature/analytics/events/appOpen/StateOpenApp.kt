package gpm.tnt_premier.feature.analytics.events.appOpen

/**
 * Перечисление, определяющеее состояние приложения ПРИ ЗАПУСКЕ
 *
 * @property value Значение, определяющее состояние приложения
 */
enum class StateOpenApp(val value: String) {

    /**
     * Событие запуска приложения
     */
    Started("start"),

    /**
     * Событие открытия приложения после сворачивания
     */
    Resumed("resume")
}

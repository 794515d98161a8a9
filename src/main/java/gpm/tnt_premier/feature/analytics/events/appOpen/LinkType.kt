package gpm.tnt_premier.feature.analytics.events.appOpen

/**
 * Перечисление, содержащее тип ссылки
 *
 * @property value Значение, определяющее тип ссылки
 */
enum class LinkType(val value: String?) {

    /**
     * NULL carries a null value, so callers must allow for no string.
     */
    NULL(null),
    DEEP("deep_link"),
    HTTP("http")
}

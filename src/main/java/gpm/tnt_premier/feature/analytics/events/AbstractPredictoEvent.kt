package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * TODO После того, как будет переход на новые события, надо будет этот класс сделать
 *  базовым, а старый AbstractEvent можно удалить
 */
@Deprecated(
    message = "После того, как будет переход на новые события, надо будет этот экласс сделать базовым, " +
            "а старый AbstractEvent можно удалить"
)
/**
 * LegacyParamsSource skips events of this type, so only params put here or by subclasses reach
 * them.
 */
abstract class AbstractPredictoEvent(
    name: String,
    group: String,
    val screen: String? = null,
    val prevScreen: String? = null,
) : AbstractEvent(name) {
    init {
        putIsNotEmpty("event_name", name)
        putIsNotEmpty("event_group", group)
    }

    /**
     * Null, empty or blank values are skipped, so the key stays absent.
     */
    protected fun putIsNotEmpty(key: String, value: String?) {
        if (!value.isNullOrBlank()) {
            put(key, value)
        }
    }
}

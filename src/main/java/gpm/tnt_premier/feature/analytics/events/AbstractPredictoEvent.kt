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
    screen: String? = null,
    prevScreen: String? = null,
) : AbstractEvent(name, screen, prevScreen) {
    init {
        putIsNotEmpty("event_name", name)
        putIsNotEmpty("event_group", group)
    }
}

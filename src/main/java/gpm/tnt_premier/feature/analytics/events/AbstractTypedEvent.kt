/*
 * Base for events built from typed group, category and action objects, whose strings form the
 * name, event_group and the category and action params. The label is always stored, even when
 * empty, while context, element location and ab_variant are stored only when non-blank.
 */
package gpm.tnt_premier.feature.analytics.events

abstract class AbstractTypedEvent(
    val group: EventGroup,
    val category: EventCategory,
    val action: EventAction,
    label: String,
    context: EventContext? = null,
    elementLocation: EventElementLocation? = null,
    screen: String? = null,
    prevScreen: String? = null,
    abVariant: String? = null,
    sendEventToFirebase: Boolean = false
):
    AbstractEvent(
        name = listOfNotNull(category.category, action.action, label).joinToString(separator = "-"),
        group = group.group,
        screen = screen,
        prevScreen = prevScreen,
        sendEventToFirebase = sendEventToFirebase
    ) {

    init {
        put("event_category", category.category)
        put("event_action", action.action)
        put("event_label", label)
        putIsNotEmpty("event_context", context?.context)
        putIsNotEmpty("event_element_location", elementLocation?.elementLocation)
        putIsNotEmpty( "ab_variant", abVariant)
    }
}

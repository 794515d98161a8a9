package gpm.tnt_premier.feature.analytics.events.auth

/**
 * Takes no parameters; the element and the location curtain are fixed.
 */
class RegElementClickRegistrationSuccessEvent(
) : AbstractAuthEvent(
    "reg",
    eventAction = "element_click",
    eventLabel = "registraciya_uspeshna",
    eventElement = "zakryt",
    eventElementLocation = "curtain"
)

package gpm.tnt_premier.feature.analytics.events.auth

/**
 * Element location is curtain by default; passing false for isDialog passes null instead.
 */
class RegButtonClickRegistrationSuccessEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    "reg",
    eventAction = "button_click",
    eventLabel = "registraciya_uspeshna",
    eventElement = "prodolzhit",
    eventElementLocation = if (isDialog) "curtain" else null
)

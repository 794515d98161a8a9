/*
 * Defines a reg element_click event where every value, including the curtain element location, is
 * constant.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class RegElementClickRegistrationSuccessEvent(
) : AbstractAuthEvent(
    "reg",
    action = "element_click",
    label = "registraciya_uspeshna",
    context = "zakryt",
    elementLocation = "curtain"
)

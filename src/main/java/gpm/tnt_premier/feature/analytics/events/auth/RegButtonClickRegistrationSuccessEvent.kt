/*
 * Defines the reg button_click event; isDialog, true by default, makes the element location
 * curtain, and false leaves it null.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class RegButtonClickRegistrationSuccessEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    "reg",
    action = "button_click",
    label = "registraciya_uspeshna",
    context = "prodolzhit",
    elementLocation = if (isDialog) "curtain" else null
)

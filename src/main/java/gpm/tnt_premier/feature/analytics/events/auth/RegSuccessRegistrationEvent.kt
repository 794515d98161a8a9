/*
 * Defines the reg success event; isDialog set to false leaves the element location null instead of
 * curtain.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class RegSuccessRegistrationEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    "reg",
    action = "success",
    label = "registraciya",
    elementLocation = if (isDialog) "curtain" else null
)

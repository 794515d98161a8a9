/*
 * Fixed element click event with the label "soglasie", always located in "curtain".
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthElementClickAgreementEvent : AbstractAuthEvent(
    category = "auth",
    action = "element_click",
    label = "soglasie",
    context = "polzovatelskoe_soglashenie",
    elementLocation = "curtain",
)

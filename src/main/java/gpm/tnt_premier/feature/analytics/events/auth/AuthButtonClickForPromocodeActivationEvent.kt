/*
 * Fixed auth button click with context "promokod" and no element location.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthButtonClickForPromocodeActivationEvent : AbstractAuthEvent(
    category = "auth",
    action = "button_click",
    label = "voiti",
    context = "promokod"
)

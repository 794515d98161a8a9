/*
 * Fixed auth button click event that also sets the element location "pleer".
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthButtonClickDisableAdvEvent : AbstractAuthEvent(
    category = "auth",
    action = "button_click",
    label = "voiti",
    context = "otkluchit_reklamu",
    elementLocation = "pleer",
)

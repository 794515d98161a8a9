/*
 * Fixed auth button click event with context "smotret_dalee" and no location.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthButtonClickWatchNextEvent : AbstractAuthEvent(
    category = "auth",
    action = "button_click",
    label = "voiti",
    context = "smotret_dalee"
)

/*
 * Fixed success event for code entry. It has no context, so the name stays three parts long.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthSuccessEnterCodeEvent : AbstractAuthEvent(
    category = "auth",
    action = "success",
    label = "vvedite_kod",
)

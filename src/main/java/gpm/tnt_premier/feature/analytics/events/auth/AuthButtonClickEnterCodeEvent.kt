/*
 * Fixed auth button click event named "auth-button_click-vvedite_kod".
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthButtonClickEnterCodeEvent : AbstractAuthEvent(
    category = "auth",
    action = "button_click",
    label = "vvedite_kod",
    context = "otpravit_kod_povtorno",
)

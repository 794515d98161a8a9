/*
 * Phone-entry button click. The element location is "curtain" only when isDialog is true, which is
 * the default.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthButtonClickEnterPhoneEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    category = "auth",
    action = "button_click",
    label = "vvedite_nomer_telefona",
    context = "prodolzhit",
    elementLocation = if (isDialog) "curtain" else null
)

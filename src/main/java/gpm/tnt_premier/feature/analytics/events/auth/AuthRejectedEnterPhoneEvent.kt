/*
 * Rejected phone-entry event. The element location is "curtain" only when isDialog is true, which
 * is the default.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthRejectedEnterPhoneEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    category = "auth",
    action = "rejected",
    label = "vvedite_nomer_telefona",
    context = "nevernyi_nomer_telefona",
    elementLocation = if (isDialog) "curtain" else null
)

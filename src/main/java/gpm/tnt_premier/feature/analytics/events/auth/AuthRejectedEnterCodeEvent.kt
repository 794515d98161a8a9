/*
 * Rejected code-entry event. The location is "curtain" unless isDialog is false.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthRejectedEnterCodeEvent(isDialog: Boolean = true) : AbstractAuthEvent(
    category = "auth",
    action = "rejected",
    label = "vvedite_kod",
    context = "nevernyi_kod",
    elementLocation = if (isDialog) "curtain" else null
)

/*
 * Fixed element click with context "zakryt", the same value as ExitType.DISMISS in the code-entry
 * event.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthElementClickEnterPhoneEvent : AbstractAuthEvent(
    category = "auth",
    action = "element_click",
    label = "vvedite_nomer_telefona",
    context = "zakryt",
    elementLocation = "curtain"
)

/*
 * Code-entry element click whose context is the exit type, normally an ExitType constant. The
 * location is always "curtain".
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthElementClickEnterCodeEvent(exitType: String?) : AbstractAuthEvent(
    category = "auth",
    action = "element_click",
    label = "vvedite_kod",
    context = exitType,
    elementLocation = "curtain"
)  {
    // Типы закрытия event_context
    object ExitType {
        const val BACK = "nazad"
        const val DISMISS = "zakryt"
    }
}

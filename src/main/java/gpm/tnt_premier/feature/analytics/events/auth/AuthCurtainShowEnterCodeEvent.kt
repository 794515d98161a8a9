/*
 * Code-entry curtain show event. Its context is the reveal type, expected to be a RevealType
 * constant, and its location is always "curtain".
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthCurtainShowEnterCodeEvent(revealType: String?) : AbstractAuthEvent(
    category = "auth",
    action = "curtain_show",
    label = "vvedite_kod",
    context = revealType,
    elementLocation = "curtain"
) {
    // Типы появления event_context
    object RevealType {
        const val NEW = "novyi"
        const val REPEATED = "povtornyi"
    }
}

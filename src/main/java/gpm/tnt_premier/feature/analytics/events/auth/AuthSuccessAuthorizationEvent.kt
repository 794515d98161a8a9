/*
 * Successful authorization event whose non-null context is the auth type, by convention one of the
 * AuthType constants.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthSuccessAuthorizationEvent(authType: String) : AbstractAuthEvent(
    category = "auth",
    action = "success",
    label = "avtorizaciya",
    context = authType
) {
    // Типы авторизации event_context
    object AuthType {
        const val PHONE = "telefon"
        const val CODE = "vvesti_kod"
    }
}

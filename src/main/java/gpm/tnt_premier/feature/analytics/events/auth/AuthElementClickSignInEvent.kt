/*
 * Open base for element-click sign-in events. Subclasses such as the bookmark event pass an
 * ElementType constant as the context.
 */
package gpm.tnt_premier.feature.analytics.events.auth

open class AuthElementClickSignInEvent(elementType: String) : AbstractAuthEvent(
    category = "auth",
    action = "element_click",
    label = "voiti",
    context = elementType
) {
    // Типы кнопки event_context
    object ElementType {
        const val DOWNLOAD = "skachat"
        const val BOOKMARK = "izbrannoe"
        const val EPISODE = "polka"
        const val NOTIFICATION = "uvedomleniya"
    }
}

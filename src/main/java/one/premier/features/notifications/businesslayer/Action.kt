/*
 * Describes one action a notification offers; every field is nullable, so callers must handle each
 * being absent.
 */
package one.premier.features.notifications.businesslayer

data class Action(
    val type: ActionType?,
    val goToSiteButtonURL: String?,
    val buttonTitle: String?,
    val method: ActionMethod?,
    val resourcePath: String?,
)

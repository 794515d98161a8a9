/*
 * Sealed set of singleton action kinds, so a `when` over ActionType can be exhaustive without an
 * else branch.
 */
package one.premier.features.notifications.businesslayer

sealed class ActionType {
    object ExternalLink : ActionType()
    object InternalLink : ActionType()
    object CancelButton : ActionType()
    object Endpoint : ActionType()
    object Popup : ActionType()
    object Unknown : ActionType()
}

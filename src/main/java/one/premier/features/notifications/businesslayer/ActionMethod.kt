/*
 * Sealed set of action methods, each a singleton object: POST and UNKNOWN.
 */
package one.premier.features.notifications.businesslayer

sealed class ActionMethod {
    object POST : ActionMethod()
    object UNKNOWN : ActionMethod()
}

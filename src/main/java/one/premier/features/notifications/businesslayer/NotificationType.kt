/*
 * Sealed notification kinds: Simple, or Unknown, which NotificationData.EMPTY uses.
 */
package one.premier.features.notifications.businesslayer

sealed class NotificationType {
    object Simple : NotificationType()
    object Unknown : NotificationType()
}

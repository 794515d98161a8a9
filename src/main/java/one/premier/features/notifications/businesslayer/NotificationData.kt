/*
 * Holds one notification's content and the actions it offers; only type and actions are non-null,
 * and every other field may be absent.
 */
package one.premier.features.notifications.businesslayer

data class NotificationData(
    val name: String?,
    val type: NotificationType,
    val imageUri: String?,
    val title: String?,
    val description: String?,
    val isCancelable: Boolean?,
    val actions: List<Action>,
) {
    companion object{
        /**
         * Blank placeholder with empty strings, the Unknown type, no actions, and isCancelable set
         * to true rather than null.
         */
        val EMPTY = NotificationData(
            name = "",
            type = NotificationType.Unknown,
            imageUri = "",
            title = "",
            description = "",
            isCancelable = true,
            actions = emptyList(),
        )
    }
}

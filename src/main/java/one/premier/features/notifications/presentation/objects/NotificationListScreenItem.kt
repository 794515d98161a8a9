/*
 * Holds one notification list entry; swiped defaults to false unless set.
 */
package one.premier.features.notifications.presentation.objects

data class NotificationListScreenItem(
    val id: Int,
    val title: String,
    val description: String,
    val link: String,
    val picture: String,
    val swiped: Boolean = false
)

package valvovia

import androidx.annotation.StringRes

/**
 * What the profile create screen shows for an error: a notification from string resources, or
 * the default handling of the error.
 */
sealed interface NotificationData

/**
 * An error notification with a title and an optional subtitle, both string resources.
 */
class ResourceNotificationData(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null,
) : NotificationData

/**
 * No notification of its own: the error goes to the error handler's message.
 */
object DefaultNotificationData : NotificationData

package tech.galvatix.player.internal.feature.notification

import androidx.annotation.DrawableRes

/**
 * Class containing data for notification configuration.
 *
 * @property iconResId Notification small icon resource id.
 * @property activityClass [Class] of the same activity, from which a video is being played.
 */
public data class NotificationConfig(
    @DrawableRes internal val iconResId: Int,
    internal val activityClass: Class<*>
)

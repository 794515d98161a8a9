package tech.galvatix.player.common.presentation.service

import androidx.annotation.DrawableRes

/**
 * Holds the notification icon drawable and the activity class that tapping opens.
 */
data class NotificationConfig(
    @DrawableRes internal val iconResId : Int,
    internal val activityClass: Class<*>,
)
